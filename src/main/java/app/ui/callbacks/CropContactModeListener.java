/*
 * Relies on onModeClick updating cropActivity.mode before it returns, since the mode is read right
 * after the call; the chosen contact itself arrives later through the activity's result handling,
 * not here.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.media.music.ringtone.cutter.ContactActivity;
import com.media.music.ringtone.cutter.CropActivity;

/**
 * Selects crop mode 3, then either opens the contact picker or clears the chosen contact.
 */
public class CropContactModeListener implements View.OnClickListener {
    public final CropActivity cropActivity;

    public CropContactModeListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException for a view that is not a RelativeLayout.
        cropActivity.onModeClick((RelativeLayout) view, 3);
        // onModeClick decides the final mode; the picker opens only if it ended up as 3, and its
        // result returns under request code 101.
        if (cropActivity.mode == 3) {
            Intent intent = new Intent(cropActivity, ContactActivity.class);
            cropActivity.startActivityForResult(intent, 101);
            return;
        }
        // In any other mode, the stored contact and the label shown for it are both cleared.
        cropActivity.selectedContactName = null;
        cropActivity.selectedContactId = null;
        TextView contactText = cropActivity.contactText;
        // contactText may be null, so the label is cleared only when it exists; the stored name
        // and id are cleared either way.
        if (contactText != null) {
            contactText.setText("");
        }
    }
}
