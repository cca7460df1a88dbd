/*
 * Runs runtime permission requests for storage, audio and contacts through requestWithDialog, and
 * separately styles an activity's status bar. A request either runs confirm once the permissions
 * are granted, asks the system for them, or shows a non-cancelable dialog offering a retry or the
 * app's settings page. An open dialog is tracked in dialogRefs under a key of activity and request
 * code; each dialog button runs a runnable built from that key, and while the entry stays, further
 * calls with that key act only once permissions are granted. Each permission group has a main
 * request code for system prompts and an alt code for the settings return.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.media.music.ringtone.cutter.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PermissionHelper {
    /**
     * Keys are the activity's local class name, its identity hash and the request code, e.g.
     * "MainActivity12345678257", so a recreated activity is not blocked by the entry of the one it
     * replaced. Weak references let a dialog be collected while its entry remains.
     */
    public static Map<String, WeakReference<Dialog>> dialogRefs = new HashMap<>();

    /**
     * DismissThenFinishListener compares against this exact array object, so storage requests must
     * pass this constant, not an equal copy.
     */
    public static final String[] storagePermissions = new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] audioPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
    public static final String[] contactPermissions = new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS};

    /**
     * Returns false for a null activity, a code other than mainRequestCode or altRequestCode, or
     * whenever a dialog entry exists for the key, even when confirm ran; true after running
     * confirm directly, starting the system prompt or showing a dialog. A null grantResults makes
     * it check live permission state and allows the system prompt.
     */
    public static boolean requestWithDialog(int requestCode, int mainRequestCode, int altRequestCode, int[] grantResults, final Activity activity, Runnable confirm, String[] permissions, int requestMessage, int goMessage) {
        boolean shouldShowRequestPermissionRationale;

        if (activity == null) {
            return false;
        }
        if (requestCode != mainRequestCode && requestCode != altRequestCode) {
            return false;
        }

        final String key = activity.getLocalClassName() + System.identityHashCode(activity) + requestCode;

        boolean hasPermissions = hasAllPermissions(activity, grantResults, permissions);
        // A dialog is still tracked for this key: once permissions are granted it is dismissed if
        // not yet collected, the entry dropped and confirm run; otherwise nothing happens, so no
        // second dialog is stacked.
        if (dialogRefs.containsKey(key)) {
            if (hasPermissions) {
                WeakReference<Dialog> dialogRef = dialogRefs.get(key);
                if (dialogRef != null) {
                    Dialog dialog = dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialogRefs.remove(key);
                    confirm.run();
                }
            }
            return false;
        }

        if (hasPermissions) {
            confirm.run();
            return true;
        }

        /* true only if a rationale should be shown for every permission */
        shouldShowRequestPermissionRationale = true;
        // Below API 23 the loop always clears the flag; e.g. storage with a rationale for READ but
        // not WRITE also selects the settings dialog.
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || !activity.shouldShowRequestPermissionRationale(permission)) {
                shouldShowRequestPermissionRationale = false;
                break;
            }
        }
        // Only calls without grantResults may prompt: with the main code always, e.g.
        // requestStorage(a, 257, null, r) on a denied device prompts under 257; with the alt code
        // only when every permission still has a rationale. The prompt always uses
        // mainRequestCode.
        if (grantResults == null && (requestCode == mainRequestCode || shouldShowRequestPermissionRationale)) {
            ActivityCompat.requestPermissions(activity, permissions, mainRequestCode);
            return true;
        }

        Dialog dialog;
        if (shouldShowRequestPermissionRationale) {
            // Explain the need and offer to ask again
            DialogRemover runner = new DialogRemover(key);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Apply Permission");
            builder.setMessage(requestMessage);
            builder.setPositiveButton(R.string.label_retry, new PermissionRequestListener(runner, activity, permissions, mainRequestCode));
            builder.setNegativeButton(R.string.cancel, new DismissThenFinishListener(runner, permissions, activity));
            // Not cancelable, so the dialog can only close through a button and its runnable.
            builder.setCancelable(false);
            dialog = builder.create();
            dialog.show();
        } else {
            // No rationale can be shown any more: send the user to the app's settings page
            DelayedDialogRemoverStarter starter = new DelayedDialogRemoverStarter(key);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.PermissionDialogTheme);
            builder.setMessage(goMessage);
            builder.setCancelable(false);
            // Open settings starts the settings page for a result under altRequestCode.
            builder.setPositiveButton(R.string.open_settings, new OpenSettingsListener(activity, altRequestCode, starter));
            builder.setNegativeButton(R.string.cancel, new DismissThenFinishListener(starter, permissions, activity));
            builder.setCancelable(false);
            dialog = builder.create();
            dialog.show();
        }
        // Stored weakly after show, so this map does not keep the dialog alive; the entry itself
        // stays until a runnable removes it.
        dialogRefs.put(key, new WeakReference<>(dialog));
        return true;
    }

    /**
     * If grantResults is given and not empty, permissions are ignored and any denied entry fails.
     * Otherwise (an interrupted request gives an empty array) each permission is checked with
     * ContextCompat.checkSelfPermission. An empty permissions array counts as granted.
     */
    public static boolean hasAllPermissions(Context context, int[] grantResults, String[] permissions) {
        // Only PERMISSION_DENIED fails; grant results are not matched to permissions by position.
        if (grantResults != null && grantResults.length > 0) {
            for (int grantResult: grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
        } else {
            for (String permission: permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Live check of both storage permissions, with no results array involved.
     */
    public static boolean hasStoragePermissions(Context context) {
        return hasAllPermissions(context, null, PermissionHelper.storagePermissions);
    }

    /**
     * Starts the contacts flow as a fresh request: runs confirm if granted, otherwise prompts the
     * system under 259, unless a contacts dialog is tracked for this activity and code.
     */
    public static void requestContacts(Activity activity, Runnable confirm) {
        requestContactsForCode(activity, 259, null, confirm);
    }

    /**
     * Contacts use 259 for system prompts and 515 for the settings return; audio and storage below
     * follow the same pattern with 258/514 and 257/513.
     */
    public static boolean requestContactsForCode(Activity activity, int requestCode, int[] grantResults, Runnable confirm) {
        return requestWithDialog(requestCode, 259, 515, grantResults, activity, confirm, PermissionHelper.contactPermissions, R.string.permission_contacts_rationale, R.string.permission_contacts_settings);
    }

    public static boolean requestAudio(Activity activity, int requestCode, int[] grantResults, Runnable confirm) {
        return requestWithDialog(requestCode, 258, 514, grantResults, activity, confirm, PermissionHelper.audioPermissions, R.string.permission_audio_rationale, R.string.permission_audio_settings);
    }

    public static boolean requestStorage(Activity activity, int requestCode, int[] grantResults, Runnable confirm) {
        return requestWithDialog(requestCode, 257, 513, grantResults, activity, confirm, PermissionHelper.storagePermissions, R.string.permission_storage_rationale, R.string.permission_storage_settings);
    }

    /**
     * Colors the status bar (with a fake status bar view before Lollipop)
     * and hides the view R.id.statusBar if the activity has it.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        // On API 28+ the window may lay out into the display cutout on short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
        @ColorInt int statusBarColor = ContextCompat.getColor(activity, R.color.status_bar_color);

        // setStatusBarColor only takes effect with system bar backgrounds drawn and translucent
        // status cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(b.e.a.a_2.a(statusBarColor, 0));
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Below API 21 the color comes from a view in the decor: an existing one with the same
            // id is reused and shown, otherwise one is created at the system status_bar_height.
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            View statusBarView = decorView.findViewById(b.e.a.a_2.a);
            if (statusBarView != null) {
                if (statusBarView.getVisibility() == View.GONE) {
                    statusBarView.setVisibility(View.VISIBLE);
                }
                statusBarView.setBackgroundColor(b.e.a.a_2.a(statusBarColor, 0));
            } else {
                statusBarView = new View(activity);
                int statusBarHeightResId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightResId);
                ViewGroup.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
                statusBarView.setLayoutParams(lps);
                statusBarView.setBackgroundColor(b.e.a.a_2.a(statusBarColor, 0));
                statusBarView.setId(b.e.a.a_2.a);
                decorView.addView(statusBarView);
            }

            // Each top-level ViewGroup in the content fits system windows, so it is padded below
            // the translucent status bar instead of drawn under it.
            ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            int childCount = rootView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = rootView.getChildAt(i);
                if (child instanceof ViewGroup) {
                    child.setFitsSystemWindows(true);
                    ((ViewGroup) child).setClipToPadding(true);
                }
            }
        }

        View statusBar = activity.findViewById(R.id.statusBar);
        if (statusBar != null) {
            statusBar.setVisibility(View.GONE);
        }
    }
}
