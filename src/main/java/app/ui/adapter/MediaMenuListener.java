/*
 * Opens a popup menu from a media row's menu button. It records the row as the adapter's current
 * view and the position as the fragment's selected index. It then inflates the playing-options
 * menu when the row's id is the fragment adapter's playingId and that adapter reports playing, and
 * the song-options menu otherwise. Choices go to a MediaMenuItemListener bound to that fragment
 * and media. No menu opens while the adapter has no operate listener.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;

import app.ui.callbacks.MediaOperateCallback;
import app.ui.callbacks.MediaMenuItemListener;

import com.media.music.ringtone.cutter.MediaFragment;
import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.entity.Media;

/**
 * Media menu items selection listener.
 */

public final class MediaMenuListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final MediaListAdapter.MediaViewHolder holder;
    public final int position;

    public MediaMenuListener(MediaListAdapter adapter, MediaListAdapter.MediaViewHolder holder,
                             int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Set before the listener check, so it changes even when no menu opens.
        adapter.currentView = holder.itemView;
        MediaListAdapter.OperateListener operateListener = adapter.operateListener;
        if (operateListener != null) {
            // operateListener must be a MediaOperateCallback, or this cast throws.
            MediaOperateCallback operateCallback = (MediaOperateCallback) operateListener;
            Media media = adapter.medias.get(position);
            MediaFragment mediaFragment = operateCallback.fragment;
            mediaFragment.selectedIndex = position;
            PopupMenu popupMenu = new PopupMenu(mediaFragment.getActivity(), view);
            // TextUtils.equals counts two nulls as equal, so a null id matches a null playingId.
            if (TextUtils.equals(media.id, mediaFragment.mediaAdapter.playingId) &&
                    mediaFragment.mediaAdapter.playing) {
                popupMenu.getMenuInflater().inflate(R.menu.menu_playing_options,
                        popupMenu.getMenu());
            } else {
                popupMenu.getMenuInflater().inflate(R.menu.menu_song_options,
                        popupMenu.getMenu());
            }
            popupMenu.setOnMenuItemClickListener(
                            new MediaMenuItemListener(mediaFragment, media));
            popupMenu.show();
        }
    }
}
