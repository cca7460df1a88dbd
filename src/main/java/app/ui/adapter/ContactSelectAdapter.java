/*
 * Shows a list of contacts, each with its name, ringtone title and a check mark, and tracks which
 * rows the user has ticked. A boolean array parallel to the contact list holds the selection. Each
 * bound row gets a SelectClickListener that flips its entry and reports the change to the
 * registered ContactSelectListener, and getSelectedPositions reads the array back.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.callback.ContactSelectListener;

import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.entity.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * ContactSelectAdapter is for listing contacts that can be selected.
 */

public class ContactSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Contact> contacts;      // display contacts in alphabetical order
    /**
     * Allocated once, with one entry per contact, only when the list is non-empty; the contact
     * list must keep its size afterwards for positions to stay in range.
     */
    public boolean[] selected;        // contacts selected
    public ContactSelectListener selectListener;

    public ContactSelectAdapter(List<Contact> contacts){
        this.contacts = contacts;
        if (contacts != null && contacts.size() > 0){
            this.selected = new boolean[this.contacts.size()];
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a row and the
        // unallocated selection array is never read.
        return this.contacts == null ? 0 : this.contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ContactSelectViewHolder h = (ContactSelectViewHolder) holder;

        h.nameView.setText(contacts.get(position).name);
        h.ringtoneView.setText(contacts.get(position).ringtoneTitle == null ?
                "" : contacts.get(position).ringtoneTitle);
        // Row and check mark take their state from the array on each bind, so a recycled view
        // shows the selection of its new position.
        h.itemLayout.setSelected(selected[position]);
        h.checkBox.setSelected(selected[position]);

        // A fresh listener is attached on every bind, capturing this holder and position.
        h.itemLayout.setOnClickListener(new SelectClickListener(this, h, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    /**
     * Gets positions of the selected contacts.
     *
     * @return positions of the selected contacts, or null if there are no contacts.
     */
    public List<Integer> getSelectedPositions(){

        List<Integer> sPositions = null;
        // Returns null when there are no contacts and an empty list when none are ticked; for
        // selections {false, true, true} the loop yields [1, 2].
        if (selected != null && selected.length > 0){

            sPositions = new ArrayList<>();


            int position = 0;
            for (boolean s : selected){
                if (s){
                    sPositions.add(position);
                }
                position++;
            }
        }

        return sPositions;
    }

    public ContactSelectViewHolder inflateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_selection, parent, false);

        return new ContactSelectViewHolder(v);
    }

    /**
     * Holds the views of one selectable contact.
     */
    public class ContactSelectViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView nameView;
        public TextView ringtoneView;
        public ImageView checkBox;

        public ContactSelectViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.container);
            nameView = itemView.findViewById(R.id.tv_name);
            ringtoneView = itemView.findViewById(R.id.tv_ringtone);
            checkBox = itemView.findViewById(R.id.cb_contact);
        }
    }

    public void setOnSelectListener(ContactSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
