/*
 * Holds the media and the title to apply; onMediaUpdated changes media.title in place, redraws the
 * fragment's list, sends the com.android.action.contact broadcast and shows a toast. The fragment
 * must still be attached, as getActivity() is used unchecked.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import app.permission.MediaStoreHelper;

import com.media.music.ringtone.cutter.MediaFragment;
import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.entity.Media;

/**
 * Runs after MediaStoreHelper has written a new title (API 29 and up): the row takes the new
 * title and the user is told, as the file-renaming path does below API 29.
 */
public final class MediaUpdateCallback implements MediaStoreHelper.ModifyCallback {
    public final MediaFragment mediaFragment;
    public final Media media;
    public final String newTitle;

    public MediaUpdateCallback(MediaFragment mediaFragment, Media media, String newTitle) {
        this.mediaFragment = mediaFragment;
        this.media = media;
        this.newTitle = newTitle;
    }

    public void onMediaUpdated() {
        // The old title is read before the assignment because the toast needs both titles.
        String oldTitle = media.title;
        media.title = newTitle;
        mediaFragment.mediaAdapter.notifyDataSetChanged();
        mediaFragment.getActivity().sendBroadcast(new Intent("com.android.action.contact"));
        // The $oldtitle and $newtitle placeholders are filled by String.replace in that order, so
        // a template such as "Renamed $oldtitle to $newtitle" with titles Song and Tune reads
        // "Renamed Song to Tune".
        Toast.makeText(mediaFragment.getActivity(), mediaFragment.getActivity().getResources().getString(R.string.title_rename_successfully).replace("$oldtitle", oldTitle).replace("$newtitle", newTitle), Toast.LENGTH_SHORT).show();
    }
}
