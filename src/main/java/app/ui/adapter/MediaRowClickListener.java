/*
 * Click handler for a whole row: it stores the row's view in the adapter's currentView and, unlike
 * the pause handler, leaves playback alone before calling the optional itemClickListener.
 */
package app.ui.adapter;

import android.view.View;

/**
 * Callback listener to select item.
 */
public final class MediaRowClickListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final MediaListAdapter.MediaViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The clicked row is recorded even when no listener is set.
        adapter.currentView = holder.itemView;
        // The listener is read from the adapter at click time, so one set after binding still
        // receives the click.
        MediaListAdapter.MediaItemListener mediaItemListener = adapter.itemClickListener;
        if (mediaItemListener != null) {
            mediaItemListener.onItemAction(position, adapter.medias.get(position));
        }
    }

    public MediaRowClickListener(MediaListAdapter adapter, MediaListAdapter.MediaViewHolder holder,
                                int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
