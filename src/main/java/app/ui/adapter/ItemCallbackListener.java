package app.ui.adapter;

import android.view.View;

/**
 * Callback listener to select item.
 */
public final class ItemCallbackListener implements View.OnClickListener {
    public final MediaAdapter2 adapter;
    public final MediaAdapter2.MediaViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The clicked row is recorded even when no listener is set.
        adapter.currentView = holder.itemView;
        MediaAdapter2.MediaItemListener mediaItemListener = adapter.itemClickListener;
        if (mediaItemListener != null) {
            mediaItemListener.onItemAction(position, adapter.medias.get(position));
        }
    }

    public ItemCallbackListener(MediaAdapter2 adapter, MediaAdapter2.MediaViewHolder holder,
                                int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
