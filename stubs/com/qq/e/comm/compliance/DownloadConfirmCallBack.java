// Stand-in for the GDT (Tencent Ads) SDK's DownloadConfirmCallBack, which is not served by any registry.
package com.qq.e.comm.compliance;

/**
 * The answer to a DownloadConfirmListener question.
 */
public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
