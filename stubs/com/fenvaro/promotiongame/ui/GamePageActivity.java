// Stand-in for what the maker's game pages (com.fenvaro.promotiongame.ui.GameActivity and
// GameListActivity), which can't be had, share: a web page with the app's PromotionBridge as
// script interface "PromotionBridge", a view over it, and the page's rewarded video and consent.
// No game server is called: the page stays blank unless a test drives the bridge.
package com.fenvaro.promotiongame.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.fenvaro.promotiongame.utils.ConsentHelper;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.promotion.bridge.GameLoadingListener;
import app.promotion.bridge.PromotionBridge;

public abstract class GamePageActivity extends Activity {
    public WebView webView;
    /** The view over the page: the list's title bar or the game's loading overlay. */
    public View ringtoneList;
    public RewardedAd rewardedAd;
    public ConsentHelper consentHelper = new ConsentHelper();
    public PromotionBridge bridge;

    /** Shows the page with overlay (overlayHeight high) over it; the page's calls go to listener. */
    protected void showPage(View overlay, int overlayHeight, GameLoadingListener listener) {
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ringtoneList = overlay;
        root.addView(ringtoneList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, overlayHeight));
        setContentView(root);
        bridge = new PromotionBridge();
        bridge.setOnGameLoadingListener(listener);
        webView.addJavascriptInterface(bridge, "PromotionBridge");
    }

    @Override
    protected void onDestroy() {
        webView.removeJavascriptInterface("PromotionBridge");
        webView.destroy();
        super.onDestroy();
    }
}
