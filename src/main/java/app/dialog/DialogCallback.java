package app.dialog;

/**
 * A caller's handle on a dialog it asked for; the reward dialog carries it along.
 */
public interface DialogCallback {
}
