package promo.sdk.gift.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps promotion images as files. No promotion server is called, so nothing is fetched: an image
 * is there only when its file is already at the path. The listener gets the decoded image on the
 * main thread.
 */
public final class ImageDownloader {

    public interface OnImageLoadedListener {
        void onImageLoaded(Bitmap bitmap);
    }

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void download(final String url, final String path, final OnImageLoadedListener listener) {
        executor.execute(() -> {
            final Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && listener != null) {
                mainHandler.post(() -> listener.onImageLoaded(bitmap));
            }
        });
    }
}
