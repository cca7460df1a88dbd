/*
 * Shows the GameActivity rewarded ad when one is held and loaded, and otherwise does nothing.
 */
package app.promotion.tasks;

import com.fenvaro.promotiongame.ui.GameActivity;

/**
 * Shows the {@link com.google.android.gms.ads.rewarded.RewardedAd} on the activity
 */
public final class ShowActivityAdRunnable implements Runnable {

    public final GameActivity.LoadingListener listener;

    public ShowActivityAdRunnable(GameActivity.LoadingListener host) {
        listener = host;
    }

    @Override
    public final void run() {
        if (listener.activity.rewardedAd != null && listener.activity.rewardedAd.isLoaded()) {
            // adRequestCode is passed as the show call's second argument.
            listener.activity.rewardedAd.show(listener.activity, listener.activity.adRequestCode);
        }
    }
}
