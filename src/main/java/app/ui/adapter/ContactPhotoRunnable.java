/*
 * Loads one contact photo for a ContactPickerAdapter row on a worker thread and applies it on the
 * owner's handler. Unlike the ContactAdapter path, the caches here are keyed by list position, and
 * the photo view's tag must hold that position for the photo to be set. A contact with no photo
 * id, or whose bitmap is gone, gets the app icon.
 */
package app.ui.adapter;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;

import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.view.CircleImageView;

import java.io.InputStream;
import java.lang.ref.SoftReference;

/**
 * Runnable class for loading contact image.
 */

public class ContactPhotoRunnable implements Runnable {
    public final ContactPickerAdapter owner;
    /**
     * Indexes the contacts list and keys both bitmapCache and bitmapLoaded.
     */
    public final int position;
    public final CircleImageView photoView;

    public ContactPhotoRunnable(ContactPickerAdapter owner, int position, CircleImageView photoView) {
        this.owner = owner;
        this.position = position;
        this.photoView = photoView;
    }

    @Override
    public void run() {
        // With no cache the load ends before any decode or post.
        if (owner.bitmapCache == null)
            return;

        final SoftReference<Bitmap> photo;
        // A photo id of zero or less means no photo; the null result is still cached and marked
        // loaded below.
        if (owner.contacts.get(position).photoId <= 0L) {
            photo = null;
        } else {
            owner.uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                    Long.parseLong(owner.contacts.get(position).id));
            InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(
                    owner.resolver, owner.uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at half width and height, a quarter of the pixels, as ContactPhotoLoader
            // does.
            options.inSampleSize = 2;
            photo = new SoftReference<>(
                    BitmapFactory.decodeStream(input, null, options));
        }
        // The caches and views are set from the owner's handler, where binding reads them, not
        // from this worker thread.
        owner.handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again on the handler thread, since it runs after the decode has
                // finished.
                if (owner.bitmapCache == null)
                    return;
                owner.bitmapCache.put(position, photo);
                owner.bitmapLoaded.put(position, true);
                // A row bound to another position since the load began keeps its own photo.
                if (!Integer.valueOf(position).equals(photoView.getTag()))
                    return;
                // No photo, or a bitmap reclaimed since it was cached, falls back to the app icon.
                if (owner.bitmapCache.get(position) == null
                        || owner.bitmapCache.get(position).get() == null) {
                    photoView.setImageResource(R.drawable.app_icon);
                    return;
                }
                photoView.setImageBitmap(owner.bitmapCache.get(position).get());
            }
        });
    }
}
