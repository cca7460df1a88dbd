/*
 * Callback handed to ImageDownloader, which posts it to the main thread, so setting the bitmap
 * here runs on the UI thread.
 */
package promo.sdk.gift.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Puts a fetched icon into its image view.
 */
public class IconImageCallback implements ImageDownloader.OnImageLoadedListener {
    public final ImageView imageView;

    public IconImageCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
