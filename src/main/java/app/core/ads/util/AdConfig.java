package app.core.ads.util;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * GDT ad options shared by the splash and main screens. downloadConfirm is off, so the SDK's own
 * download handling applies and no listener is attached.
 */
public class AdConfig {

    /**
     * Static and non-final, so a change made here is seen by every reader in the process.
     */
    public static boolean downloadConfirm = false;

    public static DownloadConfirmListener downloadConfirmListener;
}
