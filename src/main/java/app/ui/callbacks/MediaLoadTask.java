/*
 * Runs a full reload of contacts and audio: contacts first, then a MediaStore scan that splits
 * audio rows between MainActivity's two static lists. Contact loading ends by setting
 * contactsLoaded and messaging every open ContactFragment, so contact pages can build before the
 * slower audio scan finishes. Each audio row becomes a Media whose content-URI string is matched
 * against every contact's ringtone URI, which marks it as a contact ringtone and gives the contact
 * its title and id. Rows are collected into new lists first and copied into the static lists only
 * after the scan, which ends by setting mediaLoaded.
 */
package app.ui.callbacks;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.data.store.ContactRepository;
import app.data.store.RingtoneRepository;
import app.permission.MediaStoreHelper;
import app.permission.PermissionHelper;
import app.PreferenceUtils;

import com.media.music.ringtone.cutter.ContactFragment;
import com.media.music.ringtone.cutter.CooApplication;
import com.media.music.ringtone.cutter.MainActivity;
import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.entity.Contact;
import com.media.music.ringtone.cutter.entity.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads contacts and MediaStore audio into MainActivity's static lists. activity.mediaLoaded is set
 * to true at the end of every path, including when storage permission is missing.
 */
public final class MediaLoadTask implements Runnable {
    public final MainActivity activity;
    public MediaLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // contactsLoaded stays false only while contacts are loading.
        activity.contactsLoaded = false;
        // Contacts are read only when contact permissions are granted; otherwise contactList keeps
        // whatever it held before, which may be null.
        if (PermissionHelper.hasAllPermissions(activity, null, PermissionHelper.contactPermissions)) {
            MainActivity.contactList =
                    ContactRepository.getInstance(activity.getApplicationContext())
                            .loadContacts();
        }
        // Guarantees a non-null list, so the matching loop below can copy it even when permission
        // was missing or loading returned null.
        if(MainActivity.contactList == null) {
            MainActivity.contactList = new ArrayList<>();
        }
        activity.contactsLoaded = true;
        // A contacts page opened while loading waits for this message to build its list.
        for (Object page : activity.fragments.toArray()) {
            if (page instanceof ContactFragment) {
                ((ContactFragment) page).handler.sendEmptyMessage(1);
            }
        }
        // Both static lists are replaced with new empty ones before the storage check, so without
        // storage permission the app ends up with empty audio lists rather than stale ones.
        MainActivity.updatedMediaList = new ArrayList<>();
        MainActivity.mediaList = new ArrayList<>();
        RingtoneRepository repository = RingtoneRepository.getInstance(
                activity.getApplicationContext());
        // Local references to the new lists; the scan results are copied into these same list
        // objects at the end.
        List<Contact> contacts = MainActivity.contactList;
        List<Media> mediaList = MainActivity.mediaList;
        List<Media> updatedList = MainActivity.updatedMediaList;
        String unknownName = activity.getString(R.string.unknown_name);

