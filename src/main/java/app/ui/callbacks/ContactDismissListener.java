/*
 * Click handler that closes the popup window held by a ContactFragment; the fragment's popupWindow
 * must already exist when the click arrives.
 */
package app.ui.callbacks;

import android.view.View;

import com.media.music.ringtone.cutter.ContactFragment;

public class ContactDismissListener implements View.OnClickListener {
    public final ContactFragment contactFragment;

    public ContactDismissListener(ContactFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public void onClick(View view) {
        contactFragment.popupWindow.dismiss();
    }
}
