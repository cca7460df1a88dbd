/*
 * Handles a row's play button: it marks the row as the adapter's current view and stops the
 * adapter's playback controller. When a set-ring listener exists, it stores the position as the
 * fragment's selected index and toggles playback of that media. The listener must be a
 * MediaSetRingCallback, or the cast throws.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.callbacks.MediaSetRingCallback;

import com.media.music.ringtone.cutter.MediaFragment;
import com.media.music.ringtone.cutter.entity.Media;

/**
 * Media item play listener.
 */

public final class MediaPlayListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final MediaListAdapter.MediaViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        adapter.currentView = holder.itemView;
        // stop runs whether or not a listener is set, before any toggle.
        adapter.playbackController.stop();
        MediaListAdapter.SetRingListener setRingListener = adapter.setRingListener;
        if (setRingListener != null) {
            // setRingListener must be a MediaSetRingCallback, or this cast throws.
            MediaSetRingCallback setRingCallback = (MediaSetRingCallback) setRingListener;
            Media media = adapter.medias.get(position);
            MediaFragment mediaFragment = setRingCallback.fragment;
            // The index is stored before the toggle.
            mediaFragment.selectedIndex = position;
            mediaFragment.togglePlayback(media);
        }
    }

    public MediaPlayListener(MediaListAdapter adapter, MediaListAdapter.MediaViewHolder holder,
                             int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