        if (!PermissionHelper.hasStoragePermissions(repository.context)) {
            activity.mediaLoaded = true;
            return;
        }
        ContentResolver resolver = repository.context
                .getContentResolver();
        // External audio of five MIME types, newest first by _id; a null cursor skips the whole
        // scan and leaves both lists empty.
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                repository.projection,
                "mime_type = ? or mime_type = ? or mime_type = ? " +
                        "or mime_type = ? or mime_type = ?",
                new String[]{"audio/mpeg", "audio/3gpp", "audio/amr",
                        "audio/x-wav", "audio/*"},
                "_id DESC");

        ArrayList<Media> newUpdatedList = new ArrayList<>();
        ArrayList<Media> newMediaList = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            SharedPreferences preferences = repository.context
                    .getSharedPreferences("setting", Context.MODE_PRIVATE);
            boolean showSystem = preferences.getBoolean("show_system_ring", false);
            if (showSystem) {
                Cursor internalCursor = resolver.query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                        repository.projection,
                        "mime_type = ? or mime_type = ? or mime_type = ? or mime_type = ?",
                        new String[]{"audio/mpeg", "audio/3gpp", "audio/amr", "audio/x-wav"},
                        "_id DESC");
                cursor = new MergeCursor(new Cursor[]{cursor, internalCursor});
            }
        }

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Audio.Media.DATA));
                // Rows with no file path, or whose file no longer exists on disk, are dropped.
                if (path == null || path.isEmpty())
                    continue;
                File file = new File(path);
                if(!file.exists()) {
                    continue;
                }

                // The row id is read as an int and stored as a string; the same string is later
                // parsed back for matching contacts.
                int id = cursor.getInt(
                        cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                String title = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));

                Media m = new Media();
                m.id = String.valueOf(id);
                m.title = title;
                String album = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                m.artist = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                m.displayName = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                m.path = path;
                m.duration = cursor.getInt(
                        cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                // Each flag column counts as true only when it holds exactly 1.
                m.isMusic = cursor.getInt(cursor
                        .getColumnIndex("is_music")) == 1;
                m.isAlarm = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Audio.Media.IS_ALARM)) == 1;
                m.isNotification = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION)) == 1;
                m.isRingtone = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE)) == 1;
                String uri;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Uri mainUri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));
                    uri = mainUri.toString();
                } else {
                    uri = MediaStore.Audio.Media.getContentUriForPath(m.path).toString();
                    uri += "/" + m.id;
                }
                // On Android 10+, a comma-separated entry stored under "modify<id>" supplies the title
                String[] params = null;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && MediaStoreHelper.isModified(id)) {
                    CooApplication app;
                    // CooApplication.instance is read under the class lock.
                    synchronized (CooApplication.class) {
                        app = CooApplication.instance;
                    }
                    String saved = (String) PreferenceUtils.get(app, "modify" + id, "");
                    if (!TextUtils.isEmpty(saved)) {
                        params = saved.split(",");
                        // An entry with fewer than three fields is ignored; for example "Song,x,y"
                        // sets the title to "Song", while "Song,x" keeps the MediaStore title.
                        if (params.length < 3) {
                            params = null;
                        }
                    }
                }
                if(params != null) {
                    m.title = params[0];
                }
                boolean isContact = false;
                // The loop runs over a copy of the contact list and does not stop at the first
                // match, so every contact using this sound gets its title and id.
                List<Contact> contactsCopy = new ArrayList<>(contacts);
                for(Contact contact : contactsCopy) {
                    if(contact != null && contact.ringtoneUri != null
                            && contact.ringtoneUri.equals(uri)) {
                        contact.ringtoneTitle = m.title;
                        contact.ringtoneId = Integer.parseInt(m.id);
                        isContact = true;
                    }
                }

                m.isContactRingtone = isContact;

                try {
                    // A file in "Music/Music Cutter" under external storage, or one with a listed
                    // artist name, goes to mediaList. Every other row goes to updatedList.
                    if ((Environment.getExternalStorageDirectory().getPath() + "/Music/Music Cutter").equals(file.getParent())
                            || ((m.artist != null && (m.artist.equals("\u94c3\u58f0\u88c1\u526a\u5236\u4f5c")
                            || m.artist.equals("RingtoneCutter")
                            || m.artist.equals(unknownName))))) {
                        // MediaStore's "<unknown>" artist is shown as the localized unknown name
                        // for rows kept in mediaList.
                        if("<unknown>".equals(m.artist)) {
                            m.artist = unknownName;
                        }
                        newMediaList.add(m);
                    } else {
                        newUpdatedList.add(m);
                    }
                } catch (Exception e) {
                }
            }
            cursor.close();
            // Results are copied into the lists created at the start instead of assigning new
            // ones, and null entries are skipped; an exception during the copy is caught and
            // ignored.
            try {
                if (mediaList != null) {
                    mediaList.clear();
                    for (Media m : newMediaList) {
                        if (m != null) {
                            mediaList.add(m);
                        }
                    }
                }
                if (updatedList != null) {
                    updatedList.clear();
                    for (Media m : newUpdatedList) {
                        if (m != null) {
                            updatedList.add(m);
                        }
                    }
                }
            } catch(Exception e) {}
        }

        activity.mediaLoaded = true;
    }
}
