package app.ui.callbacks;

import android.content.DialogInterface;

import com.media.music.ringtone.cutter.RecordActivity;

/**
 * Dismisses the dialog and shows the save dialog.
 */
public class StopRecordListener implements DialogInterface.OnClickListener {

    public final RecordActivity.AmplitudeTask owner;

    public StopRecordListener(RecordActivity.AmplitudeTask task) {
        this.owner = task;
    }

    /**
     * This dialog is dismissed before showSaveRecordingDialog opens the save dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.showSaveRecordingDialog();
    }
}
