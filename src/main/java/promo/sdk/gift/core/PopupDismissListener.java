/*
 * Runs whenever the popup closes, by timeout or by the user: it clears AdPolicy.interstitialShown
 * and then finishes the activity.
 */
package promo.sdk.gift.core;

import android.app.Activity;
import android.widget.PopupWindow;

import app.AdPolicy;

/**
 * The leaving popup ends the exit that the interstitial put off: the activity finishes.
 */
public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final Activity activity;

    public PopupDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        AdPolicy.interstitialShown = false;
        activity.finish();
    }
}
