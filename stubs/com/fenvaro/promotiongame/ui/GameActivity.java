// Stand-in for the maker's game page (com.fenvaro.promotiongame.ui.GameActivity), which can't be
// had. It hosts one game's web page (GamePageActivity) under a loading overlay; its LoadingListener
// runs the page's calls as app.promotion.tasks on the main thread.
package com.fenvaro.promotiongame.ui;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import app.promotion.bridge.GameLoadingDispatch;
import app.promotion.bridge.GameLoadingListener;
import app.promotion.callback.JsResultCallback;
import app.promotion.tasks.LoadActivityAdRunnable;
import app.promotion.tasks.LoadVideoAdOrHideLoadingRunnable;
import app.promotion.tasks.ResetAdRunnable;
import app.promotion.tasks.ShowActivityAdRunnable;

public class GameActivity extends GamePageActivity {
    public AnimationDrawable loadingDrawable;
    public boolean paused;
    public LoadingListener loadingListener;
    /** Tells the game when a rewarded video has paid out. */
    public RewardedAdCallback adRequestCode = new RewardedAdCallback() {
        @Override
        public void onUserEarnedReward(RewardItem reward) {
            webView.evaluateJavascript("javascript:AdUtil.onVideoAdReward()", JsResultCallback.INSTANCE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading overlay over the game.
        loadingDrawable = new AnimationDrawable();
        loadingDrawable.addFrame(new ColorDrawable(Color.LTGRAY), 300);
        loadingDrawable.addFrame(new ColorDrawable(Color.GRAY), 300);
        loadingDrawable.setOneShot(false);
        ImageView loading = new ImageView(this);
        loading.setBackgroundColor(Color.BLACK);
        loading.setImageDrawable(loadingDrawable);
        loadingListener = new LoadingListener(this);
        showPage(loading, ViewGroup.LayoutParams.MATCH_PARENT, loadingListener);
        loadingDrawable.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    public static class LoadingListener implements GameLoadingListener {
        public final GameActivity activity;

        public LoadingListener(GameActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFinishActivity() {
            activity.runOnUiThread(activity::finish);
        }

        @Override
        public void onIntentToMarket(String packageName) {
            GameLoadingDispatch.dispatchIntentToMarket(this, packageName);
        }

        @Override
        public void onPreLoadingFinished() {
            activity.runOnUiThread(new LoadVideoAdOrHideLoadingRunnable(this));
        }

        @Override
        public void onRotateScreen(int lockType) {
            GameLoadingDispatch.dispatchRotateScreen(this, lockType);
        }

        @Override
        public void onShowAdMobInterstitialAd() {
            activity.runOnUiThread(ResetAdRunnable.INSTANCE);
        }

        @Override
        public void onToggleFullscreen(boolean fullscreen) {
            GameLoadingDispatch.dispatchToggleFullscreen(this, fullscreen);
        }

        @Override
        public void onIsVideoAdsLoaded() {
            activity.runOnUiThread(new LoadActivityAdRunnable(this));
        }

        @Override
        public void onLoadVideoAds() {
            activity.runOnUiThread(new LoadActivityAdRunnable(this));
        }

        @Override
        public void onShowVideoAds() {
            activity.runOnUiThread(new ShowActivityAdRunnable(this));
        }
    }
}
