/*
 * Reads the device's contacts together with each one's custom ringtone, and writes a contact's
 * custom ringtone back through the contacts provider. loadContacts first queries with the
 * phonebook label as sort column and, if that query throws, retries with the primary sort key. It
 * then builds one Contact per row, with an index letter for grouping and a ringtone title looked
 * up in the media store. Both methods use the Context kept by the lazily created shared instance.
 */
package app.data.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;

import com.media.music.ringtone.cutter.entity.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <p> Contains contact accessing API section
 */

public class ContactRepository {

    /**
     * Shared instance created on the first getInstance call; later calls return it unchanged.
     */
    public static ContactRepository instance;
    public Context context;

    public ContactRepository(Context context){
        this.context = context;
    }

    /**
     * Builds the instance only while none exists, so the Context passed on the first call is kept
     * and contexts passed later are ignored.
     */
    public static ContactRepository getInstance(Context context){
        if (instance == null){
            instance = new ContactRepository(context);
        }

        return instance;
    }

    /**
     * Stores the given ringtone string in the contact's custom ringtone column and reports whether
     * the provider changed at least one row; an id that matches no contact returns false.
     */
    public boolean setRingtone(String ringtone, String contactId) {

        ContentValues resultValues = new ContentValues();

        resultValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtone);

        // The id is both appended to the contact URI and bound to the _id selection, so the update
        // targets that single contact.
        Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
        int rowsUpdated = context.getContentResolver().update(
                contactUri,
                resultValues,
                ContactsContract.Contacts._ID +  "=?",
                new String[] {contactId});

