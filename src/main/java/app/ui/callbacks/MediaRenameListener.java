/*
 * Confirm handler for renaming a media file. It derives a new display name and a new full path
 * that keep the old extension, rejects an empty or unchanged title, and then renames in one of two
 * ways. On Android Q and later it only asks MediaStoreHelper to update the title and passes
 * callbacks that receive the outcome. Before Q it renames the file on disk and updates the media
 * store row, renaming the file back if the update fails. On success it updates the Media object,
 * refreshes the list, sends a broadcast and reports both titles.
 */
package app.ui.callbacks;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Toast;

import app.common.AppUtils;
import app.data.store.RingtoneRepository;
import app.permission.MediaStoreHelper;

import com.media.music.ringtone.cutter.MediaFragment;
import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.entity.Media;

import java.io.File;

public final class MediaRenameListener implements DialogInterface.OnClickListener {
    public final MediaFragment mediaFragment;
    public final EditText editText;
    public final Media media;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String newTitle = editText.getText().toString();
        String newDisplayName;
        try {
            // Keeps the last dot-separated part as the extension; for example "song.mp3" with
            // title "new" gives "new.mp3".
            String[] split = media.displayName.split("\\.");
            if (split.length > 1) {
                newDisplayName = newTitle + "." + split[split.length - 1];
            } else {
                newDisplayName = newTitle;
            }
        } catch (Exception e) {
            e.printStackTrace();
            newDisplayName = newTitle;
        }
        String oldPath = media.path;
        // Splitting on "/" and rejoining every part but the last keeps the folder, so
        // "/music/old.mp3" with title "new" becomes "/music/new.mp3".
        String[] pathParts = oldPath.split("/");
        String oldFileName = pathParts[pathParts.length - 1];
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < pathParts.length - 1; index++) {
            sb.append(pathParts[index]);
            sb.append("/");
        }
        sb.append(newTitle);
        // This extension comes from the file name in the path, which can differ from the one taken
        // from displayName.
        String[] fileNameParts = oldFileName.split("\\.");
        if (fileNameParts.length > 1) {
            sb.append(".");
            sb.append(fileNameParts[fileNameParts.length - 1]);
        }
        // Checked after the path is built and before either way of renaming; an empty title or one
        // equal to the current title only shows a toast.
        if (newTitle.isEmpty()) {
            AppUtils.showToast(mediaFragment, R.string.msg_filename_can_not_be_empty, Toast.LENGTH_SHORT);
            return;
        }
        // The comparison is case-sensitive, so a change of case alone counts as a new name.
        if (newTitle.equals(media.title)) {
            AppUtils.showToast(mediaFragment, R.string.title_new_name_is_duplicate, Toast.LENGTH_SHORT);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", newTitle);
            // Long.parseLong throws if media.id is not a plain number; only the title column is
            // sent in this update.
            MediaStoreHelper.updateWithRecovery(mediaFragment.getActivity(), Long.parseLong(media.id), contentValues,
                    new MediaUpdateCallback(mediaFragment, media, newTitle), new MediaFragmentHost(mediaFragment));
            return;
        }
        // Titles of 150 characters or more go no further and show no message.
        if (newTitle.length() < 150) {
            // An existing file at the target path stops the rename, so no file is overwritten.
            if (new File(sb.toString()).exists()) {
                AppUtils.showToast(mediaFragment, R.string.title_file_path_is_duplicate, Toast.LENGTH_SHORT);
                return;
            }
            // renameTo returns false instead of throwing when the move fails, which leads to the
            // "file does not exist" toast below.
            boolean renamed = new File(oldPath).renameTo(new File(sb.toString()));
            boolean updated = false;
            if (renamed) {
                RingtoneRepository repository = RingtoneRepository.getInstance(mediaFragment.getActivity());
                String id = media.id;
                String newPath = sb.toString();
                int sdkInt = Build.VERSION.SDK_INT;
                Uri uri;
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                } else {
                    uri = MediaStore.Audio.Media.getContentUriForPath(new File(newPath).getAbsolutePath());
                }
                ContentValues values = new ContentValues();
                values.put("title", newTitle);
                values.put("date_modified", Long.valueOf(System.currentTimeMillis()));
                values.put("_display_name", newDisplayName);
                values.put("_data", newPath);
                int count = 0;
                try {
                    // The update is filtered by _id, so only this media's row can change, and a
                    // count above zero counts as success.
                    count = repository.context.getContentResolver().update(uri, values, "_id=?", new String[]{id});
                    if (count <= 0 && sdkInt < Build.VERSION_CODES.O) {
                        // Older devices may keep the entry in internal storage
                        Uri internalUri = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, id);
                        count = repository.context.getContentResolver().update(internalUri, values, "_id=?", new String[]{id});
                    }
                } catch (Exception e) {
                }
                updated = count > 0;
            }
            // Undo the file rename when the media store could not be updated
            if (!updated && renamed) {
                new File(sb.toString()).renameTo(new File(oldPath));
            }
            if (updated) {
                // The old title is read before the Media object is overwritten so that the success
                // message can show both names.
                String oldTitle = media.title;
                media.title = newTitle;
                media.displayName = newDisplayName;
                media.path = sb.toString();
                mediaFragment.mediaAdapter.notifyDataSetChanged();
                mediaFragment.getActivity().sendBroadcast(new Intent("com.android.action.contact"));
                // Fills the $oldtitle and $newtitle placeholders in the string resource.
                Toast.makeText(mediaFragment.getActivity(), mediaFragment.getActivity().getResources().getString(R.string.title_rename_successfully).replace("$oldtitle", oldTitle).replace("$newtitle", newTitle), Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached whenever the file rename or the media store update failed.
            AppUtils.showToast(mediaFragment, R.string.msg_file_is_not_exists, Toast.LENGTH_SHORT);
        }
    }

    public MediaRenameListener(MediaFragment mediaFragment, EditText editText, Media media) {
        this.mediaFragment = mediaFragment;
        this.editText = editText;
        this.media = media;
    }
}
