/*
 * Backs a sectioned contact list: getView shows each contact's name and ringtone title, and shows
 * a section header only on the first row of each run of equal section strings. A row whose contact
 * id is not yet in photoLoaded queues a ContactPhotoLoader on the shared executor. That loader
 * posts a ContactPhotoUpdater to handler, which fills photoCache and photoLoaded by contact id and
 * updates the row's views. The section index methods read sectionPositions and sectionTitles.
 * onScroll tells a HeadListView which row is first so its pinned header can follow.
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
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import app.storage.AppExecutors;

import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.entity.Contact;
import com.media.music.ringtone.cutter.view.CircleImageView;
import com.media.music.ringtone.cutter.view.HeadListView;

import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter for contacts list.
 */
public class ContactAdapter extends BaseAdapter implements SectionIndexer,
        HeadListView.HeaderBinder, AbsListView.OnScrollListener {
    /**
     * Rows in display order; the list given to the constructor is the one read, not a copy.
     */
    public List<Contact> contacts;
    /**
     * Start row of each section in ascending order, entry i being section i; getSectionForPosition
     * binary-searches it.
     */
    public List<Integer> sectionPositions;
    /**
     * Index titles in the same order as sectionPositions, handed out by getSections.
     */
    public List<String> sectionTitles;
    public ContentResolver resolver;
    /**
     * Decoded photos keyed by contact id; a null entry or a cleared soft reference shows the
     * placeholder, and the soft reference lets the bitmap be reclaimed under memory pressure.
     */
    public SparseArray<SoftReference<Bitmap>> photoCache;
    /**
     * Contact ids whose load has finished, with or without a photo; an id not present reads false
     * and makes getView start a load.
     */
    public SparseBooleanArray photoLoaded;
    /**
     * Written by each ContactPhotoLoader just before it opens the photo stream.
     */
    public Uri photoUri;
    /**
     * Bound to the looper of the thread that builds the adapter; loaders post their results here,
     * so cache writes and view updates run on that thread.
     */
    public Handler handler = new Handler();

    /**
     * Section lists are not set here, so the section methods need sectionPositions and
     * sectionTitles assigned before they are called.
     */
    public ContactAdapter(List<Contact> contactList, ContentResolver contentResolver) {
        this.contacts = contactList;
        this.photoCache = new SparseArray<>();
        this.photoLoaded = new SparseBooleanArray();
        this.resolver = contentResolver;
    }

    /**
     * The pinned header takes the section string of the row at position.
     */
    @Override
    public void bindHeader(View headerView, int position, int nextSectionPosition) {
        ((TextView) headerView.findViewById(R.id.contact_category))
                .setText(contacts.get(position).section);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Obtain view type for list position.
     * @param position List position.
     * @return View type.
     */
    @Override
    public int getSectionViewType(int position) {

        // Gives 0 outside the list, 2 for the last row before another section starts, and 1
        // otherwise. With starts [0, 3, 7], row 2 lies in section 0 and the next start is 3, so it
        // gets 2; row 8 lies in the last section, where getPositionForSection gives -1, so it gets
        // 1.
        if (position < 0 || position >= getCount())
            return 0;
        int section = getSectionForPosition(position);
        int nextSectionStart = getPositionForSection(section + 1);
        return (nextSectionStart != -1 && position == nextSectionStart - 1) ? 2 : 1;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // getSectionViewType relies on this -1 to recognise the last section.
        if (sectionIndex < 0 || sectionIndex >= sectionPositions.size()) {
            return -1;
        }
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Positions outside the list give -1 without a search.
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // Binary search needs sectionPositions sorted ascending. A row after a section start
        // belongs to that section: with [0, 3, 7], positions 3 and 4 both give 1.
        int index = Arrays.binarySearch(sectionPositions.toArray(), position);
        // On a miss binarySearch returns -(insertion point) - 1, and -index - 2 turns that into
        // insertion point - 1, the last section starting before position: 4 in [0, 3, 7] gives -3,
        // and 3 - 2 = 1.
        return index >= 0 ? index : -index - 2;
    }

    @Override
    public Object[] getSections() {
        return sectionTitles.toArray();
    }

    /**
     * View holder for a contact row.
     */
    public static class ViewHolder {
        public TextView sectionHeader;
        public TextView nameView;
        public TextView detailView;
        public CircleImageView photoView;
        public ImageView placeholderView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Child views are looked up once per inflated row; a recycled row takes the holder stored
        // in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.contact_item, parent, false);
            holder = new ViewHolder();
            holder.sectionHeader = convertView.findViewById(R.id.contact_category);
            holder.nameView = convertView.findViewById(R.id.contact_name);
            holder.detailView = convertView.findViewById(R.id.item_title);
            holder.photoView = convertView.findViewById(R.id.contact_photo);
            holder.placeholderView = convertView.findViewById(R.id.photo_placeholder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(contacts.get(position).name);
        holder.detailView.setText(contacts.get(position).ringtoneTitle);

        // The header shows on row 0 and wherever the section differs from the row above; a
        // recycled row must hide it explicitly, or it keeps the header of its last use.
        if (position == 0) {
            holder.sectionHeader.setText(contacts.get(position).section);
            holder.sectionHeader.setVisibility(View.VISIBLE);
        } else {
            if (!contacts.get(position).section.equals(
                    contacts.get(position - 1).section)) {
                holder.sectionHeader.setText(contacts.get(position).section);
                holder.sectionHeader.setVisibility(View.VISIBLE);
            } else {
                holder.sectionHeader.setVisibility(View.GONE);
            }
        }

        CircleImageView photoView = holder.photoView;
        ImageView placeholderView = holder.placeholderView;
        // The contact id must parse as an int; it keys both photo maps, so a recycled row reads
        // the entry for the contact it shows now.
        int contactId = Integer.parseInt(contacts.get(position).id);
        // Tells a photo load that finishes later which contact the row shows now.
        photoView.setTag(contactId);
        // For a finished load the cache decides: a contact without a photo, or one whose bitmap
        // was reclaimed, shows the placeholder.
        if (photoLoaded.get(contactId)) {
            if (photoCache.get(contactId) != null
                    && photoCache.get(contactId).get() != null) {
                placeholderView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                photoView.setImageBitmap(photoCache.get(contactId).get());
            } else {
                photoView.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
            }
        } else {
            // Until the updater marks this id as loaded, each bind of the contact queues a load,
            // and the views keep their current visibility meanwhile.
            AppExecutors.getExecutor().execute(new ContactPhotoLoader(this, position, contactId,
                    placeholderView, photoView));
        }
        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Only a HeadListView has a pinned header to move to the section of the first visible row.
        if (view instanceof HeadListView) {
            ((HeadListView) view).updateHeader(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
