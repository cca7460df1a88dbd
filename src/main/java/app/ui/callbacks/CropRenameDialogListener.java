/*
 * Confirm handler for the rename dialog in CropActivity. It copies the typed name into
 * cropActivity.newFileName, checks it, and then calls saveAs on the activity, either directly or
 * after a permission step. An empty name, or one with a forbidden character, only shows a toast.
 * Modes 0 to 2 need the system write-settings permission on Android M and later; without it the
 * user is offered the settings screen and nothing is saved here. Mode 3 saves only when
 * PermissionHelper.requestContacts runs its callback.
 */
package app.ui.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Toast;

import app.common.AppUtils;
import app.permission.PermissionHelper;

import com.media.music.ringtone.cutter.CropActivity;
import com.media.music.ringtone.cutter.R;

public class CropRenameDialogListener implements DialogInterface.OnClickListener {
    public final CropActivity cropActivity;
    public final EditText titleEditText;

    public CropRenameDialogListener(CropActivity cropActivity, EditText editText) {
        this.cropActivity = cropActivity;
        this.titleEditText = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        boolean valid;
        // The name is stored on the activity before it is checked, so a rejected name still
        // replaces newFileName.
        cropActivity.newFileName = titleEditText.getText().toString();
        if (!cropActivity.newFileName.isEmpty()) {
            String fileName = cropActivity.newFileName;
            int length = fileName.length();
            int index = 0;
            // Reject names containing path or special characters
            while (true) {
                // Reaching the end without a match means every character passed; for "my tone" the
                // loop checks seven characters and valid becomes true.
                if (index >= length) {
                    valid = true;
                    break;
                }
                char c = fileName.charAt(index);
                // One forbidden character rejects the whole name; for "a.b" the dot at index 1
                // stops the loop with valid set to false.
                if (c == '.' || c == ',' || c == '/' || c == '\\' || c == '@' || c == '#' || c == '*' || c == '&' || c == 12290) {
                    valid = false;
                    break;
                }
                index++;
            }
            if (!valid) {
                Toast.makeText(cropActivity.getApplicationContext(), R.string.msg_filename_is_not_valid, Toast.LENGTH_SHORT).show();
                return;
            }
            int mode = cropActivity.mode;
            // Values outside 0 to 2 skip the write-settings check, and among them only 3 goes
            // through the contacts permission request.
            if (mode < 0 || mode > 2) {
                cropActivity.mode = mode;
                if (mode == 3) {
                    CharSequence name = cropActivity.newFileName;
                    // The name is captured in a local, so the callback saves the value read now
                    // even if newFileName changes before the permission result.
                    PermissionHelper.requestContacts(cropActivity, () -> cropActivity.saveAs(name));
                    return;
                }
                cropActivity.saveAs(cropActivity.newFileName);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Settings.System.canWrite exists only from M, which is why the SDK check comes
                // first.
                if (!Settings.System.canWrite(cropActivity)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(cropActivity);
                    builder.setTitle(R.string.text_write_settings_permission);
                    builder.setMessage(R.string.text_write_settings_permission_request);
                    builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Opens the system screen where the user can grant write-settings
                            // access to this package; the result returns to the activity with
                            // request code 101.
                            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse(AppUtils.newStringBuilder("package:").append(cropActivity.getPackageName()).toString()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            cropActivity.startActivityForResult(intent, 101);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    builder.create().show();
                    // Returning here leaves the save undone in this handler.
                    return;
                }
                cropActivity.mode = mode;
                cropActivity.saveAs(cropActivity.newFileName);
            } else {
                cropActivity.mode = mode;
                cropActivity.saveAs(cropActivity.newFileName);
            }
        } else {
            Toast.makeText(cropActivity.getApplicationContext(), R.string.msg_filename_can_not_be_empty, Toast.LENGTH_SHORT).show();
        }
    }
}
