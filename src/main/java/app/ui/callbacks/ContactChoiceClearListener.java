/*
 * Resets the contact page's choice: it empties artistText, clears the media adapter's selection
 * and redraws the list, sets playbackFinished to false, stops the shared MediaPlayerHolder player
 * and cancels the pending progressUpdater.
 */
package app.ui.callbacks;

import android.view.View;

import app.util.MediaPlayerHolder;

import com.media.music.ringtone.cutter.ContactFragment;

/**
 * Clears the popup's ringtone choice and stops any preview that is playing.
 */
public class ContactChoiceClearListener implements View.OnClickListener {
    public final ContactFragment contactFragment;

    public ContactChoiceClearListener(ContactFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public void onClick(View view) {
        contactFragment.artistText.setText("");
        // Resetting the adapter state before the refresh makes the list redraw without stale play
        // state.
        contactFragment.mediaAdapter.clearSelection();
        contactFragment.mediaAdapter.notifyDataSetChanged();
        contactFragment.playbackFinished = false;
        // getActivity() is not checked, so the fragment must still be attached when this click
        // runs.
        MediaPlayerHolder.getInstance(contactFragment.getActivity()).stop();
        // Stops the pending progress updates along with the player.
        contactFragment.handler.removeCallbacks(contactFragment.progressUpdater);
    }
}
