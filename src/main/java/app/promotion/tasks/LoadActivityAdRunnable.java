/*
 * Starts a rewarded ad load for GameActivity when no loaded ad is held. It reads the consent
 * status from the activity's consent helper and hands results to an ActivityAdLoadedListener,
 * which later stores the finished ad and notifies the page.
 */
package app.promotion.tasks;

import android.content.Context;

import com.fenvaro.promotiongame.ui.GameActivity;
import com.google.ads.consent.ConsentStatus;

import java.util.Objects;

import app.ads.AdManager;
import app.ads.RewardedAdLoader;

/**
 * Loads new {@link com.google.android.gms.ads.rewarded.RewardedAd} for GameActivity
 */
public final class LoadActivityAdRunnable implements Runnable {

    public final GameActivity.LoadingListener listener;
    public LoadActivityAdRunnable(GameActivity.LoadingListener host) {
        listener = host;
    }

    @Override
    public final void run() {
        // A held ad that is not yet loaded is replaced by a new load.
        if (listener.activity.rewardedAd == null || !listener.activity.rewardedAd.isLoaded()) {
            GameActivity activity = listener.activity;
            AdManager adManager = AdManager.getInstance();
            Context applicationContext = listener.activity.getApplicationContext();
            ConsentStatus status = listener.activity.consentHelper.getConsentStatus();
            ActivityAdLoadedListener adLoadedListener = new ActivityAdLoadedListener(listener);
            // Throws NullPointerException if getInstance returned null, before any loader is
            // built; adManager is used for nothing else.
            Objects.requireNonNull(adManager);
            // Stores what loadRewardedAd() returns immediately; ActivityAdLoadedListener overwrites it when
            // loading completes.
            activity.rewardedAd = new RewardedAdLoader(applicationContext, status, true, adLoadedListener).loadRewardedAd();
        }
    }
}
