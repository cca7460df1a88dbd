/*
 * Runnable that removes its key from PermissionHelper.dialogRefs at once, on whatever thread runs
 * it.
 */
package app.permission;

public final class DialogRemover implements Runnable {
    public final String key;

    public DialogRemover(String key) {
        this.key = key;
    }

    @Override
    public final void run() {
        PermissionHelper.dialogRefs.remove(this.key);
    }
}
