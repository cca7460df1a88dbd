/*
 * Because it changes view visibility it must run on the main thread, and the contact query then
 * runs there too, before any view is touched.
 */
package app.ui.callbacks;

import android.view.View;

import app.data.store.ContactRepository;
import app.ui.ContactPickerCallback;
import app.ui.adapter.ContactPickerAdapter;

import com.media.music.ringtone.cutter.ContactActivity;

/**
 * Runs once the contacts permission is granted: loads the contacts and lists them in the picker,
 * or shows the empty view when there are none.
 */
public final class ContactPickerLoadTask implements Runnable {
    public final ContactActivity activity;

    public ContactPickerLoadTask(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.contacts = ContactRepository.getInstance(activity.getApplicationContext())
                .loadContacts();
        // Null and empty results are both treated as no contacts; activity.adapter is then left as
        // it was.
        if (activity.contacts == null || activity.contacts.isEmpty()) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.emptyStub.setVisibility(View.VISIBLE);
            return;
        }
        activity.emptyStub.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        // Each run builds a new adapter around the loaded list and wires its click callback before
        // attaching it, so a repeated run replaces the list wholesale.
        activity.adapter = new ContactPickerAdapter(activity.contacts, activity.getContentResolver());
        activity.adapter.setOnItemClickListener(new ContactPickerCallback(activity));
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
