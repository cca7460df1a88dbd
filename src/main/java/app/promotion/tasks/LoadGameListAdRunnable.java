/*
 * Starts a rewarded ad load for GameListActivity when no loaded ad is held. It reads the consent
 * status from the activity's consent helper and hands results to a GameListAdLoadedListener, which
 * later stores the finished ad and reports true to the page.
 */
package app.promotion.tasks;

import android.content.Context;

import com.fenvaro.promotiongame.ui.GameListActivity;
import com.google.ads.consent.ConsentStatus;

import java.util.Objects;

import app.ads.AdManager;
import app.ads.RewardedAdLoader;

/**
 * Loads new {@link com.google.android.gms.ads.rewarded.RewardedAd} for GameListActivity.
 */
public final class LoadGameListAdRunnable implements Runnable {

    public final GameListActivity.LoadingListener listener;

    public LoadGameListAdRunnable(GameListActivity.LoadingListener host) {
        listener = host;
    }

    @Override
    public final void run() {
        // Skips the load when a loaded ad is already held; a held but unloaded ad is replaced.
        if (listener.activity.rewardedAd == null || !listener.activity.rewardedAd.isLoaded()) {
            GameListActivity activity = listener.activity;
            AdManager adManager = AdManager.getInstance();
            Context applicationContext = listener.activity.getApplicationContext();
            ConsentStatus status = listener.activity.consentHelper.getConsentStatus();
            GameListAdLoadedListener adLoadedListener = new GameListAdLoadedListener(listener);
            // Throws NullPointerException if getInstance returned null, before any loader is
            // built; adManager is used for nothing else.
            Objects.requireNonNull(adManager);
            // Stores what loadRewardedAd() returns immediately; GameListAdLoadedListener overwrites it when
            // loading completes.
            activity.rewardedAd = new RewardedAdLoader(applicationContext, status, true, adLoadedListener).loadRewardedAd();
        }
    }
}
