package app.core.lib.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound resource and frees the player when it ends.
 */
public class SoundUtils {

    public static void playSound(Context context, int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        // create returns null when the resource cannot be prepared; nothing plays in that case.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