        return rowsUpdated > 0;
    }

    /**
     * Returns null when the contacts query yields no cursor; otherwise a list in the query's sort
     * order, possibly empty.
     */
    public List<Contact> loadContacts() {
        List<Contact> contacts = null;

        String[] projection = {
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.CUSTOM_RINGTONE,
                ContactsContract.Contacts.DISPLAY_NAME,
                "phonebook_label",
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID

        };

        String sortOrder;

        // Stays true only if the phonebook label query throws, which selects the sort key branch
        // below.
        boolean isOldVer = true;

        Cursor cursor;
        try {
            sortOrder = "phonebook_label asc";
            cursor = context.getContentResolver().query(
                    ContactsContract.Contacts.CONTENT_URI, projection,
                    null, null, sortOrder);
            isOldVer = false;
        } catch (Exception e) {
            // Fall back to the sort key where the phonebook label can't be queried
            projection = new String[] {
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.CUSTOM_RINGTONE,
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Data.SORT_KEY_PRIMARY,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID
            };

            // The fallback query runs outside any try, so an exception here propagates to the
            // caller.
            sortOrder = "sort_key asc";
            cursor = context.getContentResolver().query(
                    ContactsContract.Contacts.CONTENT_URI, projection,
                    null, null, sortOrder);
        }

        if (cursor != null) {

            contacts = new ArrayList<>(cursor.getCount());

            if (isOldVer){
                while (cursor.moveToNext()) {
                    Contact contact = new Contact();

                    contact.id = cursor.getString(cursor.getColumnIndex(projection[0]));
                    contact.name = cursor.getString(cursor.getColumnIndex(projection[2]));
                    contact.ringtoneUri = cursor.getString(cursor.getColumnIndex(projection[1]));
                    contact.photoId = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_ID));
                    // In this branch projection[3] is the primary sort key, so the section comes
                    // from its first character rather than from the phonebook label.
                    String name = cursor.getString(cursor.getColumnIndex(projection[3]));
                    if (name != null){
                        if (name.length() >= 1) {
                            char first = name.charAt(0);
                            // Only ASCII letters give a letter section, upper-cased with Locale.US
                            // so the result does not depend on the device locale; a key starting
                            // with 'b' gives "B", while "3D" or an accented letter gives "#".
                            if ((first >= 'A' && first <= 'Z') || (first >= 'a' && first <= 'z')) {
                                contact.section = String.valueOf(first).toUpperCase(Locale.US);
                            }else {
                                contact.section = "#";
                            }
                        }else {
                            contact.section = "#";
                        }
                    }else {
                        contact.section = "#";
                    }

                    // A null ringtone leaves the title null, and the system default ringtone URI
                    // is kept as the title text itself; any other URI is resolved to its media
                    // store title.
                    String ringtone = cursor.getString(cursor.getColumnIndex(projection[1]));
                    if (ringtone != null) {
                        if (!ringtone.equals(Settings.System.DEFAULT_RINGTONE_URI.toString())) {
                            // Do further processing if it's not the default ringtone

                            Uri ringUri = Uri.parse(ringtone);

                            // This lookup is not wrapped in a try, so a failing query stops the
                            // whole load in this branch.
                            Cursor ringCursor = context.getContentResolver().query(ringUri,
                                    new String[] {MediaStore.Audio.AudioColumns.TITLE}, null, null, null);
                            if (ringCursor != null && ringCursor.moveToNext())
                            {
                                ringtone = ringCursor.getString(ringCursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
                                ringCursor.close();
                            }
                            else
                            {
                                if (ringCursor != null)
                                {
                                    ringCursor.close();
                                }
                                // A URI with no matching media row yields an empty title, which
                                // the adapter shows as blank text.
                                ringtone = "";
                            }
                        }
                    }

                    contact.ringtoneTitle = ringtone;

                    contacts.add(contact);
                }
            }else {
                Cursor ringCursor = null;
                while (cursor.moveToNext()) {
                    Contact contact = new Contact();

                    contact.id = cursor.getString(cursor.getColumnIndex(projection[0]));
                    contact.name = cursor.getString(cursor.getColumnIndex(projection[2]));
                    contact.ringtoneUri = cursor.getString(cursor.getColumnIndex(projection[1]));
                    contact.ringtoneTitle = cursor.getString(cursor.getColumnIndex(projection[1]));
                    contact.photoId = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_ID));

                    // The phonebook label is read by its literal column name and mapped to a
                    // section with the same letter-or-# rule as the other branch, treating null
                    // and empty alike.
                    String name = cursor.getString(cursor.getColumnIndex("phonebook_label"));
                    if (name != null && name.length() >= 1) {
                        char first = name.charAt(0);
                        if ((first >= 'A' && first <= 'Z') || (first >= 'a' && first <= 'z')) {
                            contact.section = String.valueOf(first).toUpperCase(Locale.US);
                        }else {
                            contact.section = "#";
                        }
                    }else {
                        contact.section = "#";
                    }

                    String ringtone = cursor.getString(cursor.getColumnIndex(projection[1]));
                    if (ringtone != null) {
                        if (!ringtone.equals(Settings.System.DEFAULT_RINGTONE_URI.toString())) {
                            // Do further processing if it's not the default ringtone

                            Uri ringUri = Uri.parse(ringtone);

                            // Here a failing title lookup is caught per contact and gives an empty
                            // title, so one bad ringtone URI does not abort the load.
                            try {
                                ringCursor = context.getContentResolver().query(ringUri,
                                        new String[]{MediaStore.Audio.AudioColumns.TITLE}, null, null, null);
                                if (ringCursor != null && ringCursor.moveToNext()) {
                                    ringtone = ringCursor.getString(ringCursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
                                } else {
                                    ringtone = "";
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                ringtone = "";
                            } finally {
                                if (ringCursor != null){
                                    ringCursor.close();
                                }
                            }
                        }
                    }

                    // Overrides the raw URI copied into ringtoneTitle above with the resolved
                    // title, the default URI text, or null.
                    contact.ringtoneTitle = ringtone;

                    contacts.add(contact);
                }
            }

            // Closed only after all rows are read; the Contact objects already hold copies of the
            // values they need.
            cursor.close();
        }

        return contacts;
    }
}
