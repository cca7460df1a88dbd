/*
 * Calls the fragment's static setRingtoneForContact and then, whatever it did, resets
 * playbackFinished, stops the shared player, cancels the pending progressUpdater, clears the
 * adapter selection and dismisses popupWindow.
 */
package app.ui.callbacks;

import android.view.View;

import app.util.MediaPlayerHolder;

import com.media.music.ringtone.cutter.ContactFragment;

/**
 * Applies the ringtone to the contact, then tears down playback and the popup.
 */
public class ContactSetRingtoneListener implements View.OnClickListener {
    public final ContactFragment contactFragment;

    public ContactSetRingtoneListener(ContactFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public void onClick(View view) {
        // A failure here is only logged, so the popup still closes and playback still stops.
        try {
            ContactFragment.setRingtoneForContact(contactFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
        contactFragment.playbackFinished = false;
        MediaPlayerHolder.getInstance(contactFragment.getActivity()).stop();
        contactFragment.handler.removeCallbacks(contactFragment.progressUpdater);
        // Unlike the clear button's listener, the list is not redrawn here; only the selection
        // state is cleared before the popup closes.
        contactFragment.mediaAdapter.clearSelection();
        contactFragment.popupWindow.dismiss();
    }
}
