/*
 * On dismiss the activity's background alpha goes back to 1.0, fully opaque, through
 * DurationFormatter.setBackgroundAlpha; once the fragment is detached, getActivity() is null and
 * the call is skipped.
 */
package app.ui.callbacks;

import android.widget.PopupWindow;

import app.util.DurationFormatter;

import com.media.music.ringtone.cutter.MediaFragment;

/**
 * Undims the activity when the contact popup of the media page closes.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MediaFragment mediaFragment;

    public PopupDismissListener(MediaFragment mediaFragment) {
        this.mediaFragment = mediaFragment;
    }

    @Override
    public void onDismiss() {
        if (mediaFragment.getActivity() != null) {
            DurationFormatter.setBackgroundAlpha(mediaFragment.getActivity(), 1.0f);
        }
    }
}
