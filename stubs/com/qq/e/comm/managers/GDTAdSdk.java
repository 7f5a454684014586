// Stand-in for the GDT (Tencent Ads) SDK's GDTAdSdk, which is not served by any registry.
package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Keeps the app id it is given; the stand-in SDK serves no ads, so nothing else is set up.
 */
public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }
}
