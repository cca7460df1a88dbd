/*
 * Runs when a ContactFragment popup closes: it restores full window opacity through
 * DurationFormatter.setBackgroundAlpha and then calls the fragment's stopPlayback, in that order.
 */
package app.ui.callbacks;

import android.widget.PopupWindow;

import app.util.DurationFormatter;

import com.media.music.ringtone.cutter.ContactFragment;

public class ContactPopupDismissListener implements PopupWindow.OnDismissListener {
    public final ContactFragment contactFragment;

    public ContactPopupDismissListener(ContactFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public void onDismiss() {
        // An alpha of 1.0 undoes any dimming of the activity made while the popup was open.
        DurationFormatter.setBackgroundAlpha(contactFragment.getActivity(), 1.0f);
        contactFragment.stopPlayback();
    }
}
