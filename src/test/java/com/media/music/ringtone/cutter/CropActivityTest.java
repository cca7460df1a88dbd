/*
 * Exercises CropActivity, the cutter. It opens a sound from a bundle, lets the user pick a part
 * with startBar and endBar in milliseconds, plays that part, and on save cuts the file on frame or
 * sample bounds into StoragePaths.rootPath. The saved cut is inserted into the media store with
 * its duration and role flags, set as the default ringtone or alarm or as a contact's ringtone,
 * and announced by a new_crop broadcast that carries a Media. The sample sounds are built in
 * memory, so the expected bytes and durations can be computed exactly, while ShadowMediaPlayer
 * supplies playback. Before writing, saving checks the name, the write-settings access and, for a
 * contact, the contacts grant.
 */
package com.media.music.ringtone.cutter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.media.music.ringtone.cutter.entity.Media;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.data.store.ContactRepository;
import app.data.store.RingtoneRepository;
import app.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Storage is granted for every test, while the contacts grant is asked for during a save.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RingtoneRepository.instance = null;
        ContactRepository.instance = null;
    }

    @After
    public void tearDown() {
        // The field is static, so a test that turns banner fill on must not leave it on for the
        // next.
        AdView.fillForTest = false;
    }

    /** 100 MPEG-1 layer III frames, 128 kbit/s at 44.1 kHz: 417 bytes and 26.122 ms each. */
    private static byte[] mp3() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < 100; i++) {
            byte[] frame = new byte[417];
            // Every frame has the same header and length, so frame n starts at byte 417 × n.
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            // The frame index in byte 4 makes each frame's bytes unique, so a byte comparison
            // shows exactly which frames were copied.
            frame[4] = (byte) i;
            out.write(frame, 0, frame.length);
        }
        return out.toByteArray();
    }

    /** AMR-NB 12.2 kbit/s: the 6-byte header, then 100 frames of 32 bytes, 20 ms each. */
    private static byte[] amr() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("#!AMR\n".getBytes(), 0, 6);
        for (int i = 0; i < 100; i++) {
            byte[] frame = new byte[32];
            // Every frame has the same first byte and 32 bytes, so frame n sits at offset 6 + 32 ×
            // n.
            frame[0] = 0x3C;
            // The frame index makes each frame's bytes unique for the comparisons below.
            frame[1] = (byte) i;
            out.write(frame, 0, frame.length);
        }
        return out.toByteArray();
    }

    /** 2 s of 16-bit mono PCM at 8 kHz; sample n holds n. */
    private static byte[] wav() {
        // 16000 samples at 8000 per second make 2 s, and as 16-bit mono each sample takes 2 bytes,
        // so 32000 data bytes follow the 44-byte header.
        int samples = 16000;
        byte[] bytes = new byte[44 + samples * 2];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(bytes).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts the file minus its first 8 bytes, which is 36 header bytes plus the
        // data.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        // This is a 16-byte fmt chunk: format 1 (PCM), 1 channel, 8000 samples per second, 16000
        // bytes per second, 2-byte blocks and 16 bits per sample.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000)
                .putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // Values 0 to 15999 fit in a short, so sample n reads back as n and shows exactly
            // where a cut begins.
            b.putShort((short) i);
        }
        return bytes;
    }

    private File sound(String name, byte[] bytes) throws Exception {
        File file = new File(app.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** Opens the cutter as MediaFragment.openCropper does. */
    private CropActivity open(File file, String title) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFlag", true);
        bundle.putString("path", file.getAbsolutePath());
        bundle.putString("id", "1");
        bundle.putString("title", title);
        bundle.putString("artist", "Tester");
        Intent intent = new Intent(app, CropActivity.class);
        // The data uri carries the plain path as well as the bundle.
        intent.setData(Uri.parse(file.getAbsolutePath()));
        intent.putExtra("bundle", bundle);
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    private static void setPart(CropActivity activity, int startMs, int endMs) {
        // Progress values are milliseconds, since the end bar's maximum is the sound's duration.
        activity.startBar.setProgress(startMs);
        activity.endBar.setProgress(endMs);
    }

    /** Taps save and confirms the name. */
    private static void save(CropActivity activity, String name) {
        activity.findViewById(R.id.saveBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ContentValues mediaRow(String path) {
        // Finds the media row by its DATA path and copies every column, so the test can read the
        // duration, the flags and the id.
        try (Cursor c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Audio.Media.DATA + "=?", new String[]{path}, null)) {
            assertTrue(c.moveToFirst());
            ContentValues values = new ContentValues();
            android.database.DatabaseUtils.cursorRowToContentValues(c, values);
            return values;
        }
    }

    private Media lastNewCrop() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast must be the new_crop action, and its extra is the saved cut as a
        // Media.
        Intent intent = sent.get(sent.size() - 1);
        assertEquals("fenvaro.tools.music.ringtonemaker.action.new_crop", intent.getAction());
        return (Media) intent.getSerializableExtra("newCrop");
    }

    @Test
    public void showsTitleAndLengthAndPlaysTheChosenPart() throws Exception {
        File file = sound("Bells.mp3", mp3());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(2612, 0));
        CropActivity activity = open(file, "Bells");
        assertEquals("Bells", ((TextView) activity.findViewById(R.id.song_title)).getText().toString());
        // 2612 ms shows as 0:02, in whole seconds rounded down.
        assertEquals("0:02", ((TextView) activity.findViewById(R.id.song_duration)).getText().toString());
        assertEquals(2612, activity.endBar.getMax());

        setPart(activity, 1000, 2000);
        assertEquals("0:01", ((TextView) activity.findViewById(R.id.start_tv)).getText().toString());
        assertEquals("0:02", ((TextView) activity.findViewById(R.id.end_tv)).getText().toString());
        activity.findViewById(R.id.cropPlay).performClick();
        assertTrue(activity.player.isPlaying());
        // The player's position follows the looper clock, so 500 ms from the start at 1000 reaches
        // 1500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1500, activity.player.getCurrentPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Another 500 ms reaches the end of the part at 2000, where playback stops.
        assertFalse(activity.player.isPlaying());
    }

    @Test
    public void modeRowsChooseTheRoleAndTheContactRowPicksAContact() throws Exception {
        CropActivity activity = open(sound("Bells.amr", amr()), "Bells");
        View ringtone = activity.findViewById(R.id.phoneLayout);
        View alarm = activity.findViewById(R.id.alarmLayout);
        View contact = activity.findViewById(R.id.contactLayout);
        assertEquals(CropActivity.defaultMode, activity.mode);
        // The ringtone row is the one selected in defaultMode.
        assertTrue(ringtone.isSelected());

        alarm.performClick();
        assertEquals(1, activity.mode);
        assertTrue(alarm.isSelected() && !ringtone.isSelected());

        contact.performClick();
        assertEquals(3, activity.mode);
        // The contact row starts ContactActivity for result 101, and the reply fills contactText
        // and selectedContactId.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ContactActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(101, picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, 101,
                new Intent().putExtra("contactID", "7").putExtra("contactName", "Ann"));
        assertEquals("Ann", activity.contactText.getText().toString());
        assertEquals("7", activity.selectedContactId);

        // A second tap leaves mode 3 and forgets the contact
        contact.performClick();
        // A second tap on the contact row goes back to defaultMode and drops the contact.
        assertEquals(CropActivity.defaultMode, activity.mode);
        assertEquals("", activity.contactText.getText().toString());
        assertNull(activity.selectedContactId);
    }

    @Test
    public void saveCutsAmrOnFrameBoundsAndMakesItTheContactsRingtone() throws Exception {
        ContentValues person = new ContentValues();
        // A raw contact with no account. Its id, the last segment of the returned uri, is used as
        // the contact id the picker returns.
        person.putNull(ContactsContract.RawContacts.ACCOUNT_NAME);
        Uri raw = app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, person);
        String contactId = raw.getLastPathSegment();

        byte[] source = amr();
        CropActivity activity = open(sound("Voice.amr", source), "Voice");
        // At 20 ms a frame, 1000 ms is frame 50 and 1500 ms is frame 75, so frames 50 to 74 are
        // kept.
        setPart(activity, 1000, 1500);
        activity.findViewById(R.id.contactLayout).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 101,
                new Intent().putExtra("contactID", contactId).putExtra("contactName", "Ann"));
        save(activity, "Voice part");
        // The save waits for the contacts grant; the user taps "Allow"
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_CONTACTS));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Granting alone does not call the activity back, so the result is passed by hand with one
        // grant for each of the two permissions requested.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        File out = new File(StoragePaths.rootPath, "Voice part.amr");
        byte[] bytes = Files.readAllBytes(out.toPath());
        // the header, then frames 50 to 74 as they were
        assertEquals(6 + 25 * 32, bytes.length);
        assertArrayEquals(Arrays.copyOf(source, 6), Arrays.copyOf(bytes, 6));
        assertArrayEquals(Arrays.copyOfRange(source, 6 + 50 * 32, 6 + 75 * 32), Arrays.copyOfRange(bytes, 6, bytes.length));

        ContentValues row = mediaRow(out.getAbsolutePath());
        // 25 frames of 20 ms make 500 ms, and a contact's ringtone is also flagged as a ringtone.
        assertEquals(500, (int) row.getAsInteger(MediaStore.Audio.Media.DURATION));
        assertEquals(1, (int) row.getAsInteger(MediaStore.Audio.Media.IS_RINGTONE));
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                row.getAsLong(MediaStore.Audio.Media._ID));
        try (Cursor c = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.CUSTOM_RINGTONE},
                ContactsContract.Contacts._ID + "=?", new String[]{contactId}, null)) {
            assertTrue(c.moveToFirst());
            // The contact's custom ringtone is the uri of the new media row.
            assertEquals(uri.toString(), c.getString(0));
        }
        Media media = lastNewCrop();
        assertEquals(out.getAbsolutePath(), media.path);
        // The broadcast Media carries both ringtone flags, and the activity finishes once the save
        // is done.
        assertTrue(media.isRingtone && media.isContactRingtone);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsItsLayoutOnceLoaded() throws Exception {
        File file = sound("Bells.amr", amr());
        // No fill: the banner's place stays hidden
        assertEquals(View.GONE, open(file, "Bells").adLayout.getVisibility());
        AdView.fillForTest = true;
        CropActivity activity = open(file, "Bells");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
        // The loaded banner is the layout's first child.
        assertEquals(activity.adView, activity.adLayout.getChildAt(0));
    }

    @Test
    public void cutOfMyCutsIsAnMp3OnFrameBoundsListedThereAsTheNewRingtone() throws Exception {
        // An earlier cut (in the folder MediaLoadTask lists as "My cuts"), without artist, that is
        // the ringtone now
        byte[] source = mp3();
        File song = new File(Environment.getExternalStorageDirectory(), "Music/Music Cutter/Song.mp3");
        song.getParentFile().mkdirs();
        Files.write(song.toPath(), source);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, song.getAbsolutePath());
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        // With IS_RINGTONE 1 and no ARTIST column, the earlier cut is the current ringtone and has
        // no artist.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, 1);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Waits up to 200 × 20 ms for MainActivity's load, and the idle then delivers its results.
        for (int i = 0; i < 200 && !main.mediaLoaded; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        main.fragmentAdapter.getItem(0).getView().findViewById(R.id.home_device).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MediaFragment page = (MediaFragment) main.fragmentAdapter.getItem(1);
        // The list is measured and laid out by hand so that it binds row 0, the Song entry.
        page.mediaList.measure(1080, 1920);
        page.mediaList.layout(0, 0, 1080, 1920);
        page.mediaList.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Runs the menu's click listener with the cut item, and the activity it starts is then
        // built from that very intent.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_cut));
        CropActivity activity = Robolectric.buildActivity(CropActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        setPart(activity, 1000, 2000);
        save(activity, "Song part");

        File out = new File(StoragePaths.rootPath, "Song part.mp3");
        // frames 38 (from 0.993 s) to 76 (to 2.011 s)
        assertArrayEquals(Arrays.copyOfRange(source, 38 * 417, 77 * 417), Files.readAllBytes(out.toPath()));
        ContentValues row = mediaRow(out.getAbsolutePath());
        // 39 frames × 26.122 ms = 1018.8 ms, stored as 1018.
        assertEquals(1018, (int) row.getAsInteger(MediaStore.Audio.Media.DURATION));
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                row.getAsLong(MediaStore.Audio.Media._ID));
        // The cut becomes the phone's default ringtone, and the old song loses its IS_RINGTONE
        // flag.
        assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals(0, (int) mediaRow(song.getAbsolutePath()).getAsInteger(MediaStore.Audio.Media.IS_RINGTONE));
        // MainActivity's new_crop receiver lists it first with the ringtone role chosen
        assertEquals(out.getAbsolutePath(), page.shownMedia.get(0).path);
        assertEquals(2, page.mediaAdapter.getItemCount());
        // The page lists 2 items with the new cut first and switches to tab 3.
        assertEquals(3, page.currentTab);

        // Back in front, MainActivity reloads its lists: the cut stays in "My cuts"
        main.mediaLoaded = false;
        controller.pause().resume();
        for (int i = 0; i < 200 && !main.mediaLoaded; i++) {
            Thread.sleep(20);
        }
        assertEquals(out.getAbsolutePath(), MainActivity.mediaList.get(0).path);
    }

    @Test
    public void wavIsCutOnSampleBoundsWithItsHeaderFixedAndBecomesTheAlarm() throws Exception {
        CropActivity activity = open(sound("Beep.wav", wav()), "Beep");
        // At 8000 samples per second, 500 ms is sample 4000 and 1500 ms is sample 12000, so
        // samples 4000 to 11999 are kept: 8000 samples, 16000 bytes.
        setPart(activity, 500, 1500);
        activity.findViewById(R.id.alarmLayout).performClick();
        save(activity, "Beep part");

        File out = new File(StoragePaths.rootPath, "Beep part.wav");
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(Files.readAllBytes(out.toPath()))
                .order(java.nio.ByteOrder.LITTLE_ENDIAN);
        assertEquals(44 + 16000, b.capacity());
        // The header is rewritten for the new length, with RIFF size 36 + 16000 and data size
        // 16000, while the rate stays 8000.
        assertEquals(36 + 16000, b.getInt(4));
        assertEquals(8000, b.getInt(24));
        assertEquals(16000, b.getInt(40));
        // The first kept sample holds 4000 and the last holds 11999, so the cut falls on exact
        // sample bounds.
        assertEquals(4000, b.getShort(44));
        assertEquals(11999, b.getShort(b.capacity() - 2));
        ContentValues row = mediaRow(out.getAbsolutePath());
        // 8000 samples at 8000 per second make 1000 ms.
        assertEquals(1000, (int) row.getAsInteger(MediaStore.Audio.Media.DURATION));
        assertEquals(1, (int) row.getAsInteger(MediaStore.Audio.Media.IS_ALARM));
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                row.getAsLong(MediaStore.Audio.Media._ID));
        // The alarm mode makes the cut the default alarm and flags the broadcast Media as an
        // alarm.
        assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
        assertTrue(lastNewCrop().isAlarm);
    }

    @Test
    public void badOrEmptyNameIsRefusedAndNoWriteSettingsAccessLeadsToItsScreen() throws Exception {
        CropActivity activity = open(sound("Bells.amr", amr()), "Bells");
        // Each refused name only shows a toast and the activity stays open, so the same activity
        // can save again.
        save(activity, "");
        assertEquals(app.getString(R.string.msg_filename_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        save(activity, "a/b");
        assertEquals(app.getString(R.string.msg_filename_is_not_valid), ShadowToast.getTextOfLatestToast());

        // With the app-op errored, the app may not write system settings.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        save(activity, "Good");
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.text_write_settings_permission), shadowOf(ask).getTitle().toString());
        // Confirming opens the system screen for write-settings access, started for a result.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertFalse(activity.isFinishing());
        // The activity stays open and nothing is written while the access is missing.
        assertFalse(new File(StoragePaths.rootPath, "Good.amr").exists());
    }
}
