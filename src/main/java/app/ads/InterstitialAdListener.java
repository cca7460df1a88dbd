/*
 * Carries the arguments of one interstitial request so that the ad's events can act on them. On
 * close it tells the callback first. Then, when closeReload is set and the static
 * AdPolicy.adsDisabled flag is off, it reloads the same InterstitialAd. A failed load issues a new
 * request with a lower retry value. The other events only call the base class.
 */
package app.ads;

import android.content.Context;

import app.AdPolicy;
import app.InterstitialCallback;
import app.ads.factory.AdFactory;

import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialAdListener extends AdListener {
    public final InterstitialCallback callback;
    /**
     * Fills the same AdFactory.loadInterstitial slot as AdManager's isPreloadAd, and is passed
     * unchanged to retries.
     */
    public final boolean closeReload;
    public final Context context;
    public final InterstitialAd interstitialAd;
    public final ConsentStatus consentStatus;
    public final String testDeviceId;
    public final int retryType;
    public final boolean personalized;

    public InterstitialAdListener(InterstitialCallback callback, boolean closeReload, Context context, InterstitialAd interstitialAd, ConsentStatus consentStatus, String testDeviceId, int retryType, boolean personalized) {
        this.callback = callback;
        this.closeReload = closeReload;
        this.context = context;
        this.interstitialAd = interstitialAd;
        this.consentStatus = consentStatus;
        this.testDeviceId = testDeviceId;
        this.retryType = retryType;
        this.personalized = personalized;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (this.callback != null) {
        }

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (this.callback != null) {
            // Runs before the reload, so AdManager's callback has already run and cleared its
            // pending close listener by then.
            this.callback.onInterstitialClosed();
        }

        if (this.closeReload) {
            // Reads the static flag directly rather than the context-based AdPolicy.isAdsDisabled
            // used in AdManager.
            if (!AdPolicy.adsDisabled) {
                AdFactory.reloadInterstitial(this.context, this.interstitialAd, this.consentStatus, this.testDeviceId);
            }

        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Same ladder as the banner listener: 2 retries with 1, any value other than 0 and 2
        // retries with 0, and 0 stops.
        if (this.retryType == 0) {
        } else if (this.retryType == 2) {
            AdFactory.loadInterstitial(this.context, this.consentStatus, 1, this.testDeviceId, this.closeReload, this.personalized, this.callback);
        } else {
            AdFactory.loadInterstitial(this.context, this.consentStatus, 0, this.testDeviceId, this.closeReload, this.personalized, this.callback);
        }

    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (this.callback != null) {
        }

    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        if (this.callback != null) {
        }

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (this.retryType == 2) {
        }

        if (this.callback != null) {
        }

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        if (this.callback != null) {
        }

    }
}
