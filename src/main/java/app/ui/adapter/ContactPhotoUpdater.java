package app.ui.adapter;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.media.music.ringtone.cutter.view.CircleImageView;

import java.lang.ref.SoftReference;

/**
 * Set profile image on UI thread.
 */

public final class ContactPhotoUpdater implements Runnable {
    public final ContactAdapter adapter;
    /** The cache key: the contact id, not the list position. */
    public final int contactId;
    public final SoftReference<Bitmap> photo;
    public final ImageView placeholderView;
    public final CircleImageView photoView;

    public ContactPhotoUpdater(ContactAdapter adapter, int contactId, SoftReference<Bitmap> photo,
                        ImageView placeholderView, CircleImageView photoView) {
        this.adapter = adapter;
        this.contactId = contactId;
        this.photo = photo;
        this.placeholderView = placeholderView;
        this.photoView = photoView;
    }

    @Override
    public final void run() {
        SparseArray<SoftReference<Bitmap>> photoCache = adapter.photoCache;
        // A null cache leaves both views as they are. Otherwise the loaded photo is cached here, on
        // the thread where getView reads the caches.
        if (photoCache != null) {
            photoCache.put(contactId, photo);
            adapter.photoLoaded.put(contactId, true);
            // A row bound to another contact since the load began keeps its own photo.
            if (!Integer.valueOf(contactId).equals(photoView.getTag())) {
                return;
            }
            if (photoCache.get(contactId) != null) {
                // The soft reference can be cleared by the garbage collector, so the bitmap itself
                // is checked, not just the entry.
                if (adapter.photoCache.get(contactId).get() != null) {
                    placeholderView.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);
                    photoView.setImageBitmap(adapter.photoCache.get(contactId).get());
                    return;
                }
            }
            // No entry, a null entry or a cleared bitmap all fall back to the placeholder.
            photoView.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
        }
    }
}
