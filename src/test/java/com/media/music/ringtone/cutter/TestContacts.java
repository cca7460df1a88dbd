/*
 * Inserts test contacts by building ContentProviderOperation batches and applying them through the
 * content resolver under ContactsContract.AUTHORITY. namedContact puts the raw-contact insert at
 * index 0, followed by a name data row that back-references it. add appends an optional photo row
 * with the same back-reference, applies the batch and returns the id parsed from the first result.
 * Any caller adding to namedContact's list must keep the raw contact at index 0, since both the
 * back-references and the returned id depend on it.
 */
package com.media.music.ringtone.cutter;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.ContactsContract;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Puts contacts into the contacts provider stand-in the way a contacts app would.
 */
final class TestContacts {

    /** Adds a contact, with a small photo when withPhoto is set, and returns its id. */
    static long add(Context context, String name, boolean withPhoto) throws Exception {
        ArrayList<ContentProviderOperation> ops = namedContact(name);
        if (withPhoto) {
            // An 8×8 bitmap filled red is encoded as PNG to give the photo bytes. PNG is lossless,
            // so the quality of 100 has no effect.
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, png.toByteArray())
                    .build());
        }
        ContentProviderResult[] results = context.getContentResolver()
                .applyBatch(ContactsContract.AUTHORITY, ops);
        // results[0] belongs to the raw-contact insert, so the returned id is that raw contact's
        // row id.
        return ContentUris.parseId(results[0].uri);
    }

    /** The operations that add a raw contact with its name; later ones refer back to it. */
    static ArrayList<ContentProviderOperation> namedContact(String name) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Null account type and name make a local contact not tied to any account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        return ops;
    }

    /**
     * Only static helpers, so no instances are made.
     */
    private TestContacts() {
    }
}
