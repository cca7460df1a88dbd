/*
 * Meant to be posted on handler. run also drops any other queued posts of itself, and it dismisses
 * only a popup that is still showing, so a popup the user already closed is left alone.
 */
package promo.sdk.gift.core;

import android.os.Handler;
import android.widget.PopupWindow;

/**
 * Takes the leaving popup down when its time is up.
 */
public class PopupAutoDismiss implements Runnable {
    public final PopupWindow popup;
    public final Handler handler;

    public PopupAutoDismiss(PopupWindow popup, Handler handler) {
        this.popup = popup;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.removeCallbacks(this);
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
