/*
 * Built with an adapter, a row holder and that row's position: a click stores the row's view as
 * the adapter's currentView, stops the adapter's playback controller, then passes the position and
 * the media at that position to pauseListener.
 */
package app.ui.adapter;

import android.view.View;

/**
 * Media item selection listener.
 */
public final class MediaPauseListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final MediaListAdapter.MediaViewHolder holder;
    /**
     * The position is fixed when the listener is built, so it indexes whatever adapter.medias
     * holds at click time.
     */
    public final int position;

    public MediaPauseListener(MediaListAdapter adapter, MediaListAdapter.MediaViewHolder holder,
                              int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Record the clicked row before stopping playback.
        adapter.currentView = holder.itemView;
        adapter.playbackController.stop();
        // pauseListener is called without a null check, so it must be set before any row is
        // clicked.
        adapter.pauseListener.onItemAction(position, adapter.medias.get(position));
    }
}
