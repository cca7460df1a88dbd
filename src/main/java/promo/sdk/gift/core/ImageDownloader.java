/*
 * download queues its work on one shared background thread, so requests run one at a time in call
 * order; StartupRunnable uses the same executor and mainHandler. After the optional fetch, the
 * task decodes whatever file is at path. Only a non-null bitmap with a non-null listener leads to
 * a post. Failures produce no callback and no error.
 */
package promo.sdk.gift.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps promotion images as files. An image whose file is not at the path yet is fetched from its
 * url first, through a temporary file, so that a broken copy leaves nothing at the path. The
 * listener gets the decoded image on the main thread.
 */
public final class ImageDownloader {

    public interface OnImageLoadedListener {
        void onImageLoaded(Bitmap bitmap);
    }

    /**
     * Because there is a single thread, tasks never overlap: a second request for the same path
     * runs after the first and finds the file already in place.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void download(final String url, final String path, final OnImageLoadedListener listener) {
        executor.execute(() -> {
            File file = new File(path);
            // An existing file is used as it is and never refreshed; with no file and a null or
            // empty url, the task goes straight to the decode, which then gives null.
            if (!file.exists() && url != null && !url.isEmpty()) {
                File temp = new File(path + ".tmp");
                try (InputStream in = new URL(url).openStream()) {
                    file.getAbsoluteFile().getParentFile().mkdirs();
                    Files.copy(in, temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    // The final path is replaced only after the whole copy to the temp file
                    // succeeds.
                    Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    // On any I/O failure the partial temp file is removed, and the decode below
                    // finds no file.
                    temp.delete();
                }
            }
            final Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && listener != null) {
                mainHandler.post(() -> listener.onImageLoaded(bitmap));
            }
        });
    }
}
