/*
 * Twin of the option-2 listener with code 3; both pass the tapped view itself, so onOptionClick
 * gets the row view, not its index.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import com.media.music.ringtone.cutter.MediaFragment;

/**
 * Forwards a tap on an option row to the fragment as option 3.
 */
public final class RingtoneOptionClickListener implements View.OnClickListener {
    public final MediaFragment mediaFragment;

    @Override
    public final void onClick(View view) {
        // The view must be a RelativeLayout or the cast throws.
        this.mediaFragment.onOptionClick((RelativeLayout) view, 3);
    }

    public RingtoneOptionClickListener(MediaFragment mediaFragment) {
        this.mediaFragment = mediaFragment;
    }
}
