package app.promotion.tasks;

import com.fenvaro.promotiongame.ui.GameListActivity;

import app.ads.AdManager;

/**
 * Shows an interstitial ad and syncs the status and navigation bars once it calls back.
 */
public final class RegisterAdCallbackRunnable implements Runnable {

    public final GameListActivity.LoadingListener listener;

    public RegisterAdCallbackRunnable(GameListActivity.LoadingListener host) {
        this.listener = host;
    }

    @Override
    public final void run() {
        // DelayedBarsSyncCallback syncs the bars 100 ms after the ad closes.
        AdManager.getInstance().showInterstitialNow(new DelayedBarsSyncCallback(listener));
    }
}
