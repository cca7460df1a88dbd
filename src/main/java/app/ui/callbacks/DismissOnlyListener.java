/*
 * Stateless dialog button handler shared through one static instance; any button it is attached to
 * just closes its dialog.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    public static final DismissOnlyListener instance = new DismissOnlyListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
