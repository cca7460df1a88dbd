package app.permission;

public final class DialogStarter implements Runnable {
    public final String key;

    public DialogStarter(String key) {
        this.key = key;
    }

    @Override
    public final void run() {
        // Removal happens on a new thread half a second later, not right away.
        new Thread(new DelayedDialogRemover(key)).start();
    }
}
