/*
 * Reports the current rewarded ad state of GameListActivity to the page script as a true or false
 * argument.
 */
package app.promotion.tasks;

import com.fenvaro.promotiongame.ui.GameListActivity;

import app.promotion.callback.JsResultCallback;

/**
 * Tells the web view whether a {@link com.google.android.gms.ads.rewarded.RewardedAd} is loaded.
 */
public final class NotifyAdLoadedRunnable implements Runnable {

    public final GameListActivity.LoadingListener listener;

    public NotifyAdLoadedRunnable(GameListActivity.LoadingListener host) {
        listener = host;
    }

    @Override
    public final void run() {
        // A null ad and an unloaded ad both give false, so the page receives
        // onVideoAdLoaded(false).
        boolean loaded = listener.activity.rewardedAd != null && listener.activity.rewardedAd.isLoaded();
        listener.activity.webView.evaluateJavascript("javascript:window.AdUtil.onVideoAdLoaded("
                + loaded + ")",
                JsResultCallback.INSTANCE);
    }
}
