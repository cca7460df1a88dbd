/*
 * Image callback for the start-up dialog's banner: on the main thread it looks up iv_cover through
 * dialog.a and sets the bitmap there.
 */
package promo.sdk.gift.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.media.music.ringtone.cutter.R;

import net.fenvaro.android.xmlparser.dialog.BaseDialog;

/**
 * Puts the chosen banner into the cover of the start-up dialog.
 */
public class StartDialogBannerListener implements ImageDownloader.OnImageLoadedListener {
    public final BaseDialog dialog;

    public StartDialogBannerListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        ImageView cover = dialog.a.findViewById(R.id.iv_cover);
        // The lookup gives null when the layout has no iv_cover, and then nothing is set.
        if (cover != null) {
            cover.setImageBitmap(bitmap);
        }
    }
}
