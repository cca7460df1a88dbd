/*
 * Receives an interstitial once its object is created and when it closes; AdFactory calls
 * onInterstitialLoaded before the request is even sent.
 */
package app;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Hears when an interstitial has loaded and when it has closed.
 */
public abstract class InterstitialCallback {

    public abstract void onInterstitialLoaded(InterstitialAd ad);

    public abstract void onInterstitialClosed();
}
