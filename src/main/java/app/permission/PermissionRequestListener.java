/*
 * Retry button of PermissionHelper's rationale dialog, which asks the system again for the same
 * permissions under the main request code.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Button that dismisses the dialog, runs onDone, then calls ActivityCompat.requestPermissions with the permissions and
 * requestCode.
 */
public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Runnable onDone;
    public final String[] permissions;
    public final int requestCode;

    public PermissionRequestListener(Runnable onDone, Activity activity, String[] permissions, int requestCode) {
        this.onDone = onDone;
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // onDone runs before the request, so a result arriving under the same key is not taken for
        // a still-open dialog and ignored.
        onDone.run();
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
