/*
 * Binds contacts to rows showing name, current ringtone title, a first-letter section header and a
 * round photo. Each row's click handler is a ContactSelectListener given this adapter and the
 * row's position. Photos load on the shared AppExecutors pool through ContactPhotoRunnable. The
 * adapter keeps bitmapCache and bitmapLoaded per position, and each bind either shows a loaded
 * photo or starts a load. The image view's tag carries the row's current position, so a late load
 * can tell whether the row has been recycled.
 */
package app.ui.adapter;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.AppExecutors;

import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.entity.Contact;
import com.media.music.ringtone.cutter.view.CircleImageView;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Lists contacts with a section header per first letter and loads their photos in the background.
 */
public class ContactPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be grouped by section, because a header is shown only where an item's section differs
     * from the previous item's.
     */
    public List<Contact> contacts;      // display contacts in alphabetical order
    public ContactClickListener listener;  // item click listener

    /**
     * Created on the thread that builds the adapter and posts to that thread's looper.
     */
    public Handler handler = new Handler();
    public Uri uri;
    /**
     * Photo state is keyed by adapter position, so it matches the right contact only while the
     * list order and size stay the same.
     */
    public SparseBooleanArray bitmapLoaded;
    /**
     * Soft references let the system reclaim photos when memory is low.
     */
    public SparseArray<SoftReference<Bitmap>> bitmapCache;
    public ContentResolver resolver;

    public ContactPickerAdapter(List<Contact> contacts, ContentResolver cr){
        this.contacts = contacts;
        this.bitmapCache = new SparseArray<>();
        this.bitmapLoaded = new SparseBooleanArray();
        this.resolver = cr;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return contacts == null ? 0:  contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ContactViewHolder h = (ContactViewHolder) holder;
        h.nameView.setText(contacts.get(position).name);
        // A contact without a ringtone title gets an empty line, so a recycled row does not keep
        // the previous contact's title.
        h.ringtoneView.setText(contacts.get(position).ringtoneTitle == null ?
                                "" : contacts.get(position).ringtoneTitle);

        // The first item always shows its header and later ones only when the section changes. For
        // example, sections "A", "A", "B" show headers at positions 0 and 2.
        if (position == 0){
            h.sectionView.setText(contacts.get(position).section);
            h.sectionView.setVisibility(View.VISIBLE);
        }else {
            // Sections are compared with equals on the current item, so every item past the first
            // needs a non-null section.
            if (!contacts.get(position).section.equals(contacts.get(position - 1).section)) {
                h.sectionView.setText(contacts.get(position).section);
                h.sectionView.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so rows inside a section take no blank header space.
                h.sectionView.setVisibility(View.GONE);
            }
        }

        // The listener captures the position at bind time.
        h.itemLayout.setOnClickListener(new ContactSelectListener(this, position));
        final CircleImageView imageView = h.photoView;
        // Tells a photo load that finishes later which position the row shows now.
        imageView.setTag(position);

        // Use the cached photo once loaded, otherwise load it in the background
        if (this.bitmapLoaded.get(position)){
            // A position marked loaded is never loaded again. A missing or reclaimed bitmap shows
            // the broken-image icon instead.
            if (this.bitmapCache.get(position) == null || this.bitmapCache.get(position).get() == null){
                h.photoView.setImageResource(R.drawable.ic_broken_image_white_24dp);
            }else {
                h.photoView.setImageBitmap(this.bitmapCache.get(position).get());
            }
        } else {
            // bind never marks the position itself; ContactPhotoRunnable gets the adapter,
            // position and image view for the rest.
            AppExecutors.getExecutor().execute(new ContactPhotoRunnable(this, position, imageView));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public ContactViewHolder inflateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact2, parent, false);

        return new ContactViewHolder(v);
    }

    /**
     * Looks up the row's views once, so bind only sets their contents.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public final TextView sectionView;
        public final TextView nameView;
        public final TextView ringtoneView;
        public final RelativeLayout itemLayout;
        public final CircleImageView photoView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            sectionView = itemView.findViewById(R.id.tv_section);
            nameView = itemView.findViewById(R.id.tv_name);
            ringtoneView = itemView.findViewById(R.id.tv_ringtone);
            itemLayout = itemView.findViewById(R.id.container);
            photoView = itemView.findViewById(R.id.contact_photo);
        }
    }


    public interface ContactClickListener {

    }

    /**
     * Only stored here; the click handlers created in bind receive this adapter, which holds it.
     */
    public void setOnItemClickListener(ContactClickListener listener){
        this.listener = listener;
    }
}
