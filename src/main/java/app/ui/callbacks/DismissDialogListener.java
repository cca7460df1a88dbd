/*
 * Dialog button handler that only closes the dialog it belongs to; it keeps nothing from the
 * RecordActivity.AmplitudeTask given to its constructor.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.media.music.ringtone.cutter.RecordActivity;

/**
 * Dismisses the dialog.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(RecordActivity.AmplitudeTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
