/*
 * Exercises RecordActivity, opened from MainActivity's home record button, through recording in
 * segments, the five-minute cap, saving, reset and back. LoudMediaRecorder replaces Robolectric's
 * recorder so that tests set the amplitude the wave view reads and can make stop() throw. Each tap
 * of the record button toggles between recording, which adds a new temp file to mRecordFiles, and
 * stopped. run() lets the activity's timer thread and the main looper advance in real time. Saving
 * joins the AMR segments into one file under StoragePaths.rootPath, enters it in MediaStore and
 * broadcasts it.
 */
package com.media.music.ringtone.cutter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.media.music.ringtone.cutter.entity.Media;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordActivityTest.LoudMediaRecorder.class)
public class RecordActivityTest {

    /** The microphone: Robolectric's recorder, with the level the test sets. */
    @Implements(MediaRecorder.class)
    public static class LoudMediaRecorder extends ShadowMediaRecorder {
        /**
         * volatile because the values are set on the test thread and may be read from the
         * activity's timer thread.
         */
        public static volatile int amplitude;
        public static volatile boolean stopFails;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }

        /** A device's recorder throws here when no audio came in yet. */
        @Implementation
        protected void stop() {
            // When the flag is off, stop defers to Robolectric's own recorder.
            if (stopFails) {
                throw new RuntimeException("stop failed.");
            }
            super.stop();
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both fields are static, so they are reset before each test; a leftover stopFails would
        // make every later stop throw.
        LoudMediaRecorder.amplitude = 0;
        LoudMediaRecorder.stopFails = false;
    }

    private RecordActivity openRecorder() {
        // Storage is granted first so MainActivity goes on without the permission dialogs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The record button lives in the page the pager shows, so it is reached through that
        // fragment's view.
        Fragment home = main.fragmentAdapter.getItem(main.viewPager.getCurrentItem());
        home.getView().findViewById(R.id.home_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the Intent MainActivity started and launches RecordActivity with it, as the system
        // would.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RecordActivity.class, next).setup().get();
    }

    /** Runs the main looper while the recorder's timer thread works for about ms. */
    private static void run(long ms) throws InterruptedException {
        // Wall-clock time, because the timer runs on its own thread and is not driven by
        // Robolectric's looper clock.
        long end = System.currentTimeMillis() + ms;
        do {
            // The sleep gives the timer thread time to post; idle then runs those posts on the
            // main looper so the views update.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < end);
    }

    private static void tap(RecordActivity activity) throws InterruptedException {
        activity.recordButton.performClick();
        // 150 ms lets each start or stop settle before the next step.
        run(150);
    }

    /**
     * Builds a 6-byte "#!AMR\n" header followed by frames of 32 bytes each, one 0x3C byte and 31
     * fill bytes; amr(10, 1) is 6 + 10 × 32 = 326 bytes.
     */
    private static byte[] amr(int frames, int fill) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('#'); out.write('!'); out.write('A'); out.write('M'); out.write('R'); out.write('\n');
        for (int i = 0; i < frames; i++) {
            out.write(0x3C);
            for (int j = 0; j < 31; j++) {
                out.write(fill);
            }
        }
        return out.toByteArray();
    }

    private static void write(String path, byte[] bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(bytes);
        }
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void recordButtonAsksForMicrophoneThenRecordsSegmentsAndCountsTime() throws Exception {
        RecordActivity activity = openRecorder();
        activity.recordButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        // Without RECORD_AUDIO the first click only requests it, and the activity stays stopped.
        assertTrue(activity.isStopped);

        // The user taps "Allow"
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A nonzero level, so the wave view has a bar taller than zero to draw.
        LoudMediaRecorder.amplitude = 16384;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isRecording);
        assertEquals(1, activity.mRecordFiles.size());
        assertTrue(activity.mRecordFiles.get(0).startsWith(new File(StoragePaths.tempPath).getAbsolutePath()));
        assertTrue(new File(activity.mRecordFiles.get(0)).exists());
        run(1100);
        assertEquals("00:00:01", activity.timeText.getText().toString());
        // The newest bar, at index lineCount - 1, takes the height levels[5] holds for this
        // amplitude.
        assertEquals(activity.waveView.levels[5], activity.waveView.heights[activity.waveView.lineCount - 1]);
        assertEquals(app.getString(R.string.recording), activity.recordButton.getText().toString());

        tap(activity);
        assertTrue(activity.isStopped);
        // Stopping adds the segment's time to elapsedMillis, and the next segment's clock counts
        // on from there.
        assertTrue(activity.elapsedMillis >= 1100);
        tap(activity);
        // A second start opens a second temp file instead of reusing the first.
        assertEquals(2, activity.mRecordFiles.size());
        run(100);
        // The earlier segment's time is kept: the clock goes on from 1.1 s
        assertEquals("00:00:01", activity.timeText.getText().toString());
        // Stops again so the timer thread does not run on past the test.
        tap(activity);
    }

