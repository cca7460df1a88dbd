/*
 * Checks that ticking contacts in MediaSelContactActivity builds the line of chosen names. Three
 * contacts are seeded and loaded through a freshly reset ContactRepository into
 * MainActivity.contactList before the activity starts, and the list is then expected to show
 * exactly those three. Rows are clicked through their view holders, and the test reads back the
 * names text, the checkbox state and the adapter's selected positions.
 */
package com.media.music.ringtone.cutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.store.ContactRepository;
import app.ui.adapter.ContactSelectAdapter;

@RunWith(RobolectricTestRunner.class)
public class MediaSelContactActivityTest {

    @Test
    public void choosingContactsUpdatesTheLineOfNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestContacts.add(app, "Anna", false);
        TestContacts.add(app, "Bob", false);
        TestContacts.add(app, "Carl", false);
        // Clears the singleton so getInstance builds a new repository over the contacts just
        // added, rather than reusing one from an earlier test.
        ContactRepository.instance = null;
        MainActivity.contactList = ContactRepository.getInstance(app).loadContacts();

        Intent intent = new Intent(app, MediaSelContactActivity.class).putExtra("title", "Bells");
        MediaSelContactActivity activity =
                Robolectric.buildActivity(MediaSelContactActivity.class, intent).setup().get();
        // Runs posted main-thread work so the list has laid out its rows before any view holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The "title" extra is what shows in the empty_txt view.
        assertEquals("Bells", ((TextView) activity.findViewById(R.id.empty_txt)).getText().toString());
        RecyclerView list = activity.contactRecycler;
        assertEquals(3, list.getAdapter().getItemCount());

        // Each selected name is followed by "、" and names follow position order: rows 0 and 2 give
        // "Anna、Carl、", and deselecting row 0 leaves "Carl、".
        row(list, 0).itemLayout.performClick();
        row(list, 2).itemLayout.performClick();
        TextView names = activity.findViewById(R.id.selected_names);
        assertEquals("Anna、Carl、", names.getText().toString());
        assertEquals(true, row(list, 2).checkBox.isSelected());

        row(list, 0).itemLayout.performClick();
        assertEquals("Carl、", names.getText().toString());
        assertEquals(false, row(list, 0).checkBox.isSelected());
        assertEquals(java.util.Arrays.asList(2), activity.contactSelectAdapter.getSelectedPositions());
    }

    /**
     * The holder is null for a row that isn't laid out, so the list must have been idled first.
     */
    private static ContactSelectAdapter.ContactSelectViewHolder row(RecyclerView list, int position) {
        return (ContactSelectAdapter.ContactSelectViewHolder) list.findViewHolderForAdapterPosition(position);
    }
}
