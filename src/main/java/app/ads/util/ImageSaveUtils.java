package app.ads.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves images into the app's pictures folder.
 */
public class ImageSaveUtils {

    /**
     * Writes the bitmap as PNG to Pictures/folder/name.png in the app's external files, replacing
     * a file of the same name; returns the file, or null when it could not be written.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String name, String folder) {
        // App-specific external storage needs no permission, and it is removed together with the
        // app.
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folder);
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
