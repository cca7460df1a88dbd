/*
 * Button for PermissionHelper's settings dialog: it closes the dialog, opens this app's details
 * page in system settings for a result, then runs onDone.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final Runnable onDone;
    public final int requestCode;

    public OpenSettingsListener(Activity activity, int requestCode, Runnable onDone) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.onDone = onDone;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Context applicationContext = activity.getApplicationContext();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI with this app's package name selects which app's page opens.
        intent.setData(Uri.fromParts("package", applicationContext.getPackageName(), null));
        // The result returns to the activity's onActivityResult under requestCode, which
        // PermissionHelper sets to its alt code.
        activity.startActivityForResult(intent, requestCode);
        onDone.run();
    }
}
