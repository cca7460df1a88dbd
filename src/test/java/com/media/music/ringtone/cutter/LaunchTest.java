/*
 * Checks the first start end to end: a sound row is put into the media store, LaunchActivity's
 * storage request is answered with grants, and the test follows the started intent into
 * MainActivity. It then checks that the home page's buttons have click listeners, waits for the
 * background media loading, finds the seeded sound among the sounds the app did not make, and taps
 * "My cuts" to reach the sounds page on the pager.
 */
package com.media.music.ringtone.cutter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.media.music.ringtone.cutter.entity.Media;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.permission.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void grantedStorageOpensHomePageWithWiredButtonsAndLoadsSounds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file only has to exist at the path the row names; its content is 64 zero bytes.
        File sound = new File(app.getExternalFilesDir(null), "Bells.mp3");
        try (FileOutputStream out = new FileOutputStream(sound)) {
            out.write(new byte[64]);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, sound.getAbsolutePath());
        values.put(MediaStore.Audio.Media.TITLE, "Bells");
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, "Bells.mp3");
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.DURATION, 3000);
        // No IS_MUSIC value is given here, unlike the rows MediaPageTest inserts.
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowActivity shadowLaunch = shadowOf(launch.get());
        ShadowActivity.PermissionsRequest request = shadowLaunch.getLastRequestedPermission();
        // The request must match PermissionHelper.storagePermissions exactly, in order.
        assertArrayEquals(PermissionHelper.storagePermissions, request.requestedPermissions);

        // The user taps "Allow"
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // The result array has exactly two entries, which matches the two permissions that
        // storagePermissions is expected to hold.
        launch.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent next = shadowLaunch.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // LaunchActivity must finish itself once it has started MainActivity.
        assertTrue(launch.get().isFinishing());

        // Built with the captured intent so MainActivity gets what LaunchActivity sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Fragment page = main.fragmentAdapter.getItem(main.viewPager.getCurrentItem());
        assertTrue(page instanceof MainFragment);
        for (int id : new int[]{R.id.create_btn, R.id.home_device, R.id.home_record,
                R.id.recorder_btn, R.id.setting_btn}) {
            assertTrue(page.getView().findViewById(id).hasOnClickListeners());
        }

        // MediaLoadTask runs in the background and sets mediaLoaded when the lists are filled
        for (int i = 0; i < 200 && !main.mediaLoaded; i++) {
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.mediaLoaded);
        assertNotNull(MainActivity.contactList);
        boolean found = false;
        for (Media media : MainActivity.updatedMediaList) {
            // Keeps scanning after a match; any row titled "Bells" in the list of other sounds
            // passes.
            found |= "Bells".equals(media.title);
        }
        assertTrue(found);

        // "My cuts" opens the sounds page as the pager's second page
        page.getView().findViewById(R.id.home_device).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.fragmentAdapter.getItem(1) instanceof MediaFragment);
    }
}
