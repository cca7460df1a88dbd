// Stand-in for the device's media store provider (authority "media"), which the host has not got.
// It keeps the audio table of each volume ("external", "internal") in an in-memory SQLite
// database and serves the MediaStore.Audio.Media URIs the app uses: query, insert, update and
// delete on the collection and on single rows, the MIME type of a row, and opening a row's file.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaProvider extends ContentProvider {
    public static final String AUTHORITY = MediaStore.AUTHORITY;

    public static final int AUDIO_MEDIA = 1;
    public static final int AUDIO_MEDIA_ID = 2;

    public static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only audio media URIs match in this stub; the platform media store also serves images,
        // video, downloads and files, which throw here.
        MATCHER.addURI(AUTHORITY, "*/audio/media", AUDIO_MEDIA);
        MATCHER.addURI(AUTHORITY, "*/audio/media/#", AUDIO_MEDIA_ID);
    }

    public SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " volume_name TEXT NOT NULL, _data TEXT, _display_name TEXT, title TEXT,"
                        + " artist TEXT, album TEXT, mime_type TEXT, duration INTEGER, size INTEGER,"
                        + " date_added INTEGER, date_modified INTEGER,"
                        + " is_music INTEGER NOT NULL DEFAULT 0, is_ringtone INTEGER NOT NULL DEFAULT 0,"
                        + " is_alarm INTEGER NOT NULL DEFAULT 0, is_notification INTEGER NOT NULL DEFAULT 0,"
                        + " is_podcast INTEGER NOT NULL DEFAULT 0, is_pending INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * The rows a URI names: its volume, and for a single-row URI its id, and the caller's
     * selection on top. whereArgs gives the matching arguments.
     */
    public String where(int match, String selection) {
        return DatabaseUtils.concatenateWhere(
                match == AUDIO_MEDIA_ID ? "volume_name = ? AND _id = ?" : "volume_name = ?", selection);
    }

    public String[] whereArgs(Uri uri, int match, String[] selectionArgs) {
        String[] args = match == AUDIO_MEDIA_ID
                ? new String[]{uri.getPathSegments().get(0), uri.getLastPathSegment()}
                : new String[]{uri.getPathSegments().get(0)};
        return selectionArgs == null ? args : DatabaseUtils.appendSelectionArgs(args, selectionArgs);
    }

    public int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return match;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        int match = match(uri);
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        // Rows with is_pending set come back like any other here; the platform media store leaves
        // pending items out of queries unless asked to include them.
        builder.setTables("audio");
        Cursor cursor = builder.query(helper.getReadableDatabase(), projection, where(match, selection),
                whereArgs(uri, match, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        if (match(uri) == AUDIO_MEDIA) {
            return "vnd.android.cursor.dir/audio";
        }
        try (Cursor cursor = query(uri, new String[]{MediaStore.Audio.Media.MIME_TYPE}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Adds a row for a file: _data is required; the display name and title default to the
     * file's name (the title without its extension), a missing or null artist to
     * MediaStore.UNKNOWN_STRING, the dates to now.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (match(uri) != AUDIO_MEDIA) {
            throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        ContentValues row = new ContentValues(values);
        String path = row.getAsString(MediaStore.Audio.Media.DATA);
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("No _data for " + uri);
        }
        String fileName = new File(path).getName();
        if (!row.containsKey(MediaStore.Audio.Media.DISPLAY_NAME)) {
            row.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
        }
        // The title comes only from the values or the file name here; the platform media store
        // also reads title and artist from the file's tags when it scans it.
        if (!row.containsKey(MediaStore.Audio.Media.TITLE)) {
            int dot = fileName.lastIndexOf('.');
            row.put(MediaStore.Audio.Media.TITLE, dot > 0 ? fileName.substring(0, dot) : fileName);
        }
        if (row.getAsString(MediaStore.Audio.Media.ARTIST) == null) {
            row.put(MediaStore.Audio.Media.ARTIST, MediaStore.UNKNOWN_STRING);
        }
        long now = System.currentTimeMillis() / 1000;
        if (!row.containsKey(MediaStore.Audio.Media.DATE_ADDED)) {
            row.put(MediaStore.Audio.Media.DATE_ADDED, now);
        }
        if (!row.containsKey(MediaStore.Audio.Media.DATE_MODIFIED)) {
            row.put(MediaStore.Audio.Media.DATE_MODIFIED, now);
        }
        row.put("volume_name", uri.getPathSegments().get(0));
        long id = helper.getWritableDatabase().insert("audio", null, row);
        if (id < 0) {
            return null;
        }
        Uri rowUri = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(rowUri, null);
        return rowUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = match(uri);
        int count = helper.getWritableDatabase().update("audio", values, where(match, selection),
                whereArgs(uri, match, selectionArgs));
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = match(uri);
        // Only the rows are removed here; the platform media store also deletes each row's file
        // from storage.
        int count = helper.getWritableDatabase().delete("audio", where(match, selection),
                whereArgs(uri, match, selectionArgs));
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * Opens the file of a single row, as a player or RingtoneManager reads it.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (match(uri) != AUDIO_MEDIA_ID) {
            throw new FileNotFoundException("Not a single sound: " + uri);
        }
        String path = null;
        try (Cursor cursor = query(uri, new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        if (path == null) {
            throw new FileNotFoundException("No sound " + uri);
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }
}
