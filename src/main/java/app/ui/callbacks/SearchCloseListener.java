/*
 * When the search view closes, the media list is filtered with an empty query; returning false
 * lets SearchView still run its own close handling.
 */
package app.ui.callbacks;

import androidx.appcompat.widget.SearchView;

import com.media.music.ringtone.cutter.MediaFragment;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final MediaFragment fragment;
    public SearchCloseListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onClose() {
        fragment.filterMedia("");
        return false;
    }
}
