/*
 * Starts a DelayedDialogRemover for the given key on a fresh thread, so the thread that runs this
 * never waits on the removal.
 */
package app.permission;

public final class DelayedDialogRemoverStarter implements Runnable {
    public final String key;

    public DelayedDialogRemoverStarter(String key) {
        this.key = key;
    }

    @Override
    public final void run() {
        // Removal happens on a new thread half a second later, not right away.
        new Thread(new DelayedDialogRemover(key)).start();
    }
}
