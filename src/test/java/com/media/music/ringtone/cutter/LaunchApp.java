/*
 * Starts the app the way the launcher would under Robolectric, after optionally seeding the media
 * store and contacts from files named by system properties. start() builds LaunchActivity, grants
 * whatever permissions it requested, reports the grant back, and then builds the activity it
 * started from the recorded intent. Loading runs off the main thread, so start() polls
 * MainActivity.mediaLoaded and drains the main looper before it prints the list sizes and every
 * visible text and draws the window into a PNG. The seeding helpers run first so that the loading
 * sees their rows.
 */
package com.media.music.ringtone.cutter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.AudioCutter;

/**
 * Starts the app as the launcher would: LaunchActivity asks for storage, the user taps "Allow",
 * MainActivity opens; prints the texts the screen shows and writes a PNG screenshot.
 * <p>
 * mvn -o test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Daudio=DIR]
 * [-Dcontacts=FILE] [-Dshot=out.png]
 * <p>
 * audio: a folder whose sound files (mp3, wav, amr, 3gp, ...) are copied into the device's Music
 * folder and go into the media store;
 * contacts: a text file with one "name,phone" per line that goes into the contacts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class LaunchApp {

    /**
     * A JUnit test only so that Robolectric can host the run; its one failing check is that
     * LaunchActivity starts some activity.
     */
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // When a property is not set, getProperty gives null and each helper returns at once, so a
        // bare run starts with empty stores.
        addSounds(app, System.getProperty("audio"));
        addContacts(app, System.getProperty("contacts"));

        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowActivity shadowLaunch = shadowOf(launch.get());
        ShadowActivity.PermissionsRequest request = shadowLaunch.getLastRequestedPermission();
        // The request is null when LaunchActivity asked for nothing; the run then goes straight to
        // the activity it started.
        if (request != null) {
            System.out.println("LaunchActivity asks for: " + String.join(", ", request.requestedPermissions));
            // The user taps "Allow"
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // Sized to the request, with every entry GRANTED, so any number of requested
            // permissions is reported as allowed.
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            launch.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            System.out.println("Allowed.");
        }
        // The shadow hands out the intent LaunchActivity passed to startActivity; null means
        // neither branch opened anything.
        Intent next = shadowLaunch.getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("LaunchActivity opened nothing");
        }
        // LaunchActivity is torn down before the next activity is built, so only one activity is
        // live while the screen is read.
        launch.pause().stop().destroy();

        // The class comes from the started intent and is built with that same intent, so whatever
        // LaunchActivity targets opens with its extras.
        ActivityController<Activity> controller = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        Activity activity = controller.get();
        // Let the background loading (MediaLoadTask sets mediaLoaded at its end) reach the screen
        for (int i = 0; i < 400; i++) {
            // Only MainActivity sets the flag, so any other screen waits the full 400 × 25 ms,
            // about 10 s, and then goes on.
            if (activity instanceof MainActivity && ((MainActivity) activity).mediaLoaded) {
                break;
            }
            Thread.sleep(25);
        }
        // Runs the work that the loading posted to the main thread, such as list updates, so the
        // texts and screenshot show it.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        // These static lists stay null until loading fills them, so size() prints 0 for them
        // instead of failing.
        System.out.println("Sounds loaded: " + size(MainActivity.mediaList) + " made here, "
                + size(MainActivity.updatedMediaList) + " others; contacts loaded: "
                + size(MainActivity.contactList));
        System.out.println("Texts on screen:");
        // The decor view holds the whole window, so both the texts and the screenshot include
        // toolbars as well as content.
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }

        String shot = System.getProperty("shot", "screenshot.png");
        // "-Dshot=" with no value would name an empty path, so it falls back to the default file
        // name as well.
        if (shot.isEmpty()) {
            shot = "screenshot.png";
        }
        // The bitmap takes the laid-out size of the decor view; createBitmap throws if either side
        // is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(shot).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    /**
     * Treats a list that loading never filled as empty.
     */
    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * Depth-first and in child order, so texts print top-down as laid out; a view that is
     * INVISIBLE or GONE hides its whole subtree.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Copies each sound file of the folder into the device's Music folder and puts it into the media store. */
    private static void addSounds(Application app, String dir) throws Exception {
        if (dir == null || dir.isEmpty()) {
            return;
        }
        // listFiles gives null when the path is not a readable directory, which is reported as a
        // missing folder.
        File[] files = new File(dir).listFiles();
        if (files == null) {
            throw new IllegalArgumentException("No folder " + dir);
        }
        // Files go into a Music folder under the emulated external storage, where a media scan
        // would find them.
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        int added = 0;
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // Skips subfolders, names without a dot, and names whose only dot is first, such as
            // ".nomedia" (dot at 0).
            if (!file.isFile() || dot <= 0) {
                continue;
            }
            // Lowercases with Locale.US so that "SONG.MP3" maps to "mp3" under any default locale;
            // an unknown extension gives null and the file is skipped.
            String mime = mimeType(name.substring(dot + 1).toLowerCase(Locale.US));
            if (mime == null) {
                continue;
            }
            File copy = new File(music, name);
            // REPLACE_EXISTING lets a second run with the same folder overwrite the earlier copies
            // instead of failing.
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DATA, copy.getAbsolutePath());
            // Cuts only the last extension: "My.Song.mp3" gets the title "My.Song".
            values.put(MediaStore.Audio.Media.TITLE, name.substring(0, dot));
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Audio.Media.MIME_TYPE, mime);
            values.put(MediaStore.Audio.Media.DURATION, durationOf(copy));
            // Marks the row as plain music rather than as a ringtone, notification or alarm.
            values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
            app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            added++;
        }
        System.out.println("Sounds put into the media store: " + added);
    }

    private static String mimeType(String extension) {
        switch (extension) {
            case "mp3":
                return "audio/mpeg";
            case "wav":
                return "audio/x-wav";
            case "amr":
                return "audio/amr";
            case "3gp":
                return "audio/3gpp";
            case "m4a":
            case "aac":
            case "ogg":
            case "flac":
                return "audio/*";
            default:
                return null;
        }
    }

    /** Milliseconds, as the app's cutter reads them (MP3, AMR, WAV); other formats report 0. */
    private static long durationOf(File file) {
        // An IOException gives 0, so one file the cutter cannot read still goes into the store
        // instead of stopping the run.
        try {
            return new AudioCutter(file).getDurationMs();
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    /** Puts each "name,phone" line of the file into the contacts. */
    private static void addContacts(Application app, String path) throws Exception {
        if (path == null || path.isEmpty()) {
            return;
        }
        int added = 0;
        for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
            // A limit of 2 keeps later commas in the phone: "Ann,12,34" gives the name "Ann" and
            // the phone "12,34"; a line without a comma has no phone.
            String[] parts = line.split(",", 2);
            String name = parts[0].trim();
            // Blank lines and lines with an empty name are skipped and not counted.
            if (name.isEmpty()) {
                continue;
            }
            String phone = parts.length > 1 ? parts[1].trim() : "";
            ArrayList<ContentProviderOperation> ops = TestContacts.namedContact(name);
            if (!phone.isEmpty()) {
                // Back reference 0 takes the row id produced by the first operation in ops, so the
                // phone row attaches to whatever that operation inserts.
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                        .build());
            }
            // One batch per contact, so each contact's rows are applied together.
            app.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            // Counts contacts, whether or not they have a phone.
            added++;
        }
        System.out.println("Contacts put into the contacts: " + added);
    }
}
