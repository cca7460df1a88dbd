/*
 * Named form of AdManager's anonymous interstitial callback, used for requests without consent. It
 * stores each loaded ad on the manager and, when the ad closes, runs the manager's pending close
 * listener once and clears it.
 */
package app.ads;

import app.InterstitialCallback;

import com.google.android.gms.ads.InterstitialAd;

public class InterstitialLoadCallback extends InterstitialCallback {
    public final AdManager manager;

    public InterstitialLoadCallback(AdManager manager) {
        this.manager = manager;
    }


    @Override
    public void onInterstitialLoaded(InterstitialAd ad) {
        this.manager.interstitialAd = ad;
    }

    @Override
    public void onInterstitialClosed() {
        AdCloseListener pendingCloseListener = this.manager.pendingCloseListener;
        if (pendingCloseListener != null) {
            pendingCloseListener.onClose();
            this.manager.pendingCloseListener = null;
        }
    }
}
