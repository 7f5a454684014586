package app.ads.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares an image file through the system share sheet; the file is handed out by the app's
 * FileProvider (authority: package name + ".fileprovider").
 */
public class FileShareHelper {

    public FileShareHelper(Context context, String filePath) {
        // The file must lie under a root declared in the provider's paths XML; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                new File(filePath));
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
