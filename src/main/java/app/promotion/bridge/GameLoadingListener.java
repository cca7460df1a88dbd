/*
 * Callbacks that PromotionBridge invokes when page script calls its matching methods; loading
 * progress, loading finished and more-games calls have no counterpart here.
 */
package app.promotion.bridge;

public interface GameLoadingListener {

    void onFinishActivity();

    void onIntentToMarket(String packageName);

    void onPreLoadingFinished();

    void onRotateScreen(int lockType);

    void onShowAdMobInterstitialAd();

    void onToggleFullscreen(boolean fullscreen);

    void onIsVideoAdsLoaded();

    void onLoadVideoAds();

    void onShowVideoAds();
}
