/*
 * A single-method listener, so one handler can receive the presses of all of a dialog's buttons.
 */
package app.widget.listener;

/**
 * Hears a button of a dialog's content; the argument is the boxed id of the pressed view.
 */
public interface ClickAction {
    void onButtonClicked(Object viewId);
}
