/*
 * Handles a tap on a picker row: it toggles the view's selected state and, when the adapter has a
 * listener, returns the row's contact as the result of that listener's activity and finishes it.
 * The listener must be a ContactPickerCallback, or the cast throws.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.ContactPickerCallback;

import com.media.music.ringtone.cutter.entity.Contact;

/**
 * Listener to select contact item.
 */

public final class ContactSelectListener implements View.OnClickListener {
    public final ContactPickerAdapter adapter;
    public final int position;

    public ContactSelectListener(ContactPickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The selected state toggles even when no listener is set.
        view.setSelected(!view.isSelected());
        ContactPickerAdapter.ContactClickListener contactClickListener = adapter.listener;
        if (contactClickListener != null) {
            Contact contact = adapter.contacts.get(position);
            Activity activity = ((ContactPickerCallback) contactClickListener).activity;
            // Return the picked contact to the calling activity.
            Intent intent = new Intent();
            if (contact != null) {
                intent.putExtra("contactID", contact.id);
                intent.putExtra("contactName", contact.name);
            }
            // Result code 101 carries the contact id and name as extras; a null contact still
            // returns an intent, without extras.
            activity.setResult(101, intent);
            activity.finish();
        }
    }
}
