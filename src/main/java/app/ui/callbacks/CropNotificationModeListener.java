/*
 * Same shape as the other crop mode listeners, differing only in code 2; the codes 1, 2 and 3 must
 * stay distinct, since onModeClick and the mode == 3 check tell modes apart by them alone.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import com.media.music.ringtone.cutter.CropActivity;

/**
 * Selects crop mode 2 for the tapped option row.
 */
public class CropNotificationModeListener implements View.OnClickListener {
    public final CropActivity cropActivity;

    public CropNotificationModeListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        // The view must be a RelativeLayout or the cast throws.
        cropActivity.onModeClick((RelativeLayout) view, 2);
    }
}
