/*
 * Sets fragment.selectedIndex and then calls togglePlayback with the media, in that order,
 * matching MediaItemClickCallback, which also records the position before acting.
 */
package app.ui.callbacks;

import app.ui.adapter.MediaListAdapter;

import com.media.music.ringtone.cutter.MediaFragment;
import com.media.music.ringtone.cutter.entity.Media;

/**
 * The pause icon of the playing row: hands the row to the fragment's toggle, which stops it.
 */
public final class PauseListenerHandler implements MediaListAdapter.MediaItemListener {
    public final MediaFragment fragment;

    public PauseListenerHandler(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int position, Media media) {
        fragment.selectedIndex = position;
        fragment.togglePlayback(media);
    }
}
