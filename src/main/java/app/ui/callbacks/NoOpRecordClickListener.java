package app.ui.callbacks;

import android.content.DialogInterface;

import com.media.music.ringtone.cutter.RecordActivity;

/**
 * A no-op click listener for dialog buttons.
 */
public class NoOpRecordClickListener implements DialogInterface.OnClickListener {

    /**
     * The activity argument is ignored, and no reference is kept.
     */
    public NoOpRecordClickListener(RecordActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
