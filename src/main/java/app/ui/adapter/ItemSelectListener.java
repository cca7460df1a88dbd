package app.ui.adapter;

import android.view.View;

/**
 * Media item selection listener.
 */
public final class ItemSelectListener implements View.OnClickListener {
    public final MediaAdapter2 adapter;
    public final MediaAdapter2.MediaViewHolder holder;
    public final int position;

    public ItemSelectListener(MediaAdapter2 adapter, MediaAdapter2.MediaViewHolder holder,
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
