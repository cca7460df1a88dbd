/*
 * Click handler that closes the popup window of the MediaFragment it was built with; that
 * fragment's popupWindow must be non-null when the click arrives.
 */
package app.ui.callbacks;

import android.view.View;

import com.media.music.ringtone.cutter.MediaFragment;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final MediaFragment fragment;
    public DismissDialogClickListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
    }
}
