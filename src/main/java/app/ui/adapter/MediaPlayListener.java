package app.ui.adapter;

import android.view.View;

import app.ui.callbacks.MediaFragmentListener;

import com.media.music.ringtone.cutter.MediaFragment;
import com.media.music.ringtone.cutter.entity.Media;

/**
 * Media item play listener.
 */

public final class MediaPlayListener implements View.OnClickListener {
    public final MediaAdapter2 adapter;
    public final MediaAdapter2.MediaViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        adapter.currentView = holder.itemView;
        // Playback is stopped before the fragment toggles, so the toggle starts from a stopped
        // controller.
        adapter.playbackController.stop();
        MediaAdapter2.SetRingListener setRingListener = adapter.setRingListener;
        if (setRingListener != null) {
            // setRingListener must be a MediaFragmentListener, or this cast throws.
            MediaFragmentListener mediaFragmentListener = (MediaFragmentListener) setRingListener;
            Media media = adapter.medias.get(position);
            MediaFragment mediaFragment = mediaFragmentListener.fragment;
            // Set before togglePlayback so the fragment knows which row is acting.
            mediaFragment.selectedIndex = position;
            mediaFragment.togglePlayback(media);
        }
    }

    public MediaPlayListener(MediaAdapter2 adapter, MediaAdapter2.MediaViewHolder holder,
                             int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
