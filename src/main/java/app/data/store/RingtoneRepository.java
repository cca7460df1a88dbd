package app.data.store;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

/**
 * <p> This class defines methods to update the type flags of audio files.
 */

public class RingtoneRepository {

    public Context context;

    /**
     * Set by the first getInstance call, whose context is kept for all later calls.
     */
    public static RingtoneRepository instance;

    public RingtoneRepository(Context context){
        this.context = context;
    }

    public final String[] projection = {
            android.provider.BaseColumns._ID,
            MediaStore.Audio.AudioColumns.DATA,
            MediaStore.Audio.AudioColumns.TITLE,
            MediaStore.Audio.AudioColumns.ARTIST,
            MediaStore.Audio.AudioColumns.ALBUM,
            MediaStore.Audio.AudioColumns.IS_RINGTONE,
            MediaStore.Audio.AudioColumns.IS_ALARM,
            MediaStore.Audio.AudioColumns.IS_NOTIFICATION,
            MediaStore.Audio.AudioColumns.IS_MUSIC,
            MediaStore.Audio.AudioColumns.DURATION,
            MediaStore.Audio.AudioColumns.DISPLAY_NAME,
            MediaStore.Audio.AudioColumns.MIME_TYPE,
    };


    public static RingtoneRepository getInstance(Context context){
        if (instance == null){
            instance = new RingtoneRepository(context);
        }
        return instance;
    }


    /**
     * Resets the audio files whose alarm flag is set to plain music.
     */
    public void clearAlarmFlags(){
        ContentValues value = new ContentValues();

        value.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
        value.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
        value.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
        value.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false);

        // "0" is passed as the id to keep. The values built above are replaced inside
        // clearFlagExcept by the same four flags.
        clearFlagExcept(MediaStore.Audio.AudioColumns.IS_ALARM, "0", value);
    }

    /**
     * Resets the audio files whose notification flag is set to plain music.
     */
    public void clearNotificationFlags(){
        ContentValues value = new ContentValues();

        value.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
        value.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
        value.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
        value.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false);

        // Same reset as clearAlarmFlags, applied to files with the notification flag.
        clearFlagExcept(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, "0", value);
    }

    /**
     * Resets the audio files whose ringtone flag is set to plain music.
     */
    public void clearRingtoneFlags(){
        ContentValues value = new ContentValues();

        value.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
        value.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
        value.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
        value.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false);

        // Same reset as clearAlarmFlags, applied to files with the ringtone flag.
        clearFlagExcept(MediaStore.Audio.AudioColumns.IS_RINGTONE, "0", value);
    }

    /**
     * Update the type flag of a certain audio file.
     *
     * @param id        The audio file id.
     * @param flag      The audio flag can be one of the
     *                  following values: 0->music; 1->ringtone; 2->notification; 3->alarm.
     * @return The uri of the audio file.
     */
    public Uri updateMediaType(String id, int flag){
        ContentValues value = new ContentValues();

        int rows = 0;
        // Exactly one flag is true for values 0 to 3. Any other value, such as 4, clears all four.
        value.put(MediaStore.Audio.AudioColumns.IS_MUSIC, flag == 0);
        value.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, flag == 2);
        value.put(MediaStore.Audio.AudioColumns.IS_ALARM, flag == 3);
        value.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, flag == 1);


        // The id is both appended to the URI and matched in the selection.
        Uri url = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);

        // On API 29 and above the flags are written with IS_PENDING 1. The finally block always
        // writes them again with IS_PENDING 0, even if the first update threw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                value.put(MediaStore.Audio.AudioColumns.IS_PENDING, 1);
                // Only this first update's count reaches rows. The count from the release update
                // is not kept.
                rows = context.getContentResolver().update(url, value, "_id=?", new String[]{id});
            }catch (Exception e){
                e.printStackTrace();

            } finally {
                try {
                    // Release the pending status
                    value.put(MediaStore.Audio.AudioColumns.IS_PENDING, 0);
                    context.getContentResolver().update(url, value, "_id=?", new String[]{id});
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else {
            rows = context.getContentResolver().update(url, value, "_id=?", new String[] { id });
        }

        // Returns null if the update failed
        if (rows < 1){
            url = null;
        }

        return url;
    }



    /**
     * Resets the audio files, except the given id, that have the given flag set.
     */
    public final int clearFlagExcept(String flagName, String id, ContentValues values){
        Cursor cursor = null;
        int updates = 0;
        try {
            // flagName is concatenated into the selection, so it must be a column name. Only the
            // id is bound as an argument.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Media._ID},
                    flagName + "=1 and " + MediaStore.Audio.Media._ID + " != ?", new String[]{id}, null);

            if (cursor != null) {

                int rows = 0;
                while (cursor.moveToNext()) {
                    int audioId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID));

                    Uri mediaUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioId);


                    // The pending update sends the current values with IS_PENDING 1. They are then
                    // cleared, so the final update carries only the four flags below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Audio.AudioColumns.IS_PENDING, 1);
                        context.getContentResolver().update(mediaUri, values, "_id = ?", new String[]{String.valueOf(audioId)});
                        values.clear();
                    }

                    values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
                    values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
                    values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
                    values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Audio.AudioColumns.IS_PENDING, 0);
                    }

                    rows = context.getContentResolver().update(mediaUri, values, "_id = ?", new String[]{String.valueOf(audioId)});
                    // If the item URI matches no row, the same update is retried on the collection
                    // URI, filtered by id.
                    if (rows < 1) {

                        rows = context.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, "_id = ?", new String[]{String.valueOf(audioId)});
                    }

                }

                cursor.close();
                // Returns the row count of the last file's update, not a total. It stays 0 when no
                // file matched or anything threw.
                updates = rows;
            }

        }catch (Exception e){
            if (cursor != null) {
                cursor.close();
            }
        }

        return updates;
    }
}
