/*
 * A dialog click listener whose constructor and click handler both do nothing, so a click does
 * only what the dialog itself does.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.media.music.ringtone.cutter.CropActivity;

public class CropDialogCancelListener implements DialogInterface.OnClickListener {
    public CropDialogCancelListener(CropActivity cropActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
