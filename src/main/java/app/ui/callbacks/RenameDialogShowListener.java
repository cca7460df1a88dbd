/*
 * When the dialog appears, asks the input method manager to show the keyboard for the given
 * EditText; doing it on show means the field is already on screen.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.media.music.ringtone.cutter.CropActivity;

public class RenameDialogShowListener implements DialogInterface.OnShowListener {
    public final EditText editText;

    public RenameDialogShowListener(CropActivity cropActivity, EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        ((InputMethodManager) this.editText.getContext().getSystemService("input_method")).showSoftInput(this.editText, 0);
    }
}
