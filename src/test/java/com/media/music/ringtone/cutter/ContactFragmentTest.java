/*
 * Tests ContactFragment, the contacts page MainActivity shows at pager position 1, and
 * ContactRepository, which reads the contacts with their section letter and ringtone title. setUp
 * adds the thirteen NAMES, with photos for Anna and Zoe, and grants the storage and contact
 * permissions. openContactsPage builds MainActivity once, waits for its media, taps the home
 * button and waits for the sound popup that is built in the background. Much of the page works off
 * the main thread, so the checks go through waitFor, which idles the main looper between short
 * sleeps. The popup test writes sounds into the media store and reads a contact's custom ringtone
 * back through the contacts provider.
 */
package com.media.music.ringtone.cutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.media.music.ringtone.cutter.entity.Contact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.store.ContactRepository;
import app.data.store.RingtoneRepository;
import app.util.MediaPlayerHolder;

@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {
    /**
     * Within a section the rows keep this order, so Anna is row 0, Abe (the last A) row 5, Bob row
     * 6 and Zoe row 12. The photoLoaded checks take the ids to run consecutively in this order, so
     * Zoe's is annaId + 12.
     */
    static final String[] NAMES = {"Anna", "Adam", "Alex", "Amy", "Andy", "Abe",
            "Bob", "Ben", "Bill", "Bea", "Bert", "Brad", "Zoe"};

    Application app;
    MainActivity main;
    long annaId;
    long bobId;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing both repositories and the static contactList makes the page load the contacts
        // added below rather than an earlier test's.
        ContactRepository.instance = null;
        RingtoneRepository.instance = null;
        MainActivity.contactList = null;
        for (String name : NAMES) {
            long id = TestContacts.add(app, name, name.equals("Anna") || name.equals("Zoe"));
            if (name.equals("Anna")) {
                annaId = id;
            } else if (name.equals("Bob")) {
                bobId = id;
            }
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
    }

    /** Opens the home page, waits for the loading and taps the contacts button. */
    ContactFragment openContactsPage() {
        // main is built only once per test, so a second call reuses the activity and just taps the
        // button again.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> main.mediaLoaded);
        }
        MainFragment home = (MainFragment) main.fragments.get(0);
        home.rootView.findViewById(R.id.recorder_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        ContactFragment page = (ContactFragment) main.fragments.get(1);
        // The popup with the sounds is built in the background
        waitFor(() -> page.popupWindow != null);
        return page;
    }

    @Test
    public void contactsPageGroupsJumpsSearchesAndGoesBack() throws Exception {
        ContactFragment page = openContactsPage();
        ViewGroup list = page.headListView;
        // There is one row per contact, 13 in all.
        assertEquals(NAMES.length, page.headListView.getAdapter().getCount());
        assertEquals("A", header(list.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, header(list.getChildAt(0)).getVisibility());
        // Only the first row of a section shows its header, so Adam's stays hidden under Anna's A.
        assertEquals(View.GONE, header(list.getChildAt(1)).getVisibility());
        // headerView is the list's pinned header, and it repeats the section of the top row.
        assertTrue(page.headListView.headerVisible);
        assertEquals("A", header(page.headListView.headerView).getText().toString());

        // Anna's photo is shown, Adam has none and keeps the placeholder
        waitFor(() -> page.contactAdapter.photoLoaded.get((int) annaId)
                && page.contactAdapter.photoLoaded.get((int) annaId + 1));
        View anna = list.getChildAt(0);
        assertEquals(View.VISIBLE, anna.findViewById(R.id.contact_photo).getVisibility());
        assertTrue(((android.widget.ImageView) anna.findViewById(R.id.contact_photo)).getDrawable()
                instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.photo_placeholder).getVisibility());
        // Adam's row is reused for Zoe, off screen so far, and back before her photo is in
        View adam = list.getChildAt(1);
        // Position 12 is Zoe. Rebinding Adam's row view to her and back to 1 before her load ends
        // must leave the image GONE even after her photo is marked loaded.
        page.contactAdapter.getView(12, adam, list);
        page.contactAdapter.getView(1, adam, list);
        waitFor(() -> page.contactAdapter.photoLoaded.get((int) annaId + 12));
        assertEquals(View.GONE, adam.findViewById(R.id.contact_photo).getVisibility());

        // Touching "B" on the letter bar shows it and jumps to Bob
        View bar = page.fastFindView;
        // 2.5 / 27 of the bar's height is the middle of the third of 27 equal bands, which the
        // asserts below expect to be B.
        float y = bar.getHeight() * 2.5f / 27;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same spot and time make a tap, not a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.letterText.getVisibility());
        assertEquals("B", page.letterText.getText().toString());
        // Row 6 is Bob, the first B, so the list jumps to the start of the section and the pinned
        // header turns to B.
        assertEquals(6, page.headListView.getFirstVisiblePosition());
        assertEquals("B", header(page.headListView.headerView).getText().toString());

        // Abe, the last A, scrolled nearly out of view: Bob's row pushes the pinned A up
        assertEquals(0, page.contactAdapter.getSectionForPosition(5));
        // The negative offset puts row 5 50 px above the list's top. The next row, Bob, starts a
        // new section and pushes the pinned A up rather than replacing it.
        page.headListView.setSelectionFromTop(5, -50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A", header(page.headListView.headerView).getText().toString());
        assertTrue(page.headListView.headerView.getTop() < 0);

        // The search filters by name
        SearchView search = (SearchView) page.toolbar.getMenu().findItem(R.id.search).getActionView();
        search.setQuery("BE", false);
        // Matching ignores case and finds "be" anywhere in a name.
        assertEquals(4, page.headListView.getAdapter().getCount()); // Abe, Ben, Bea, Bert
        search.setQuery("", false);
        assertEquals(NAMES.length, page.headListView.getAdapter().getCount());

        // The toolbar's back arrow returns to the home page
        navigationButton(page.toolbar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.viewPager.getCurrentItem());

        // and so does the system back
        openContactsPage();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    /** Writes a sound file into dir and inserts it into the media store. */
    long sound(File dir, String title) throws Exception {
        // The 64 zero bytes only give the file a size. The duration comes from the DURATION column
        // and, for playback, from the media info provider the popup test registers.
        File file = new File(dir, title + ".mp3");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, "<unknown>");
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.DURATION, 3000);
        // The id is the new media row's, used to build the sound's content uri.
        return ContentUris.parseId(
                app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
    }

    @Test
    public void popupPreviewsAssignsAndClearsAContactsRingtone() throws Exception {
        // The app's own cut lands in mediaList, listed before Bells of updatedMediaList
        sound(new File(Environment.getExternalStorageDirectory(), "Music/Music Cutter"), "Cut");
        File ringtones = new File(Environment.getExternalStorageDirectory(), "Ringtones");
        long soundId = sound(ringtones, "Bells");
        // This uri, built from the Ringtones path and the id, is the form the page stores as Bob's
        // custom ringtone.
        String soundUri = MediaStore.Audio.Media.getContentUriForPath(ringtones.getPath()) + "/" + soundId;
        // Every data source reports 3000 ms, matching the DURATION column and the progress bar's
        // maximum.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));

        ContactFragment page = openContactsPage();
        View popup = page.popupWindow.getContentView();
        // The clear id carries the clear label, the apply id the cancel label and the close id the
        // set label. The taps below go by these ids, so a tap on close sets the ringtone.
        assertEquals(app.getString(R.string.contact_popup_clear), text(popup, R.id.clear));
        assertEquals(app.getString(R.string.contact_popup_cancel), text(popup, R.id.apply));
        assertEquals(app.getString(R.string.contact_popup_set), text(popup, R.id.close));

        // Tapping Bob among the search results opens the popup over all sounds
        SearchView search = (SearchView) page.toolbar.getMenu().findItem(R.id.search).getActionView();
        search.setQuery("bob", false);
        // With the filter on, Bob is row 0 of the shown list.
        tapContact(page, 0);
        assertTrue(page.popupWindow.isShowing());
        assertEquals("Bob", page.titleText.getText().toString());
        // The popup lists every sound, not only ringtones, so it shows both Cut and Bells.
        assertEquals(2, page.mediaAdapter.getItemCount());

        // A tap on the sound previews it with its progress bar; a second tap stops it
        View sound = soundRow(page);
        // The first tap starts a preview of Bells with the progress bar sized to its 3000 ms, and
        // a second tap on the same row stops it.
        sound.performClick();
        assertTrue(MediaPlayerHolder.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertEquals(3000, page.progressBar.getMax());
        sound.performClick();
        assertFalse(MediaPlayerHolder.mediaPlayer.isPlaying());

        // Chosen again and set: Bob's ringtone is the sound
        sound.performClick();
        popup.findViewById(R.id.close).performClick();
        assertFalse(page.popupWindow.isShowing());
        assertEquals("Bells is now the ringtone of Bob", ShadowToast.getTextOfLatestToast());
        assertEquals(soundUri, customRingtone(bobId));
        // shownContacts is the filtered list, so index 0 is Bob's entry. The later check on its
        // ringtoneTitle reads this same object, which shows it is updated in place.
        Contact bob = page.shownContacts.get(0);
        assertEquals("Bells", bob.ringtoneTitle);
        // The flag is set on the Bells entry in updatedMediaList, but not on Cut in mediaList.
        assertTrue(MainActivity.updatedMediaList.get(0).isRingtone);
        assertFalse(MainActivity.mediaList.get(0).isRingtone);
        // His row shows its title; Anna's, without a ringtone, shows nothing
        shadowOf(Looper.getMainLooper()).idle();
        // Under the "bob" filter row 0 is Bob. With the filter cleared row 0 is Anna, who has no
        // ringtone, so her title is empty.
        assertEquals("Bells", text(page.headListView.getChildAt(0), R.id.item_title));
        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(page.headListView.getChildAt(0), R.id.item_title));

        // Cancel closes the popup and leaves the ringtone
        tapContact(page, 6);
        popup.findViewById(R.id.apply).performClick();
        assertFalse(page.popupWindow.isShowing());
        // Cancel closes the popup without touching the contact's ringtone.
        assertEquals(soundUri, customRingtone(bobId));

        // Clearing the choice and setting gives Bob the default ringtone again
        tapContact(page, 6);
        // Reopening Bob's popup preselects his current sound by its media id.
        assertEquals((int) soundId, page.mediaAdapter.selectedMediaId);
        popup.findViewById(R.id.clear).performClick();
        // Clear sets the selection to -1, and setting with nothing selected writes the default
        // ringtone uri, not null, and empties his title.
        assertEquals(-1, page.mediaAdapter.selectedMediaId);
        popup.findViewById(R.id.close).performClick();
        assertEquals("Bob now rings with the default ringtone", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.System.DEFAULT_RINGTONE_URI.toString(), customRingtone(bobId));
        assertEquals("", bob.ringtoneTitle);
    }

    @Test
    public void pageOpenedWhileLoadingIsFilledWhenTheContactsArrive() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.mediaLoaded);
        // Clearing contactList and contactsLoaded after the load makes the page open as if the
        // contacts were still on their way.
        MainActivity.contactList = null;
        main.contactsLoaded = false; // the contacts are still loading
        ((MainFragment) main.fragments.get(0)).rootView.findViewById(R.id.recorder_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContactFragment page = (ContactFragment) main.fragments.get(1);
        // There are no contacts yet, so the list has no adapter.
        assertEquals(null, page.headListView.getAdapter());
        // Running the loader by hand delivers the contacts, and the page that is already open
        // picks them up and sets its adapter.
        main.contactLoader.run();
        waitFor(() -> page.headListView.getAdapter() != null);
        assertEquals(NAMES.length, page.headListView.getAdapter().getCount());
    }

    @Test
    public void repositoryGroupsByFirstLetterAndTitlesTheRingtones() throws Exception {
        // A name that starts with a digit and one whose first letter is accented test the section
        // rules.
        long nine = TestContacts.add(app, "9 Lives", false);
        TestContacts.add(app, "\u00e9mile", false);
        long bells = sound(new File(Environment.getExternalStorageDirectory(), "Ringtones"), "Bells");
        ContactRepository repository = ContactRepository.getInstance(app);
        // Anna gets an existing sound, while "9 Lives" gets media id 999, which has no row behind
        // it.
        repository.setRingtone(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + bells, String.valueOf(annaId));
        repository.setRingtone(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/999", String.valueOf(nine));
        List<Contact> contacts = repository.loadContacts();
        StringBuilder sections = new StringBuilder();
        for (Contact contact : contacts) {
            sections.append(contact.section);
        }
        // A name that starts with no letter goes under "#", before "A"
        assertEquals("#AAAAAABBBBBBEZ", sections.toString());
        assertEquals("9 Lives", contacts.get(0).name);
        // A ringtone uri whose media row is missing yields an empty title.
        assertEquals("", contacts.get(0).ringtoneTitle); // its sound is gone
        assertEquals("Bells", contacts.get(1).ringtoneTitle);
    }

    @Test
    public void repositoryPutsAContactWithoutPhonebookLabelUnderHash() {
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "custom_ringtone", "display_name",
                "phonebook_label", "photo_id"});
        // A single row with a null phonebook_label and no photo.
        rows.addRow(new Object[]{"7", null, "Ola", null, 0});
        // Registering a provider for the contacts authority makes every contacts query in this
        // test return that row. Inserts, updates and deletes do nothing.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
        });
        List<Contact> contacts = ContactRepository.getInstance(app).loadContacts();
        assertEquals("Ola", contacts.get(0).name);
        assertEquals("#", contacts.get(0).section);
        // loadContacts must close the cursor it read.
        assertTrue(rows.isClosed());
    }

    void tapContact(ContactFragment page, int position) {
        // setSelection scrolls the row among the attached children, where it sits at index
        // position minus the first visible position.
        page.headListView.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = page.headListView.getChildAt(position - page.headListView.getFirstVisiblePosition());
        // performItemClick runs the list's item listener as a real tap would, and the idle lets
        // the popup update.
        page.headListView.performItemClick(row, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    View soundRow(ContactFragment page) {
        RecyclerView sounds = page.mediaRecyclerView;
        // The popup's list has no children until it is laid out, so the content is measured 480 px
        // wide and up to 800 tall and then laid out, which binds its rows.
        if (sounds.getChildCount() == 0) {
            View root = page.popupWindow.getContentView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // Position 1 is Bells, listed after Cut.
        RecyclerView.ViewHolder holder = sounds.findViewHolderForAdapterPosition(1);
        assertNotNull(holder);
        return holder.itemView;
    }

    String customRingtone(long contactId) {
        try (Cursor cursor = app.getContentResolver().query(
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId),
                new String[]{ContactsContract.Contacts.CUSTOM_RINGTONE}, null, null, null)) {
            // The assert fails the test if the contact row is missing.
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    static TextView header(View row) {
        // contact_category is the section header in a list row and in the pinned header view.
        return row.findViewById(R.id.contact_category);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        // A toolbar with no navigation icon has no such child.
        throw new AssertionError("no navigation button");
    }

    static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds of idle plus a 10 ms sleep, about 2 s, give background threads time
        // while the main looper runs what they post. The final idle and assert fail the test if
        // the condition never holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
