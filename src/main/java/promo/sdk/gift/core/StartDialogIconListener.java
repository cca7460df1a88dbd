/*
 * Image callback for the start-up dialog's icon: on the main thread it finds iv_icon through
 * dialog.a and sets the bitmap there.
 */
package promo.sdk.gift.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.media.music.ringtone.cutter.R;

import net.fenvaro.android.xmlparser.dialog.BaseDialog;

/**
 * Puts the promoted app's icon into the start-up dialog.
 */
public class StartDialogIconListener implements ImageDownloader.OnImageLoadedListener {
    public final BaseDialog dialog;

    public StartDialogIconListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        ImageView icon = dialog.a.findViewById(R.id.iv_icon);
        // The lookup gives null when the layout lacks iv_icon, and the image is then dropped.
        if (icon != null) {
            icon.setImageBitmap(bitmap);
        }
    }
}
