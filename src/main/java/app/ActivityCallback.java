package app;

/**
 * Base of the callers' handles passed through the reward dialog; AdManager hands it back to the
 * caller that opened the dialog.
 */
public abstract class ActivityCallback {
}
