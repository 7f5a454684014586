// Stand-in for the GDT (Tencent Ads) SDK's DownloadConfirmListener, which is not served by any registry.
package com.qq.e.comm.compliance;

import android.app.Activity;

/**
 * Asked before a download ad starts its download; the stand-in SDK never delivers such an ad.
 */
public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity context, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
