/*
 * Click handler for a choice in the set-as dialog: it clears the fragment's selection, passes the
 * stored Media to replaceMedia, then closes setAsDialog.
 */
package app.ui.callbacks;

import android.view.View;

import com.media.music.ringtone.cutter.MediaFragment;
import com.media.music.ringtone.cutter.entity.Media;

public final class ReplaceMediaClickListener implements View.OnClickListener {
    public final MediaFragment fragment;
    public final Media media;
    public ReplaceMediaClickListener(MediaFragment fragment, Media media) {
        this.fragment = fragment;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedMedia = null;
        fragment.replaceMedia(this.media);
        fragment.setAsDialog.dismiss();
    }
}
