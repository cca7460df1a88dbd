/*
 * Exercises ContactActivity, the contact picker that CropActivity starts for result code 101, over
 * contacts added by TestContacts. The activity asks for the contact permissions on creation and
 * builds its adapter only once they are held. It then loads photos on AppExecutors.executor and
 * posts each one to its row, marking bitmapLoaded by adapter position. A tap on a row sets result
 * 101 with the contact's id and name and finishes, while the back control finishes with no result.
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
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import app.data.store.ContactRepository;
import app.permission.PermissionHelper;
import app.storage.AppExecutors;
import app.ui.adapter.ContactPickerAdapter;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the repository singleton makes each test read only the contacts it added
        // itself.
        ContactRepository.instance = null;
    }

    @Test
    public void pickerListsContactsWithPhotosAndReturnsTheTappedOne() throws Exception {
        TestContacts.add(app, "Bob", false);
        long annaId = TestContacts.add(app, "Anna", true);
        ActivityController<ContactActivity> controller =
                Robolectric.buildActivity(ContactActivity.class).setup();
        ContactActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PermissionHelper.contactPermissions, request.requestedPermissions);
        // The permission is not yet held, so no adapter has been built.
        assertNull(activity.adapter);

        // The user taps "Allow"; the picker fills when it comes back to the front
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Pausing and resuming plays the return from the system dialog, and the resume sees the
        // grant and fills the list.
        controller.pause().resume();
        RecyclerView list = activity.recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        // Anna ends up at position 0 even though Bob was added first.
        assertEquals(2, list.getAdapter().getItemCount());
        // Photos load in the background and reach the row on the main thread
        for (int i = 0; i < 100 && !activity.adapter.bitmapLoaded.get(0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ContactPickerAdapter.ContactViewHolder anna =
                (ContactPickerAdapter.ContactViewHolder) list.findViewHolderForAdapterPosition(0);
        assertNotNull(anna);
        assertEquals("Anna", anna.nameView.getText().toString());
        assertEquals("A", anna.sectionView.getText().toString());
        assertTrue(anna.photoView.getDrawable() instanceof BitmapDrawable);

        anna.itemLayout.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // 101 is the code that CropActivity's picker request waits for, and the id comes back as a
        // string extra.
        assertEquals(101, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(String.valueOf(annaId), result.getStringExtra("contactID"));
        assertEquals("Anna", result.getStringExtra("contactName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRowReusedBeforeAPhotoArrivesKeepsItsOwnContactsPicture() throws Exception {
        // Sorted, these nine fill positions 0 to 8 with Ada at 1, and Zoe, the only one with a
        // photo, falls at 9, off screen.
        for (String name : "Abe Ada Al Amy Ann Ava Axel Ben Bo".split(" ")) {
            TestContacts.add(app, name, false);
        }
        TestContacts.add(app, "Zoe", true);
        shadowOf(app).grantPermissions(PermissionHelper.contactPermissions);
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Finishes the loads for the rows already on screen, so Zoe's is the only load the rebinds
        // below start.
        finishPhotoLoads();
        ContactPickerAdapter.ContactViewHolder row = (ContactPickerAdapter.ContactViewHolder)
                activity.recyclerView.findViewHolderForAdapterPosition(1);
        // Ada's row is scrolled down to Zoe, off screen so far, and back before her photo is in
        assertFalse(activity.adapter.bitmapLoaded.get(9));
        // Binding position 9 starts Zoe's photo load for this holder, and binding 1 right after
        // reuses the same holder for Ada before that load ends.
        activity.adapter.onBindViewHolder(row, 9);
        activity.adapter.onBindViewHolder(row, 1);
        finishPhotoLoads();
        assertTrue(activity.adapter.bitmapLoaded.get(9));
        assertEquals("Ada", row.nameView.getText().toString());
        // Zoe's photo did load, yet it must not land on the holder now showing Ada, who has no
        // photo.
        assertFalse(row.photoView.getDrawable() instanceof BitmapDrawable);
    }

    /** Waits for the background photo loads and lets their results reach the rows. */
    static void finishPhotoLoads() throws InterruptedException {
        // shutdown lets queued loads finish but accepts no new ones, and awaitTermination fails
        // the test if they take over 5 s. A shut-down executor cannot take tasks again, so the
        // field is dropped, and the idle then delivers the results the loads posted.
        AppExecutors.executor.shutdown();
        assertTrue(AppExecutors.executor.awaitTermination(5, TimeUnit.SECONDS));
        AppExecutors.executor = null;
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backControlLeavesWithoutResult() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // The back control finishes without setting a result, so the code is RESULT_CANCELED.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
