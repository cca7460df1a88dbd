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
    /**
     * Weakly bounded: the cache key below is whatever the caller passes here; ContactPhotoLoader
     * passes the contact id key, not the list position.
     */
    public final ContactAdapter adapter;
    public final int position;
    public final SoftReference<Bitmap> photo;
    public final ImageView placeholderView;
    public final CircleImageView photoView;

    public ContactPhotoUpdater(ContactAdapter adapter, int position, SoftReference<Bitmap> photo,
                        ImageView placeholderView, CircleImageView photoView) {
        this.adapter = adapter;
        this.position = position;
        this.photo = photo;
        this.placeholderView = placeholderView;
        this.photoView = photoView;
    }

    @Override
    public final void run() {
        ContactAdapter adapter = this.adapter;
        int i = this.position;
        ImageView imageView = this.placeholderView;
        CircleImageView circleImageView = this.photoView;
        SparseArray<SoftReference<Bitmap>> photoCache = adapter.photoCache;
        // A null cache leaves both views as they are. Otherwise the loaded photo is cached here, on
        // the thread where getView reads the caches.
        if (photoCache != null) {
            photoCache.put(i, photo);
            adapter.photoLoaded.put(i, true);
            // A row bound to another contact since the load began keeps its own photo.
            if (!Integer.valueOf(i).equals(circleImageView.getTag())) {
                return;
            }
            if (photoCache.get(i) != null) {
                // The soft reference can be cleared by the garbage collector, so the bitmap itself
                // is checked, not just the entry.
                if (adapter.photoCache.get(i).get() != null) {
                    imageView.setVisibility(View.GONE);
                    circleImageView.setVisibility(View.VISIBLE);
                    circleImageView.setImageBitmap(adapter.photoCache.get(i).get());
                    return;
                }
            }
            // No entry, a null entry or a cleared bitmap all fall back to the placeholder.
            circleImageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
