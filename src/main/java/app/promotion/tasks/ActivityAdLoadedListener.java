/*
 * Receives rewarded ad load results for GameActivity. A successful load stores the ad on the
 * activity reached through the host and calls AdUtil.onVideoAdLoaded() in the page, while a
 * failure changes nothing.
 */
package app.promotion.tasks;

import com.fenvaro.promotiongame.ui.GameActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.RewardedAdLoader;
import app.promotion.callback.JsResultCallback;

/**
 * Stores a loaded {@link RewardedAd} on the {@link GameActivity} and tells the "web" about it.
 */
public class ActivityAdLoadedListener implements RewardedAdLoader.RewardedAdListener {

    /**
     * Host whose activity field is the GameActivity that receives the ad.
     */
    public final GameActivity.LoadingListener listener;

    public ActivityAdLoadedListener(GameActivity.LoadingListener host) {
        listener = host;
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        // Ignore failures
    }

    @Override
    public void onRewardedAdLoaded(RewardedAd rewardedAd) {
        GameActivity activity = listener.activity;
        activity.rewardedAd = rewardedAd;
        // Called with no argument, unlike the game list listener, which passes true.
        activity.webView.evaluateJavascript("javascript:AdUtil.onVideoAdLoaded()",
                JsResultCallback.INSTANCE);
    }
}
