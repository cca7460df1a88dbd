// Stand-in for the maker's game list page (com.fenvaro.promotiongame.ui.GameListActivity), which
// can't be had. It hosts the games web page (GamePageActivity) under a title bar; its
// LoadingListener runs the page's calls as app.promotion.tasks on the main thread.
package com.fenvaro.promotiongame.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import app.promotion.bridge.GameLoadingDispatch;
import app.promotion.bridge.GameLoadingListener;
import app.promotion.callback.JsResultCallback;
import app.promotion.tasks.LoadGameListAdRunnable;
import app.promotion.tasks.NotifyAdLoadedRunnable;
import app.promotion.tasks.OpenMarketRunnable;
import app.promotion.tasks.RegisterAdCallbackRunnable;
import app.promotion.tasks.SetBarsVisibilityRunnable;
import app.promotion.tasks.SetOrientationRunnable;
import app.promotion.tasks.ShowGameListAdRunnable;

public class GameListActivity extends GamePageActivity {
    public LoadingListener loadingListener;
    /** Tells the page when a rewarded video has paid out. */
    public RewardedAdCallback requestCode = new RewardedAdCallback() {
        @Override
        public void onUserEarnedReward(RewardItem reward) {
            webView.evaluateJavascript("javascript:window.AdUtil.onVideoAdReward(true)", JsResultCallback.INSTANCE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar over the list, hidden while the page is full screen.
        View titleBar = new View(this);
        titleBar.setBackgroundColor(Color.DKGRAY);
        loadingListener = new LoadingListener(this);
        showPage(titleBar, (int) (56 * getResources().getDisplayMetrics().density), loadingListener);
    }

    public static class LoadingListener implements GameLoadingListener {
        public final GameListActivity activity;

        public LoadingListener(GameListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFinishActivity() {
            activity.runOnUiThread(activity::finish);
        }

        @Override
        public void onIntentToMarket(String packageName) {
            activity.runOnUiThread(new OpenMarketRunnable(this, packageName));
        }

        @Override
        public void onPreLoadingFinished() {
            GameLoadingDispatch.dispatchPreLoadingFinished(this);
        }

        @Override
        public void onRotateScreen(int lockType) {
            activity.runOnUiThread(new SetOrientationRunnable(this, lockType));
        }

        @Override
        public void onShowAdMobInterstitialAd() {
            activity.runOnUiThread(new RegisterAdCallbackRunnable(this));
        }

        @Override
        public void onToggleFullscreen(boolean fullscreen) {
            activity.runOnUiThread(new SetBarsVisibilityRunnable(this, fullscreen));
        }

        @Override
        public void onIsVideoAdsLoaded() {
            activity.runOnUiThread(new NotifyAdLoadedRunnable(this));
        }

        @Override
        public void onLoadVideoAds() {
            activity.runOnUiThread(new LoadGameListAdRunnable(this));
        }

        @Override
        public void onShowVideoAds() {
            activity.runOnUiThread(new ShowGameListAdRunnable(this));
        }
    }
}
