/*
 * Object exposed to page script through @JavascriptInterface methods, which relay calls to one
 * GameLoadingListener and record the last clicked game. Android runs these methods on a
 * WebView-owned background thread, so listener callbacks run there too. Each relaying method
 * checks the listener for null first, so calls made before setOnGameLoadingListener are dropped
 * silently. loadingProgress, loadingFinished and hrefMoreGames take their arguments and do
 * nothing, and onClickParams replaces game on every call.
 */
package app.promotion.bridge;

import android.webkit.JavascriptInterface;

import com.fenvaro.promotiongame.vo.Game;

public final class PromotionBridge {

    public GameLoadingListener listener;
    /**
     * Null until onClickParams first runs, then the most recently clicked game.
     */
    public Game game;

    /**
     * Replaces any previous listener; passing null turns every relaying method into a no-op.
     */
    public void setOnGameLoadingListener(GameLoadingListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void finishActivity() {
        if (listener != null) {
            listener.onFinishActivity();
        }
    }

    @JavascriptInterface
    public void loadingProgress(float progress) {
        // Not forwarded to the listener.
    }

    /**
     * distance is dropped; only the event itself reaches the listener.
     */
    @JavascriptInterface
    public void preLoadingFinished(int distance) {
        if (listener != null) {
            listener.onPreLoadingFinished();
        }
    }

    @JavascriptInterface
    public void loadingFinished(int distance) {
        // Not forwarded to the listener.
    }

    @JavascriptInterface
    public void isVideoAdsLoaded() {
        if (listener != null) {
            listener.onIsVideoAdsLoaded();
        }
    }

    @JavascriptInterface
    public void loadVideoAds() {
        if (listener != null) {
            listener.onLoadVideoAds();
        }
    }

    @JavascriptInterface
    public void showVideoAds() {
        if (listener != null) {
            listener.onShowVideoAds();
        }
    }

    @JavascriptInterface
    public void rotateScreen(int lockType) {
        // lockType is passed unchanged; the listener decides what each value means.
        if (listener != null) {
            listener.onRotateScreen(lockType);
        }
    }

    @JavascriptInterface
    public void showAdMobInterstitialAd() {
        if (listener != null) {
            listener.onShowAdMobInterstitialAd();
        }
    }

    @JavascriptInterface
    public void toggleFullscreen(boolean fullscreen) {
        if (listener != null) {
            listener.onToggleFullscreen(fullscreen);
        }
    }

    @JavascriptInterface
    public void intentToMarket(String packageName) {
        if (listener != null) {
            listener.onIntentToMarket(packageName);
        }
    }

    @JavascriptInterface
    public void hrefMoreGames(int distance) {
        // Not forwarded to the listener.
    }

    @JavascriptInterface
    public void onClickParams(int gameId, String title, int type, String iconUrl) {
        // Any type other than exactly 1 maps to 0; for example, type 2 gives 0 and type 1 gives 1.
        game = new Game(gameId, type != 1 ? 0 : 1);

        game.setTitle(title);
        game.setIconUrl(iconUrl);
    }
}