    @Test
    public void fiveMinuteCapStopsAndOffersToSave() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordActivity activity = openRecorder();
        tap(activity);
        // Earlier segments already took 5 minutes
        activity.elapsedMillis = 300_000;
        run(200);
        assertTrue(activity.isStopped);
        assertFalse(activity.isRecording);
        AlertDialog cap = latestDialog();
        assertTrue(cap.isShowing());
        assertEquals(app.getString(R.string.tip_finish_recording), shadowOf(cap).getMessage().toString());

        // The positive button of the cap dialog leads straight to the save dialog.
        cap.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog save = latestDialog();
        assertTrue(save != cap && save.isShowing());
        assertEquals(app.getString(R.string.rec_save_title), shadowOf(save).getTitle().toString());
    }

    @Test
    public void saveJoinsSegmentsIntoNamedAmrAndListsIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordActivity activity = openRecorder();
        // Six taps give three segments, each a start followed by a stop.
        tap(activity);
        tap(activity);
        tap(activity);
        tap(activity);
        // The third part stays empty, as a stop right after the start leaves it
        tap(activity);
        tap(activity);
        List<String> segments = new ArrayList<>(activity.mRecordFiles);
        // Ten frames of 1s and five frames of 2s make 326 and 166 bytes.
        byte[] first = amr(10, 1);
        byte[] second = amr(5, 2);
        write(segments.get(0), first);
        write(segments.get(1), second);
        long recorded = activity.elapsedMillis;

        shadowOf(activity).clickMenuItem(R.id.save_record);
        AlertDialog dialog = latestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("memo");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File saved = new File(StoragePaths.rootPath + "memo.amr");
        byte[] bytes = Files.readAllBytes(saved.toPath());
        // The second segment's 6-byte header is dropped when joining: 326 + 166 - 6 = 486 bytes,
        // with the first segment's last byte at index 325 and the second's first frame byte at
        // 326.
        assertEquals(first.length + second.length - 6, bytes.length);
        assertEquals(first[first.length - 1], bytes[first.length - 1]);
        assertEquals(0x3C, bytes[first.length]);
        assertEquals(2, bytes[bytes.length - 1]);
        // After a successful save the joined segments are deleted, and the empty third segment is
        // deleted as well.
        assertFalse(new File(segments.get(0)).exists() || new File(segments.get(1)).exists());
        assertFalse(new File(segments.get(2)).exists());

        try (Cursor row = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION},
                MediaStore.Audio.Media.DATA + "=?", new String[]{saved.getAbsolutePath()}, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("memo", row.getString(0));
            // The stored duration is the elapsedMillis read before the save, not a length worked
            // out from the bytes.
            assertEquals(recorded, row.getLong(1));
        }
        // The last broadcast sent must be the media update carrying the saved file's path.
        Intent update = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("com.android.action.updatemedia", update.getAction());
        assertEquals(saved.getAbsolutePath(), ((Media) update.getSerializableExtra("media")).path);
        // After saving, the clock and the elapsed time go back to zero.
        assertEquals("00:00:00", activity.timeText.getText().toString());
        assertEquals(0, activity.elapsedMillis);
    }

    @Test
    public void saveThatCannotWriteTheFileKeepsTheParts() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordActivity activity = openRecorder();
        // Four taps leave two recorded segments.
        for (int i = 0; i < 4; i++) {
            tap(activity);
        }
        shadowOf(activity).clickMenuItem(R.id.save_record);
        AlertDialog dialog = latestDialog();
        // No folder "12" exists, so the joined file cannot be opened
        ((EditText) shadowOf(dialog).getView()).setText("12/05 memo");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // When the joined file can't be opened, the save shows error_file_save and keeps both
        // segments and their files.
        assertEquals(app.getString(R.string.error_file_save), ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.mRecordFiles.size());
        assertTrue(new File(activity.mRecordFiles.get(1)).exists());
    }

    @Test
    public void saveRefusesEmptyAndTakenNames() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordActivity activity = openRecorder();
        tap(activity);
        tap(activity);
        // Creates the folder so taken.amr can be written before the activity has saved anything.
        new File(StoragePaths.rootPath).mkdirs();
        write(StoragePaths.rootPath + "taken.amr", amr(1, 0));

        // An empty name and the name of an existing file are each refused with their own toast,
        // and neither attempt touches the segments.
        for (String name : new String[]{"", "taken"}) {
            shadowOf(activity).clickMenuItem(R.id.save_record);
            AlertDialog dialog = latestDialog();
            ((EditText) shadowOf(dialog).getView()).setText(name);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getString(name.isEmpty() ? R.string.error_empty_name : R.string.error_file_exists),
                    ShadowToast.getTextOfLatestToast());
        }
        assertEquals(1, activity.mRecordFiles.size());
        assertTrue(new File(activity.mRecordFiles.get(0)).exists());
        // taken.amr keeps its length, so it was not overwritten.
        assertEquals(amr(1, 0).length, new File(StoragePaths.rootPath + "taken.amr").length());
    }

    @Test
    public void resetDropsSegmentsAndBackOffersToDiscard() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordActivity activity = openRecorder();
        tap(activity);
        // Records about one more second so the segment has time in it before reset.
        run(1000);
        tap(activity);
        File segment = new File(activity.mRecordFiles.get(0));

        shadowOf(activity).clickMenuItem(R.id.rest_record);
        assertFalse(segment.exists());
        assertTrue(activity.mRecordFiles.isEmpty());
        assertEquals(0, activity.elapsedMillis);
        assertEquals("00:00:00", activity.timeText.getText().toString());
        assertEquals(app.getString(R.string.rec_reset_hint), ShadowToast.getTextOfLatestToast());

        tap(activity);
        File second = new File(activity.mRecordFiles.get(0));
        // Back with an unsaved segment asks first; the negative button discards that segment and
        // finishes the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = latestDialog();
        assertEquals(app.getString(R.string.record_double_check), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopBeforeAnyAudioReleasesTheRecorder() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordActivity activity = openRecorder();
        // Every stop in this test throws, as a device's recorder does before any audio comes in.
        LoudMediaRecorder.stopFails = true;
        // Stopped by the record button, by reset and by save, each before audio came in
        for (int item : new int[]{0, R.id.rest_record, R.id.save_record}) {
            tap(activity);
            // Kept here because the activity drops its own reference once it releases the
            // recorder.
            MediaRecorder recorder = activity.mRecorder;
            if (item == 0) {
                activity.recordButton.performClick();
            } else {
                shadowOf(activity).clickMenuItem(item);
            }
            assertNull(activity.mRecorder);
            // The recorder ends up released even though stop threw.
            assertEquals(ShadowMediaRecorder.STATE_RELEASED, ((ShadowMediaRecorder) Shadow.extract(recorder)).getState());
            assertTrue(activity.isStopped);
        }
        // The save menu item still opens its dialog after the failed stop.
        assertEquals(app.getString(R.string.rec_save_title), shadowOf(latestDialog()).getTitle().toString());
    }

    @Test
    public void resetWhileRecordingStartsTheNextRecordingAtZero() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordActivity activity = openRecorder();
        tap(activity);
        run(1000);
        // Resets while the timer is running, about a second into the recording.
        shadowOf(activity).clickMenuItem(R.id.rest_record);
        run(150);
        tap(activity);
        run(200);
        // Whatever state reset left, elapsedMillis and the clock must read zero here, not the
        // second recorded before it.
        assertEquals(0, activity.elapsedMillis);
        assertEquals("00:00:00", activity.timeText.getText().toString());
        tap(activity);
    }
}
