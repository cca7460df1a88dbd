package app.permission;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public final class DialogRemover implements Runnable {
    public final String key;

    public DialogRemover(String key) {
        this.key = key;
    }

    @Override
    public final void run() {
        // Removes the key at once, so the same request can show a dialog again.
        WeakReference<Dialog> _dialogRef = PermissionHelper.dialogRefs.remove(this.key);
    }
}
