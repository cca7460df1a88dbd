package app.ui.callbacks;

import android.content.DialogInterface;

import com.media.music.ringtone.cutter.RecordActivity;

/**
 * Marks the recording as stopped when the dialog is cancelled.
 */
public class RecordCancelListener implements DialogInterface.OnCancelListener {

    public final RecordActivity.AmplitudeTask owner;

    public RecordCancelListener(RecordActivity.AmplitudeTask task) {
        this.owner = task;
    }

    /**
     * Only isStopped changes; the recorder and other recording state are left as they are.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        owner.activity.isStopped = true;
    }
}
