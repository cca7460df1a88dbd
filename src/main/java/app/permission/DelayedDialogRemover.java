package app.permission;

/* Drops the dialog entry for a key after a short delay; run on a background thread. */
public final class DelayedDialogRemover implements Runnable {
    public final String key;

    public DelayedDialogRemover(String key) {
        this.key = key;
    }

    @Override
    public final void run() {
        // The key is removed even if the sleep is interrupted; interruption only shortens the
        // delay.
        try {
            Thread.sleep(500);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        PermissionHelper.dialogRefs.remove(key);
    }
}
