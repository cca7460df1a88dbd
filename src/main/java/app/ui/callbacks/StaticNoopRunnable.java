/*
 * A shared single instance of a Runnable whose run does nothing, for callers that need an empty
 * action.
 */
package app.ui.callbacks;

public final class StaticNoopRunnable implements Runnable {
    public static final StaticNoopRunnable instance = new StaticNoopRunnable();

    @Override
    public final void run() {
    }
}
