/*
 * Cancel button for both dialogs built by PermissionHelper.requestWithDialog: it closes the
 * dialog, runs onDone with the runnable built from that dialog's key, and finishes the activity
 * only for the storage request.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

public final class DismissThenFinishListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Runnable onDone;
    public final String[] permissions;

    public DismissThenFinishListener(Runnable onDone, String[] permissions, Activity activity) {
        this.onDone = onDone;
        this.permissions = permissions;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // onDone runs before the finish check, so it runs even when the activity then finishes.
        onDone.run();

        // This compares references, so only the storagePermissions array object matches.
        if (PermissionHelper.storagePermissions == permissions)
            activity.finish();
    }
}
