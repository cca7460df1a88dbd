/*
 * Ignores the position and flag it receives and recounts instead: each change sets countText to
 * the size of contactAdapter.getSelectedPositions(), so three ticked contacts show "3". Nothing
 * happens while either reference is still null.
 */
package app.ui.callbacks;

import com.media.music.ringtone.cutter.MediaFragment;

/**
 * Shows in the contact popup of the media page how many contacts are ticked.
 */
public final class SelectedContactCountListener implements app.ui.adapter.callback.ContactSelectListener {
    public final MediaFragment mediaFragment;

    public SelectedContactCountListener(MediaFragment mediaFragment) {
        this.mediaFragment = mediaFragment;
    }

    @Override
    public void onSelectChanged(int position, boolean selected) {
        if (mediaFragment.countText != null && mediaFragment.contactAdapter != null) {
            mediaFragment.countText.setText(String.valueOf(mediaFragment.contactAdapter.getSelectedPositions().size()));
        }
    }
}
