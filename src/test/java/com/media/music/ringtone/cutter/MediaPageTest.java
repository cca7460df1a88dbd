/*
 * Robolectric tests of the sounds page that MainActivity's home buttons open: listing, search,
 * preview playback, the set-as roles, contact ringtones, the row menu and the app's broadcasts.
 * Each test seeds rows with addSound, and openPage starts MainActivity, waits for the background
 * loading and taps a home button. The tests then act on rows that row() lays out and check the
 * Media objects, the media store, the system settings and the contacts provider. setUp resets the
 * app's static lists and singletons so each test starts from the same state, and every tap helper
 * drains the main looper afterwards.
 */
package com.media.music.ringtone.cutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.media.music.ringtone.cutter.entity.Media;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.PreferenceUtils;
import app.data.store.ContactRepository;
import app.data.store.RingtoneRepository;
import app.permission.MediaStoreHelper;
import app.util.DurationFormatter;
import app.util.MediaPlayerHolder;

@RunWith(RobolectricTestRunner.class)
public class MediaPageTest {
    private Application app;
    /**
     * Set by openPage; the tests read its pager, adapter and started intents.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MainActivity.mediaList = null;
        MainActivity.updatedMediaList = null;
        MainActivity.contactList = null;
        // Reset to 1, the value that the create button leads to, so a leftover value from another
        // test cannot change the page.
        MediaFragment.listType = 1;
        RingtoneRepository.instance = null;
        ContactRepository.instance = null;
        MediaPlayerHolder.instance = null;
        MediaPlayerHolder.mediaPlayer = null;
        MediaStoreHelper.updatedIds = null;
        // Every sound the test writes plays for 3 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Storage access is granted up front so loading and MediaStoreHelper proceed; the rename
        // test later revokes read access to show the refusal.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Writes a sound file and inserts it into the media store as a media scanner would. */
    private long addSound(String dir, String title, String artist, String flag) throws Exception {
        // dir is relative to external storage and may be nested, such as "Music/Music Cutter";
        // mkdirs creates every missing level.
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        File file = new File(folder, title + ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[256]);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.DURATION, 3000);
        // With flag null the row is plain music; with a column such as IS_RINGTONE, IS_MUSIC is 0
        // and that column is 1.
        values.put(MediaStore.Audio.Media.IS_MUSIC, flag == null ? 1 : 0);
        if (flag != null) {
            values.put(flag, 1);
        }
        Uri uri = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // Returns the new row id; the tests rebuild content URIs from it and compare it with
        // stored ids.
        return ContentUris.parseId(uri);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts MainActivity, waits for MediaLoadTask, and taps a home page button. */
    private MediaFragment openPage(int button) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits at most 200 × 20 ms, about 4 s, for MediaLoadTask before tapping.
        for (int i = 0; i < 200 && !main.mediaLoaded; i++) {
            Thread.sleep(20);
        }
        idle();
        main.fragmentAdapter.getItem(0).getView().findViewById(button).performClick();
        idle();
        // Every home button tested here is expected to land on pager page 1.
        assertEquals(1, main.viewPager.getCurrentItem());
        return (MediaFragment) main.fragmentAdapter.getItem(1);
    }

    private View row(MediaFragment page, int position) {
        // Measures and lays out the list at 1080 × 1920 px so the layout manager binds rows;
        // calling it again after a change rebinds them, and a position not laid out gives null.
        page.mediaList.measure(1080, 1920);
        page.mediaList.layout(0, 0, 1080, 1920);
        return page.mediaList.getLayoutManager().findViewByPosition(position);
    }

    private Cursor soundRow(long id) {
        Cursor cursor = app.getContentResolver().query(ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id), null, null, null, null);
        // Fails the test if the row is gone; the caller closes the cursor.
        assertTrue(cursor.moveToFirst());
        return cursor;
    }

    private int flag(long id, String column) {
        try (Cursor cursor = soundRow(id)) {
            return cursor.getInt(cursor.getColumnIndex(column));
        }
    }

    private int resId(android.graphics.drawable.Drawable drawable) {
        // Robolectric records which resource a drawable was created from, so icons and backgrounds
        // can be compared by resource id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void homeButtonsOpenThePagesWithTitleAndBackArrow() throws Exception {
        // The create button sets listType 1 and shows the alarm_list title, and the toolbar's
        // navigation arrow goes back to page 0.
        MediaFragment page = openPage(R.id.create_btn);
        assertEquals(1, MediaFragment.listType);
        assertEquals(app.getString(R.string.alarm_list), page.toolbar.getTitle().toString());
        assertNotNull(page.toolbar.getNavigationIcon());
        ContactFragmentTest.navigationButton(page.toolbar).performClick();
        idle();
        assertEquals(0, main.viewPager.getCurrentItem());

        main.fragmentAdapter.getItem(0).getView().findViewById(R.id.home_device).performClick();
        idle();
        page = (MediaFragment) main.fragmentAdapter.getItem(1);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(2, MediaFragment.listType);
        // Compares references, not contents: type 2 must show MainActivity's own list object.
        assertTrue(page.allMedia == MainActivity.mediaList);
        assertEquals(app.getString(R.string.notification_list), page.toolbar.getTitle().toString());
        // The system back press must return to the home page as the arrow does.
        main.onBackPressed();
        idle();
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void listShowsTitleArtistDurationAndRole() throws Exception {
        // Bells carries the ringtone flag and Birds is plain, so the two rows show different
        // icons.
        addSound("Ringtones", "Bells", "Band", MediaStore.Audio.Media.IS_RINGTONE);
        addSound("Ringtones", "Birds", "Nature", null);
        MediaFragment page = openPage(R.id.create_btn);
        assertEquals(2, page.mediaAdapter.getItemCount());
        // Newest first: Birds, then Bells
        View birds = row(page, 0);
        assertEquals("Birds", ((TextView) birds.findViewById(R.id.tv_ringtone)).getText().toString());
        assertEquals("Nature", ((TextView) birds.findViewById(R.id.tv_artist)).getText().toString());
        assertEquals(DurationFormatter.format(3000), ((TextView) birds.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals(R.drawable.ic_music_note_black_24dp, resId(((ImageView) birds.findViewById(R.id.iv_ringtone)).getDrawable()));
        View bells = row(page, 1);
        assertEquals("Bells", ((TextView) bells.findViewById(R.id.tv_ringtone)).getText().toString());
        // The ringtone row gets the blue container and the phone icon; the plain row keeps the
        // music note.
        assertEquals(R.drawable.rectangle_rounded_blue, resId(bells.findViewById(R.id.fl_container).getBackground()));
        assertEquals(R.drawable.ic_phone_in_talk_black_24dp, resId(((ImageView) bells.findViewById(R.id.iv_ringtone)).getDrawable()));
    }

    @Test
    public void loadSplitsTheAppsOwnSoundsFromOthersAndMarksContactRingtones() throws Exception {
        // Contacts access is needed here so loading can read which contacts use which sound.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // A sound in the app's own folder with the artist "<unknown>".
        addSound("Music/Music Cutter", "Cut", "<unknown>", null);
        ContentValues noArtist = new ContentValues();
        noArtist.putNull(MediaStore.Audio.Media.ARTIST);
        // A second own sound whose ARTIST is cleared to null after the insert, covering a missing
        // artist as well as "<unknown>".
        app.getContentResolver().update(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                addSound("Music/Music Cutter", "Cut2", "x", null)), noArtist, null, null);
        // Outside the app's folder but with the artist RingtoneCutter, which the test expects to
        // count as one of the app's own sounds.
        addSound("Ringtones", "Made", "RingtoneCutter", null);
        long bells = addSound("Ringtones", "Bells", "Band", null);
        addSound("Ringtones", "Gone", "Band", null);
        // The row for Gone stays in the store after its file is deleted; it must not appear in
        // either list.
        new File(Environment.getExternalStorageDirectory(), "Ringtones/Gone.mp3").delete();
        long ann = TestContacts.add(app, "Ann", false);
        // The contact's ringtone is set to the content URI of Bells.
        ContactRepository.getInstance(app).setRingtone(ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, bells).toString(), String.valueOf(ann));
        // A title the user gave on an earlier run, as CooApplication finds it at start
        PreferenceUtils.put(app, "modify" + bells, "Chimes,null,null");
        // Marks Bells as modified so loading applies the saved title from the preference.
        MediaStoreHelper.markModified(new String[]{String.valueOf(bells)});

        MediaFragment page = openPage(R.id.home_device);
        // Three own sounds, Made and the two in the app's folder, show on the "My cuts" page.
        assertEquals(3, page.mediaAdapter.getItemCount());
        assertEquals("Made", MainActivity.mediaList.get(0).title);
        // The last own sound's artist, given as "<unknown>" or cleared to null above, must read as
        // the unknown_name string.
        assertEquals(app.getString(R.string.unknown_name), MainActivity.mediaList.get(2).artist);
        // Only Bells is left among the other sounds, since the file of Gone no longer exists.
        assertEquals(1, MainActivity.updatedMediaList.size());
        Media chimes = MainActivity.updatedMediaList.get(0);
        // The saved title "Chimes" replaces the store's "Bells", and the contact's ringtone marks
        // it as a contact ringtone.
        assertEquals("Chimes", chimes.title);
        assertTrue(chimes.isContactRingtone);
        // The contact's entry carries Bells' row id and the modified title.
        assertEquals((int) bells, MainActivity.contactList.get(0).ringtoneId);
        assertEquals("Chimes", MainActivity.contactList.get(0).ringtoneTitle);
    }

    @Test
    public void emptyListShowsTheEmptyText() throws Exception {
        // Nothing is seeded, so the list is empty and the page shows empty_text.
        MediaFragment page = openPage(R.id.create_btn);
        TextView empty = page.getView().findViewById(R.id.toast_message);
        assertEquals(app.getString(R.string.empty_text), empty.getText().toString());
    }

    @Test
    public void searchFiltersByTitleAndClosingRestoresTheList() throws Exception {
        addSound("Ringtones", "Bells", "Band", null);
        addSound("Ringtones", "Birds", "Nature", null);
        MediaFragment page = openPage(R.id.create_btn);
        android.view.MenuItem search = page.toolbar.getMenu().findItem(R.id.action_search);
        search.expandActionView();
        SearchView searchView = (SearchView) search.getActionView();
        // "BEL" matches "Bells" but not "Birds", so the title match ignores case.
        searchView.setQuery("BEL", false);
        assertEquals(1, page.mediaAdapter.getItemCount());
        assertEquals("Bells", page.mediaAdapter.medias.get(0).title);
        // Collapsing the search view brings back the whole list of 2.
        search.collapseActionView();
        assertEquals(2, page.mediaAdapter.getItemCount());
    }

    @Test
    public void rowIconPreviewsAndTapPauseOrEndStopsIt() throws Exception {
        addSound("Ringtones", "Bells", "Band", null);
        MediaFragment page = openPage(R.id.create_btn);
        // Each step fetches the row again through row(), since taps change which views the row
        // shows.
        row(page, 0).findViewById(R.id.iv_ringtone).performClick();
        assertTrue(MediaPlayerHolder.mediaPlayer.isPlaying());
        View playing = row(page, 0);
        assertEquals(View.VISIBLE, playing.findViewById(R.id.pb_player).getVisibility());
        assertEquals(View.VISIBLE, playing.findViewById(R.id.iv_pause).getVisibility());
        // A second tap on the icon stops it
        playing.findViewById(R.id.iv_ringtone).performClick();
        assertFalse(MediaPlayerHolder.mediaPlayer.isPlaying());
        assertEquals(View.GONE, row(page, 0).findViewById(R.id.pb_player).getVisibility());
        // The pause icon stops it
        row(page, 0).findViewById(R.id.iv_ringtone).performClick();
        assertTrue(MediaPlayerHolder.mediaPlayer.isPlaying());
        row(page, 0).findViewById(R.id.iv_pause).performClick();
        assertFalse(MediaPlayerHolder.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, row(page, 0).findViewById(R.id.iv_ringtone).getVisibility());
        // The end of the sound stops it
        row(page, 0).findViewById(R.id.iv_ringtone).performClick();
        // Runs the main looper 4 s ahead, past the 3 s set in setUp, so playback reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(MediaPlayerHolder.mediaPlayer.isPlaying());
        assertFalse(page.mediaAdapter.playing);
        assertEquals(View.GONE, row(page, 0).findViewById(R.id.iv_pause).getVisibility());
    }

    /** The user's answer in the system's "Modify system settings" screen. */
    private void writeSettings(int mode) {
        // Sets the WRITE_SETTINGS app op for this app's uid and package: MODE_ERRORED refuses,
        // MODE_ALLOWED grants.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    /** Taps a row and then an option row of the set-as dialog. */
    private void setAs(MediaFragment page, int position, int option) {
        row(page, position).performClick();
        idle();
        // The option ids are rows of the page's set-as dialog.
        page.setAsDialog.findViewById(option).performClick();
        idle();
    }

    @Test
    public void rowTapSetsRingtoneNotificationAlarmAndPlainAfterWriteSettingsAccess() throws Exception {
        long id = addSound("Ringtones", "Bells", "Band", null);
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
        MediaFragment page = openPage(R.id.create_btn);
        // Kept so the test can check that the shown Media object itself changes with each role.
        Media bells = page.shownMedia.get(0);

        // Without write-settings access the user is sent to the system screen
        writeSettings(android.app.AppOpsManager.MODE_ERRORED);
        setAs(page, 0, R.id.phoneLayout);
        // Confirming the prompt opens the system's write-settings screen and leaves the sound's
        // role unchanged.
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(bells.isRingtone);

        writeSettings(android.app.AppOpsManager.MODE_ALLOWED);
        setAs(page, 0, R.id.phoneLayout);
        assertTrue(bells.isRingtone);
        // A granted set writes the store flag and the system default, and the row's icon follows.
        assertEquals(1, flag(id, MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals(R.drawable.ic_phone_in_talk_black_24dp, resId(((ImageView) row(page, 0).findViewById(R.id.iv_ringtone)).getDrawable()));

        setAs(page, 0, R.id.notifyLayout);
        assertTrue(bells.isNotification);
        assertEquals(1, flag(id, MediaStore.Audio.Media.IS_NOTIFICATION));
        // Setting the notification role on the same sound clears its ringtone flag in the store.
        assertEquals(0, flag(id, MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION));
        assertEquals(R.drawable.ic_notifications_black_24dp, resId(((ImageView) row(page, 0).findViewById(R.id.iv_ringtone)).getDrawable()));

        setAs(page, 0, R.id.alarmLayout);
        assertTrue(bells.isAlarm);
        assertEquals(1, flag(id, MediaStore.Audio.Media.IS_ALARM));
        assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
        assertEquals(R.drawable.rectangle_rounded_green, resId(row(page, 0).findViewById(R.id.fl_container).getBackground()));
        // The toast names the title and the role.
        assertEquals("Bells is set as Alarm", ShadowToast.getTextOfLatestToast());

        setAs(page, 0, R.id.noSetLayout);
        // The plain option turns the sound back into music: isDefault, IS_MUSIC 1 and no alarm
        // flag.
        assertTrue(bells.isDefault);
        assertFalse(bells.isAlarm);
        assertEquals(1, flag(id, MediaStore.Audio.Media.IS_MUSIC));
        assertEquals(0, flag(id, MediaStore.Audio.Media.IS_ALARM));
        assertEquals(R.drawable.ic_music_note_black_24dp, resId(((ImageView) row(page, 0).findViewById(R.id.iv_ringtone)).getDrawable()));
    }

    @Test
    public void settingOneRoleLeavesTheOtherRolesOfOtherSounds() throws Exception {
        long bellsId = addSound("Ringtones", "Bells", "Band", MediaStore.Audio.Media.IS_NOTIFICATION);
        long birdsId = addSound("Ringtones", "Birds", "Nature", MediaStore.Audio.Media.IS_RINGTONE);
        addSound("Ringtones", "Drums", "Band", null);
        writeSettings(android.app.AppOpsManager.MODE_ALLOWED);
        MediaFragment page = openPage(R.id.create_btn);
        // Newest first: Drums, then Birds, then Bells.
        Media drums = page.shownMedia.get(0);
        Media birds = page.shownMedia.get(1);
        Media bells = page.shownMedia.get(2);
        setAs(page, 0, R.id.phoneLayout);
        assertTrue(drums.isRingtone);
        assertFalse(birds.isRingtone);
        assertTrue(bells.isNotification);
        // In the store too: the old ringtone is plain music again, the notification stays
        assertEquals(0, flag(birdsId, MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals(1, flag(birdsId, MediaStore.Audio.Media.IS_MUSIC));
        assertEquals(1, flag(bellsId, MediaStore.Audio.Media.IS_NOTIFICATION));
        // Bells becomes the ringtone, then Drums the notification, so Bells must end up as the
        // ringtone only.
        setAs(page, 2, R.id.phoneLayout);
        setAs(page, 0, R.id.notifyLayout);
        assertTrue(drums.isNotification);
        assertFalse(bells.isNotification);
        assertTrue(bells.isRingtone);
    }

    @Test
    public void settingASoundGoneFromTheStoreIsNoSuccess() throws Exception {
        long id = addSound("Ringtones", "Bells", "Band", null);
        writeSettings(android.app.AppOpsManager.MODE_ALLOWED);
        MediaFragment page = openPage(R.id.create_btn);
        // The row is deleted after the page has loaded, so the list still shows a sound the store
        // no longer has.
        app.getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id), null, null);
        setAs(page, 0, R.id.phoneLayout);
        assertFalse(page.shownMedia.get(0).isRingtone);
        // The failed set leaves no default ringtone in the system settings.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void contactsRowAssignsTheSoundToThePickedContacts() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        long contact = TestContacts.add(app, "Ann", false);
        long id = addSound("Ringtones", "Bells", "Band", null);
        MediaFragment page = openPage(R.id.create_btn);
        setAs(page, 0, R.id.contactLayout);
        // The contacts option opens a popup that lists the contacts.
        assertTrue(page.popupWindow.isShowing());
        View popup = page.popupWindow.getContentView();
        popup.findViewById(R.id.btn_select_all_select).performClick();
        // Confirming with nobody picked shows txt_no_contact_select and keeps the popup open.
        assertEquals(app.getString(R.string.txt_no_contact_select), ShadowToast.getTextOfLatestToast());
        assertTrue(page.popupWindow.isShowing());

        // The contact list is laid out like the sounds list so that its first row exists and can
        // be tapped to pick the contact.
        page.contactList.measure(1080, 1920);
        page.contactList.layout(0, 0, 1080, 1920);
        page.contactList.getLayoutManager().findViewByPosition(0).performClick();
        popup.findViewById(R.id.btn_select_all_select).performClick();
        idle();
        // Confirming with a contact picked closes the popup, marks the sound orange as a contact
        // ringtone and writes its URI into CUSTOM_RINGTONE.
        assertFalse(page.popupWindow.isShowing());
        Media bells = page.shownMedia.get(0);
        assertTrue(bells.isContactRingtone);
        assertEquals(R.drawable.rectangle_rounded_orange, resId(row(page, 0).findViewById(R.id.fl_container).getBackground()));
        try (Cursor cursor = app.getContentResolver().query(ContentUris.withAppendedId(
                ContactsContract.Contacts.CONTENT_URI, contact), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id).toString(),
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.CUSTOM_RINGTONE)));
        }
    }

    private void menu(MediaFragment page, int position, int item) {
        // Opens the row's overflow menu, then calls its listener with the item, as a tap on that
        // item would.
        row(page, position).findViewById(R.id.btn_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        idle();
    }

    private void rename(MediaFragment page, String name) {
        menu(page, 0, R.id.action_rename);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A media store whose publishing write fails once. */
    public static class BusyMediaProvider extends com.android.providers.media.MediaProvider {
        /**
         * Set by a test and cleared by the first update it matches, so exactly one update fails.
         */
        static boolean busy;

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Matches only updates that set IS_PENDING to 0; the equals call also copes with a
            // missing key, where getAsInteger gives null.
            if (busy && Integer.valueOf(0).equals(values.getAsInteger(MediaStore.Audio.Media.IS_PENDING))) {
                busy = false;
                throw new IllegalStateException("busy");
            }
            return super.update(uri, values, selection, selectionArgs);
        }
    }

    @Test
    public void menuRenamesWithRefusalsCutsAndDeletes() throws Exception {
        // Registers the failing provider under the media store authority so this test's resolver
        // calls reach it.
        Robolectric.setupContentProvider(BusyMediaProvider.class, MediaStore.AUTHORITY);
        long id = addSound("Ringtones", "Bells", "Band", null);
        MediaFragment page = openPage(R.id.create_btn);
        Media bells = page.shownMedia.get(0);

        // An empty name and the current name are both refused with their toasts.
        rename(page, "");
        assertEquals(app.getString(R.string.msg_filename_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        rename(page, "Bells");
        assertEquals(app.getString(R.string.title_new_name_is_duplicate), ShadowToast.getTextOfLatestToast());
        // MediaStoreHelper refuses without read access to the store
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        rename(page, "Chimes");
        // Without read access the rename changes nothing.
        assertEquals("Bells", bells.title);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Even with one failed publishing write, the rename must finish: the Media object, the
        // store row and the row text read "Chimes", and IS_PENDING ends at 0.
        BusyMediaProvider.busy = true;
        rename(page, "Chimes");
        assertEquals("Chimes", bells.title);
        assertEquals(0, flag(id, MediaStore.Audio.Media.IS_PENDING));
        try (Cursor cursor = soundRow(id)) {
            assertEquals("Chimes", cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
        }
        assertEquals("Chimes", ((TextView) row(page, 0).findViewById(R.id.tv_ringtone)).getText().toString());

        menu(page, 0, R.id.action_cut);
        Intent cut = shadowOf(main).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), cut.getComponent().getClassName());
        // The cut action starts CropActivity with the sound's id, as a string, in the "bundle"
        // extra.
        assertEquals(String.valueOf(id), cut.getBundleExtra("bundle").getString("id"));

        menu(page, 0, R.id.action_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the delete removes the file and the store row, empties the list of other
        // sounds and leaves the adapter with no rows.
        assertFalse(new File(bells.path).exists());
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
        assertTrue(MainActivity.updatedMediaList.isEmpty());
        assertEquals(0, page.mediaAdapter.getItemCount());
    }

    @Test
    public void renameBelowApi29KeepsTheLastExtension() throws Exception {
        // The file is "Bells.v2.mp3", so the title keeps its inner dot.
        addSound("Ringtones", "Bells.v2", "Band", null);
        MediaFragment page = openPage(R.id.create_btn);
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT to 28 for the rename and restores it in finally, so other tests see the
        // real value even if the rename throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            rename(page, "Chimes");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The new name keeps only the last extension, and the file is renamed in the Ringtones
        // folder.
        assertEquals("Chimes.mp3", page.shownMedia.get(0).displayName);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Ringtones/Chimes.mp3").exists());
    }

    @Test
    public void newCropAndUpdateMediaBroadcastsReachThePage() throws Exception {
        MediaFragment page = openPage(R.id.home_device);
        Media cut = new Media();
        cut.id = "77";
        cut.title = "My cut";
        cut.path = "/sdcard/cut.mp3";
        cut.isAlarm = true;
        // The new-crop broadcast with a Media extra must switch the page to tab 2 and put the cut
        // first in mediaList.
        main.sendBroadcast(new Intent("fenvaro.tools.music.ringtonemaker.action.new_crop").putExtra("newCrop", cut));
        idle();
        assertEquals(2, page.currentTab);
        assertEquals("My cut", MainActivity.mediaList.get(0).title);
        assertEquals(1, page.mediaAdapter.getItemCount());
        assertEquals("My cut", ((TextView) row(page, 0).findViewById(R.id.tv_ringtone)).getText().toString());

        Media other = new Media();
        other.id = "78";
        other.title = "Other";
        // The update-media broadcast must put its Media first in the list of other sounds.
        main.sendBroadcast(new Intent("com.android.action.updatemedia").putExtra("media", other));
        idle();
        assertEquals("Other", MainActivity.updatedMediaList.get(0).title);
    }

    @Test
    public void cutASoundReplacesEveryPageAfterTheHomePage() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two extra plain fragments sit after the home page before the tap.
        main.fragments.add(new Fragment());
        main.fragments.add(new Fragment());
        main.fragmentAdapter.notifyDataSetChanged();
        main.fragmentAdapter.getItem(0).getView().findViewById(R.id.create_btn).performClick();
        idle();
        // Opening a page replaces everything after the home page, leaving the home page and one
        // MediaFragment.
        assertEquals(2, main.fragments.size());
        assertTrue(main.fragmentAdapter.getItem(1) instanceof MediaFragment);
    }
}
