/*
 * Gives the cached icon right away when its file decodes; otherwise starts a download and returns
 * null.
 */
package promo.sdk.gift.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Gives an app's icon from the icon directory (named by its package), or leaves it to
 * ImageDownloader, which hands it to the callback.
 */
public class IconLoader {

    public Bitmap loadIcon(String iconDir, AppInfo appInfo, ImageDownloader.OnImageLoadedListener callback) {
        // The package name is appended directly to iconDir, so "/x/icons/" with "a.b" gives
        // "/x/icons/a.b"; iconDir therefore needs a trailing separator.
        String path = iconDir + appInfo.packageName;
        if (new File(path).exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                return bitmap;
            }
        }
        // A null return means nothing to show yet; the callback receives the bitmap later, and
        // only if the file decodes.
        ImageDownloader.download(appInfo.iconUrl, path, callback);
        return null;
    }
}
