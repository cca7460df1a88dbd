package promo.sdk.gift.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps promotion images as files: a file already at the path is used as it is, otherwise the url
 * is copied there first. The listener gets the decoded image on the main thread.
 */
public final class ImageDownloader {

    public interface OnImageLoadedListener {
        void onImageLoaded(Bitmap bitmap);
    }

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void download(final String url, final String path, final OnImageLoadedListener listener) {
        executor.execute(() -> {
            File file = new File(path);
            if (!file.exists() && !TextUtils.isEmpty(url)) {
                File temp = new File(path + ".tmp");
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    temp.delete();
                    return;
                }
                temp.renameTo(file);
            }
            final Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && listener != null) {
                mainHandler.post(() -> listener.onImageLoaded(bitmap));
            }
        });
    }
}
