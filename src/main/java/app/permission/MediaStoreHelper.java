/*
 * Reads and rewrites audio rows in the system MediaStore and remembers which track ids had their
 * tags changed. updateWithRecovery writes the new values in two updates, checks them against
 * queryTrackInfo for ids not yet marked, and hands changes to recordModification, which marks the
 * id in the static updatedIds map and saves the tags in preferences; then it notifies the
 * callback. A RecoverableSecurityException instead starts the system write-access prompt and keeps
 * a token in recoverableTokens. updatedIds is created by whichever of isModified,
 * recordModification or markModified runs first.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.common.AppUtils;
import app.ui.callbacks.MediaUpdateCallback;
import app.ui.callbacks.MediaFragmentHost;

import app.PreferenceUtils;

import java.util.HashMap;

public class MediaStoreHelper {
    /* pending write-access requests, keyed by the activity's simple class name */
    public static HashMap<String, Object> recoverableTokens;

    /* ids of audio files whose tags were modified */
    public static HashMap<Long, Boolean> updatedIds;

    /**
     * Marker with no methods; recordModification casts it to MediaFragmentHost, so any other
     * implementation fails there with ClassCastException.
     */
    public interface ActivityHost {
    }

    /**
     * Marker with no methods; updateWithRecovery casts it to MediaUpdateCallback inside its
     * catch-all, so a mismatched object ends the call with false after the rows were already
     * updated and recorded.
     */
    public interface ModifyCallback {
    }

    /**
     * This method queries system MediaStore.
     *
     * @param id track id
     * @return track info[0] title, [1] album, [2] artist
     */
    public static String[] queryTrackInfo(final Context context, final long id) {
        final ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM},
                MediaStore.Audio.Media._ID + " = ?",
                new String[]{String.valueOf(id)},
                null
            );
            // No cursor or no row for this id gives null; the finally block still closes any
            // cursor.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // Columns are found by name, so the array order title, album, artist need not follow
            // the projection order title, artist, album.
            String[] trackInfo = new String[]{
                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)),
                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)),
                cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
            };
            return trackInfo;
        } catch (Throwable ignored) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only when a Throwable was swallowed above, so callers cannot tell a failure from
        // a missing row.
        return null;
    }

    /**
     * True only if recordModification or markModified put this id in the static map earlier;
     * nothing is read from preferences here.
     */
    public static boolean isModified(long id) {
        if (updatedIds == null) {
            updatedIds = new HashMap<>();
        }
        if (updatedIds.get(id) != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Q is API 29; updateWithRecovery and markModified do nothing below it, and the ContentValues
     * fields stay empty.
     */
    public static boolean supportsScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Returns false when below API 29, when read permission is missing, when no row is updated, on
     * any error, or after starting the system write-access prompt (request 291). callback must be
     * a MediaUpdateCallback and host a MediaFragmentHost.
     */
    public static boolean updateWithRecovery(final Activity activity, final long id, final ContentValues values, final ModifyCallback callback, final ActivityHost host) {
        if (!supportsScopedStorage() || activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
        ContentResolver resolver = activity.getContentResolver();
        if (resolver == null) {
            return false;
        }
        int ret;
        try {
            try {
                // The caller's values object is changed in place: IS_PENDING is added and written
                // together with the tags; zero rows updated means the track was not found, so
                // false.
                values.put(MediaStore.Audio.AudioColumns.IS_PENDING, 1);
                ret = resolver.update(uri, values, null, null);
                if (ret < 1) {
                    return false;
                }
                // The second update with IS_PENDING 0 is tried once more with the same values if
                // it throws, then with publishedValues alone, whose failure falls to the outer
                // catches.
                values.put(MediaStore.Audio.AudioColumns.IS_PENDING, 0);
                try {
                    ret = resolver.update(uri, values, null, null);
                } catch (Throwable ignored) {
                    try {
                        values.put(MediaStore.Audio.AudioColumns.IS_PENDING, 0);
                        ret = resolver.update(uri, values, null, null);
                    } catch (Throwable ignored2) {
                        ret = resolver.update(uri, publishedValues, null, null);
                    }
                }
                // Second update touched no rows: true is returned without recording or calling
                // back.
                if (ret < 1) {
                    return true;
                }
                String newTitle = values.getAsString(MediaStore.Audio.AudioColumns.TITLE);
                String newAlbum = values.getAsString(MediaStore.Audio.AudioColumns.ALBUM);
                String newArtist = values.getAsString(MediaStore.Audio.AudioColumns.ARTIST);
                String[] trackInfo;
                // For an id not yet marked, record only if the row cannot be read or a supplied
                // tag differs, e.g. new title 'A' against a stored title 'A' with no album or
                // artist given records nothing; a marked id is always recorded again so its saved
                // text follows the latest tags.
                if (!isModified(id)) {
                    trackInfo = queryTrackInfo(activity, id);
                    if (trackInfo == null
                        || (newTitle != null && !newTitle.equals(trackInfo[0]))
                        || (newAlbum != null && !newAlbum.equals(trackInfo[1]))
                        || (newArtist != null && !newArtist.equals(trackInfo[2]))) {
                        recordModification(id, newTitle, newAlbum, newArtist, host);
                    }
                } else {
                    recordModification(id, newTitle, newAlbum, newArtist, host);
                }
                ((MediaUpdateCallback) callback).onMediaUpdated();
            } catch (RecoverableSecurityException exception) {
                // Ask the user to grant write access to this file
                final Object token = new Object() {};
                // Entries are keyed by activity class name, so a later prompt from the same
                // activity class replaces the earlier token.
                if (recoverableTokens == null) {
                    recoverableTokens = new HashMap<>();
                }
                recoverableTokens.remove(activity.getClass().getSimpleName());
                recoverableTokens.put(activity.getClass().getSimpleName(), token);

                // The system consent screen returns to this activity's onActivityResult with
                // request code 291; no fill-in intent and no flags are passed.
                activity.startIntentSenderForResult(
                    exception.getUserAction().getActionIntent().getIntentSender(),
                    291,
                    null,
                    0,
                    0,
                    0
                );
                return false;
            }
        } catch (Throwable ignored) {
            // Any other Throwable, including a failed cast or a failing prompt launch, ends in
            // false.
            return false;
        }
        return true;
    }

    /**
     * Saves "modify<id>" as "title,album,artist" (a null part is stored as "null") and adds the id
     * once to "modifyAllMusic", e.g. "12," and then "12,34,". host must be a MediaFragmentHost with an
     * activity.
     */
    public static boolean recordModification(final long id, final String title, final String album, final String artist, ActivityHost host) {
        if (updatedIds == null) {
            updatedIds = new HashMap<>();
        }
        if (updatedIds.get(id) == null) {
            updatedIds.put(id, true);
        }
        MediaFragmentHost fragmentHost = (MediaFragmentHost) host;
        PreferenceUtils.put(fragmentHost.fragment.getActivity(), "modify" + id, title + "," + album + "," + artist);
        FragmentActivity activity = fragmentHost.fragment.getActivity();
        String modifiedIds = (String) PreferenceUtils.get(activity, "modifyAllMusic", "");
        String appendString = id + ",";
        boolean alreadyListed = false;
        // Ids are compared as whole entries after splitting on commas, e.g. list "12,34," and id
        // 3: neither "12" nor "34" equals "3", so "3," is appended giving "12,34,3,".
        if (!TextUtils.isEmpty(modifiedIds)) {
            String[] listedIds = modifiedIds.split(",");
            String idText = String.valueOf(id);
            for (String listedId : listedIds) {
                if (listedId.equals(idText)) {
                    alreadyListed =  true;
                }
            }
            StringBuilder stringBuilder = AppUtils.newStringBuilder(modifiedIds);
            String suffix = appendString;
            if (alreadyListed) {
                suffix = "";
            }
            appendString = stringBuilder.append(suffix).toString();
        }
        // With an empty list appendString stays just "12," for id 12; an id already listed leaves
        // the stored list untouched.
        if (!alreadyListed) {
            PreferenceUtils.put(fragmentHost.fragment.getActivity(), "modifyAllMusic", appendString);
        }
        return true;
    }

    /**
     * Filled only on API 29+ by the static block below; below that both stay empty.
     */
    public static ContentValues pendingValues = new ContentValues();
    public static ContentValues publishedValues = new ContentValues();

    static {
        // This block must stay below the two field declarations: static initializers run in text
        // order, so above them the fields would still be null.
        if (supportsScopedStorage()) {
            pendingValues.put(MediaStore.Audio.AudioColumns.IS_PENDING, 1);
            publishedValues.put(MediaStore.Audio.AudioColumns.IS_PENDING, 0);
        }
    }

    /**
     * Marks the given MediaStore ids as modified.
     *
     * @param mediaStoreIds ids as decimal strings
     */
    public static void markModified(String[] mediaStoreIds) {
        if (!supportsScopedStorage()) {
            return;
        }
        // Null or empty input changes nothing and does not create the map.
        if (mediaStoreIds == null || mediaStoreIds.length == 0) {
            return;
        }
        if (updatedIds == null) {
            updatedIds = new HashMap<>();
        }

        for (String idStr: mediaStoreIds) {
            // Long.parseLong throws NumberFormatException on a non-decimal entry, leaving the ids
            // before it already marked.
            long id = Long.parseLong(idStr);
            if (updatedIds.get(id) == null) {
                updatedIds.put(id, true);
            }
        }
    }
}
