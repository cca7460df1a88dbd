/*
 * Click handler that clears the fragment's selectedLayout and then dismisses its setAsDialog, so
 * the next selection has no previous layout to clear.
 */
package app.ui.callbacks;

import android.view.View;

import com.media.music.ringtone.cutter.MediaFragment;

public final class MediaPopupCloseListener implements View.OnClickListener {
    public final MediaFragment mediaFragment;

    @Override
    public final void onClick(View view) {
        mediaFragment.selectedLayout = null;
        mediaFragment.setAsDialog.dismiss();
    }

    public MediaPopupCloseListener(MediaFragment mediaFragment) {
        this.mediaFragment = mediaFragment;
    }
}
