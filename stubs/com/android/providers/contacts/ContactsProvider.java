// Stand-in for the device's contacts provider (authority "com.android.contacts"), which the
// host has not got. It keeps contacts in an in-memory SQLite database and serves the parts of
// ContactsContract the app uses: the Contacts table (display name, phonebook label, sort key,
// custom ringtone, photo id), a contact's photo, and RawContacts/Data inserts to add contacts.
// Each raw contact is its own contact, with the same id.
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.ContactsContract;

import java.text.Normalizer;
import java.util.Locale;

public class ContactsProvider extends ContentProvider {
    public static final String AUTHORITY = ContactsContract.AUTHORITY;

    public static final int CONTACTS = 1;
    public static final int CONTACT_ID = 2;
    public static final int CONTACT_PHOTO = 3;
    public static final int RAW_CONTACTS = 4;
    public static final int DATA = 5;

    public static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(AUTHORITY, "contacts/#", CONTACT_ID);
        MATCHER.addURI(AUTHORITY, "contacts/#/photo", CONTACT_PHOTO);
        MATCHER.addURI(AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(AUTHORITY, "data", DATA);
    }

    public SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT,"
                        + " phonebook_label TEXT NOT NULL DEFAULT '#', sort_key TEXT,"
                        + " custom_ringtone TEXT, photo_id INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " raw_contact_id INTEGER NOT NULL, mimetype TEXT, data1 TEXT, data15 BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * The phonebook bucket of a name: its first letter without accents in upper case, or "#".
     */
    public static String phonebookLabel(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        String plain = Normalizer.normalize(name.substring(0, 1), Normalizer.Form.NFD);
        char first = Character.toUpperCase(plain.charAt(0));
        // Only A to Z give a letter here; the platform provider chooses buckets by locale, so
        // names in other scripts get their own labels rather than "#".
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /** The id argument followed by the caller's arguments, if any. */
    public static String[] withArg(String id, String[] selectionArgs) {
        if (selectionArgs == null || selectionArgs.length == 0) {
            return new String[]{id};
        }
        return DatabaseUtils.appendSelectionArgs(new String[]{id}, selectionArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        // Queries serve only the contacts table and a contact's photo in this stub; raw_contacts
        // and data URIs throw here, while the platform provider answers queries on them.
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                builder.setTables("contacts");
                break;
            case CONTACT_ID:
                builder.setTables("contacts");
                selection = DatabaseUtils.concatenateWhere("_id=?", selection);
                selectionArgs = withArg(uri.getLastPathSegment(), selectionArgs);
                break;
            case CONTACT_PHOTO:
                // The photo row is the data row the contact's photo_id names.
                builder.setTables("data");
                selection = DatabaseUtils.concatenateWhere(
                        "_id=(SELECT photo_id FROM contacts WHERE _id=?)", selection);
                selectionArgs = withArg(uri.getPathSegments().get(1), selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Cursor cursor = builder.query(helper.getReadableDatabase(), projection, selection,
                selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = values == null ? new ContentValues() : values;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: {
                // The values passed for the raw contact are ignored in this stub; the platform
                // provider stores them, such as the account name and type.
                ContentValues contact = new ContentValues();
                contact.putNull(ContactsContract.Contacts.DISPLAY_NAME);
                long id = db.insertOrThrow("contacts", null, contact);
                notifyChange(ContactsContract.Contacts.CONTENT_URI);
                return ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, id);
            }
            case DATA: {
                Long rawContactId = row.getAsLong(ContactsContract.Data.RAW_CONTACT_ID);
                String mimeType = row.getAsString(ContactsContract.Data.MIMETYPE);
                if (rawContactId == null || mimeType == null) {
                    throw new IllegalArgumentException("raw_contact_id and mimetype are required");
                }
                ContentValues data = new ContentValues();
                data.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                data.put(ContactsContract.Data.MIMETYPE, mimeType);
                data.put(ContactsContract.Data.DATA1, row.getAsString(ContactsContract.Data.DATA1));
                data.put(ContactsContract.Data.DATA15, row.getAsByteArray(ContactsContract.Data.DATA15));
                long id = db.insertOrThrow("data", null, data);

                String[] contactArgs = {String.valueOf(rawContactId)};
                ContentValues contact = new ContentValues();
                if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    String name = row.getAsString(
                            ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME);
                    contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
                    contact.put(ContactsContract.Contacts.SORT_KEY_PRIMARY, name);
                    contact.put("phonebook_label", phonebookLabel(name));
                } else if (ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    contact.put(ContactsContract.Contacts.PHOTO_ID, id);
                }
                if (contact.size() > 0) {
                    db.update("contacts", contact, "_id=?", contactArgs);
                    notifyChange(ContactsContract.Contacts.CONTENT_URI);
                }
                return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id);
            }
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (MATCHER.match(uri) != CONTACT_ID) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        selection = DatabaseUtils.concatenateWhere("_id=?", selection);
        selectionArgs = withArg(uri.getLastPathSegment(), selectionArgs);
        // Only the columns a client may write on a contact are taken.
        ContentValues contact = new ContentValues();
        // Only the custom ringtone is written here, so an update of other writable columns such as
        // starred returns 0, unlike the platform provider, which writes those too.
        if (values.containsKey(ContactsContract.Contacts.CUSTOM_RINGTONE)) {
            contact.put(ContactsContract.Contacts.CUSTOM_RINGTONE,
                    values.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        }
        if (contact.size() == 0) {
            return 0;
        }
        int count = helper.getWritableDatabase().update("contacts", contact, selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deleting always throws in this stub, unlike the platform provider, which deletes the
        // matching contacts and returns their count.
        throw new UnsupportedOperationException("Deleting is not supported: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                return ContactsContract.Contacts.CONTENT_TYPE;
            case CONTACT_ID:
                return ContactsContract.Contacts.CONTENT_ITEM_TYPE;
            case CONTACT_PHOTO:
                return ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE;
            case RAW_CONTACTS:
                return ContactsContract.RawContacts.CONTENT_TYPE;
            case DATA:
                return ContactsContract.Data.CONTENT_TYPE;
            default:
                return null;
        }
    }

    public void notifyChange(Uri uri) {
        Context context = getContext();
        if (context != null) {
            context.getContentResolver().notifyChange(uri, null);
        }
    }
}
