/*
 * Handles one row's popup menu: the item id picks the playback toggle, the set-as dialog, the
 * cropper, a rename dialog or a delete confirmation, all acting on the media given at
 * construction. Rename hands the edit box to MediaRenameListener; delete() runs only after the
 * user confirms.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.common.AppUtils;
import app.util.MediaPlayerHolder;

import com.media.music.ringtone.cutter.MainActivity;
import com.media.music.ringtone.cutter.MediaFragment;
import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.entity.Media;

import java.io.File;

/**
 * The row menu of the media page (menu_song_options, menu_playing_options for the playing row).
 */
public final class MediaMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MediaFragment fragment;
    public final Media media;

    public MediaMenuItemListener(MediaFragment fragment, Media media) {
        this.fragment = fragment;
        this.media = media;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Handled ids return true; any other id returns false, which tells the menu the item was
        // not consumed.
        int id = item.getItemId();
        if (id == R.id.action_stop) {
            fragment.togglePlayback(media);
        } else if (id == R.id.action_set_as) {
            fragment.showSetAsDialog(media);
        } else if (id == R.id.action_cut) {
            fragment.openCropper(media);
        } else if (id == R.id.action_rename) {
            // The same EditText, prefilled with the current title, goes into the dialog and to
            // MediaRenameListener, so the OK button sees what the user typed.
            EditText editText = new EditText(fragment.getActivity());
            editText.setText(media.title);
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle(R.string.rename)
                    .setView(editText)
                    .setPositiveButton(R.string.confirm_ok, new MediaRenameListener(fragment, editText, media))
                    .setNegativeButton(R.string.cancel, DismissOnlyListener.instance)
                    .show();
        } else if (id == R.id.action_delete) {
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle(R.string.delete)
                    .setMessage(media.title)
                    .setPositiveButton(R.string.confirm_ok, (dialog, which) -> delete())
                    .setNegativeButton(R.string.cancel, DismissOnlyListener.instance)
                    .show();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Removes the file, its media store row and its entries in MainActivity's lists.
     */
    public void delete() {
        // A row whose path equals the player's currentPath is toggled first, which stops it before
        // its file is removed.
        if (TextUtils.equals(media.path, MediaPlayerHolder.getInstance(fragment.getActivity()).currentPath)) {
            fragment.togglePlayback(media);
        }
        File file = new File(media.path);
        // A file that is already missing is not an error; only an existing file that cannot be
        // deleted shows the message and returns, leaving the media store and lists untouched.
        if (file.exists() && !file.delete()) {
            AppUtils.showToast(fragment, R.string.msg_file_is_not_exists, Toast.LENGTH_SHORT);
            return;
        }
        // media.id must hold a decimal number; otherwise Long.parseLong throws
        // NumberFormatException after the file is already gone.
        fragment.getActivity().getContentResolver().delete(ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.parseLong(media.id)), null, null);
        // removeMedia is static, so MainActivity's lists are shared by every page; the fragment's
        // own lists are pruned separately below.
        MainActivity.removeMedia(media);
        // The page may hold lists a reload has since replaced in MainActivity, and a search result.
        if (fragment.allMedia != null) {
            fragment.allMedia.remove(media);
        }
        if (fragment.shownMedia != null) {
            fragment.shownMedia.remove(media);
        }
        // One full redraw after all removals; getActivity() is assumed non-null throughout
        // delete().
        fragment.mediaAdapter.notifyDataSetChanged();
    }
}
