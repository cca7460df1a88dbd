/*
 * Receives rewarded ad load results for GameListActivity. A successful load stores the ad on the
 * host's activity and reports true to window.AdUtil.onVideoAdLoaded in the page, while a failure
 * changes nothing.
 */
package app.promotion.tasks;

import com.fenvaro.promotiongame.ui.GameListActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.RewardedAdLoader;
import app.promotion.callback.JsResultCallback;

/**
 * Stores a loaded {@link RewardedAd} on the {@link GameListActivity} and tells the "web" about it.
 */
public class GameListAdLoadedListener implements RewardedAdLoader.RewardedAdListener {

    /**
     * Host whose activity field is the GameListActivity that receives the ad.
     */
    public final GameListActivity.LoadingListener listener;

    public GameListAdLoadedListener(GameListActivity.LoadingListener host) {
        listener = host;
    }

    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        // Ignore failures
    }

    @Override
    public void onRewardedAdLoaded(RewardedAd rewardedAd) {
        GameListActivity activity = listener.activity;
        activity.rewardedAd = rewardedAd;
        // Always passes true here, because this path only runs after a successful load.
        activity.webView.evaluateJavascript("javascript:window.AdUtil.onVideoAdLoaded(true)",
                JsResultCallback.INSTANCE);
    }
}
