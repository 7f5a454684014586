package app.channel.core.util.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * The distribution channel of this build, read from the manifest meta-data "CHANNEL" (an ad SDK
 * channel number: 6, 7, 8, 10 or 13 for the app stores; absent or 0 means no store channel).
 */
public class ChannelFlags {

    public static final ChannelFlags instance = new ChannelFlags();

    private ChannelFlags() {
    }

    /**
     * Reads the manifest on every call; nothing is cached.
     */
    public int getChannel() {
        // Needs BaseApplication to be initialised before the first call.
        Context context = BaseApplication.getInstance();
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getInt returns 0 when the value is absent or is not stored as an integer.
            return meta == null ? 0 : meta.getInt("CHANNEL", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public boolean isChannel6() {
        return getChannel() == 6;
    }

    public boolean isChannel7() {
        return getChannel() == 7;
    }

    public boolean isChannel8() {
        return getChannel() == 8;
    }

    public boolean isChannel10() {
        return getChannel() == 10;
    }

    public boolean isChannel13() {
        return getChannel() == 13;
    }

    /**
     * Store channel builds hide the rating and other-app rows of the settings page and the lines
     * beside them; the QQ row stays.
     */
    public boolean isRestricted() {
        // Any non-zero channel counts here, not only the five checked above.
        return getChannel() != 0;
    }
}
