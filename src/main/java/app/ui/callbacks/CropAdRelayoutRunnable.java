/*
 * Its only work is one requestLayout on cropActivity.adLayout, which schedules a new measure and
 * layout pass for that view and its parents rather than running it at once.
 */
package app.ui.callbacks;

import com.media.music.ringtone.cutter.CropActivity;

/**
 * Posted once the cutter's banner is shown: lays the screen out again now that the banner takes
 * its room.
 */
public class CropAdRelayoutRunnable implements Runnable {
    public final CropActivity cropActivity;

    public CropAdRelayoutRunnable(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void run() {
        cropActivity.adLayout.requestLayout();
    }
}
