/*
 * Keeps a CropActivity reference in a BannerCallback subclass that adds no behaviour of its own.
 */
package app.ui.callbacks;

import app.BannerCallback;

import com.media.music.ringtone.cutter.CropActivity;

public class CropActivityHolder extends BannerCallback {
    public final CropActivity cropActivity;

    public CropActivityHolder(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }
}
