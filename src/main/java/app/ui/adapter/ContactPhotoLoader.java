/*
 * Runs on the executor for one ContactAdapter row. It decodes the contact's photo from the
 * contacts provider and posts a ContactPhotoUpdater to the adapter's handler. It finds the contact
 * by list position but passes the contact id on, so the result is cached by id. A contact with no
 * photo id yields a null photo, which the updater still records as loaded.
 */
package app.ui.adapter;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.widget.ImageView;

import com.media.music.ringtone.cutter.view.CircleImageView;

import java.io.InputStream;
import java.lang.ref.SoftReference;

/**
 * Load contact photo in background.
 */
public final class ContactPhotoLoader implements Runnable {
    public final ContactAdapter adapter;
    public final int position;
    public final int contactId;
    public final ImageView placeholderView;
    public final CircleImageView photoView;

    public ContactPhotoLoader(ContactAdapter adapter, int position, int contactId,
                       ImageView placeholderView, CircleImageView photoView) {
        this.adapter = adapter;
        this.position = position;
        this.contactId = contactId;
        this.placeholderView = placeholderView;
        this.photoView = photoView;
    }

    @Override
    public final void run() {
        // position indexes the contacts list; contactId keys photoCache and photoLoaded,
        // matching ContactAdapter.getView.
        if (adapter.photoCache == null) {
            return;
        }
        SoftReference<Bitmap> photo;
        // A photo id of zero or less means the contact has no photo, so no stream is opened and no
        // decode runs.
        if (adapter.contacts.get(position).photoId <= 0L) {
            photo = null;
        } else {
            // The lookup URI goes into the shared adapter field and is read back from there for
            // the stream.
            adapter.photoUri = ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI,
                    Long.parseLong(adapter.contacts.get(position).id));
            InputStream photoDataStream = ContactsContract.Contacts.openContactPhotoInputStream(
                            adapter.resolver, adapter.photoUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 decodes at half the width and height, a quarter of the pixels: a
            // 400x400 photo becomes 200x200.
            options.inSampleSize = 2;
            photo = new SoftReference<>(
                    BitmapFactory.decodeStream(photoDataStream, null, options));
        }
        // The caches and views are updated from the adapter's handler, where getView reads them,
        // not from this worker thread.
        adapter.handler.post(new ContactPhotoUpdater(adapter, contactId, photo, placeholderView, photoView));
    }
}
