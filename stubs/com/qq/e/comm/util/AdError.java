// Stand-in for the GDT (Tencent Ads) SDK's AdError, which is not served by any registry.
package com.qq.e.comm.util;

/**
 * An ad failure: the SDK's error code and message.
 */
public class AdError {
    /** The SDK's code for "no ad to fill". */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
