// Stand-in for the GDT (Tencent Ads) SDK's GlobalSetting, which is not served by any registry.
package com.qq.e.comm.managers.setting;

/**
 * Holds the channel number the app reports to the ad SDK.
 */
public class GlobalSetting {
    private static int channel;

    public static void setChannel(int value) {
        channel = value;
    }
}
