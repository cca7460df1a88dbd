/*
 * Drives MainActivity's storage permission flow into the dialogs PermissionHelper shows when the
 * user refuses. Each test starts MainActivity, which has already asked for storage by the end of
 * setup. refuse() sets whether Android would show a rationale, feeds a denial back under the same
 * request code, and returns the dialog that appears. With a rationale the dialog offers Retry,
 * which asks again; without one it offers the app's settings page or Cancel, and cancelling
 * storage finishes the activity. A refused contacts request shows a settings dialog too, but
 * leaves the activity open.
 */
package com.media.music.ringtone.cutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.permission.PermissionHelper;

/** Storage refused in MainActivity: PermissionHelper's rationale and go-to-settings dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    /**
     * Two denials, used as the grant results for both the storage and the contacts requests.
     */
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ShadowActivity shadowMain;

    @Before
    public void startWithoutStorage() {
        // dialogRefs is static, so without this its entries would carry over from one test to the
        // next.
        PermissionHelper.dialogRefs.clear();
        // setup() runs onCreate through onResume; by then MainActivity has requested storage, and
        // refuse() reads that request back.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        shadowMain = shadowOf(main);
    }

    private AlertDialog refuse(boolean rationale) {
        // The rationale flag picks the dialog: true gives the Retry dialog, false the settings
        // dialog.
        for (String permission : PermissionHelper.storagePermissions) {
            shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permission, rationale);
        }
        ShadowActivity.PermissionsRequest request = shadowMain.getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, DENIED);
        // Empties the queue of started activities so that a later getNextStartedActivity returns
        // only what a dialog button starts.
        while (shadowMain.getNextStartedActivity() != null) {
            // drops the permission request screens started so far
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rationaleDialogRetryAsksAgain() {
        ShadowActivity.PermissionsRequest first = shadowMain.getLastRequestedPermission();
        // The storage request uses 257, and a retry must use the same code.
        assertEquals(257, first.requestCode);
        AlertDialog dialog = refuse(true);
        assertEquals(main.getString(R.string.permission_storage_rationale),
                shadowOf(dialog).getMessage().toString());
        assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest again = shadowMain.getLastRequestedPermission();
        // A new request object proves Retry asked again, rather than the first request still being
        // the latest.
        assertNotSame(first, again);
        assertEquals(257, again.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, again.requestedPermissions[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void recreatedWhileTheDialogShowsAsksAgain() {
        refuse(true);
        // recreate() destroys the activity and runs a new onCreate while the rationale dialog is
        // open; the new instance must still make its own storage request.
        MainActivity again = controller.recreate().get();
        assertNotNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void settingsDialogOpensTheAppsSettingsPage() {
        AlertDialog dialog = refuse(false);
        assertEquals(main.getString(R.string.permission_storage_settings),
                shadowOf(dialog).getMessage().toString());
        assertEquals("Go to settings", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowMain.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI names this app's own package, so settings opens this app's details page.
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
        // Not a new task, so the result comes back when the user returns
        assertEquals(0, settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Going to settings keeps MainActivity alive, unlike Cancel.
        assertFalse(main.isFinishing());
    }

    @Test
    public void cancellingStorageFinishesTheActivity() {
        AlertDialog dialog = refuse(false);
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void otherCodesAreLeftAloneAndRefusedContactsKeepTheActivity() {
        // A request code MainActivity does not handle produces no dialog at all.
        main.onRequestPermissionsResult(300, PermissionHelper.storagePermissions, DENIED);
        assertNull(ShadowAlertDialog.getLatestDialog());

        // The storage handler passes 259 on to the contacts handler
        main.onRequestPermissionsResult(259, PermissionHelper.contactPermissions, DENIED);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(main.getString(R.string.permission_contacts_settings), shadowOf(dialog).getMessage().toString());
        // Cancel on the contacts dialog closes it without finishing the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(main.isFinishing());
    }
}
