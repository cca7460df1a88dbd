/*
 * Robolectric tests for the two promotion web pages, GameListActivity and GameActivity. Both are
 * driven through the PromotionBridge object registered on their WebView under "PromotionBridge".
 * Each bridge call is checked by its effect: the last JavaScript the WebView evaluated, the
 * requested orientation, the system UI flags, the started activity or finishing.
 * RewardedAd.fillForTest decides whether a video ad loads. The list page calls window.AdUtil with
 * a boolean, while the game page calls AdUtil with no argument.
 */
package promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.fenvaro.promotiongame.ui.GameActivity;
import com.fenvaro.promotiongame.ui.GameListActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.promotion.bridge.PromotionBridge;

@RunWith(RobolectricTestRunner.class)
public class GamePagesTest {

    @Before
    public void setUp() {
        PromoTestSupport.reset();
    }

    /**
     * Ad callbacks are posted, so the looper runs before the evaluated JavaScript is read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameListPageRunsThePageCallsThroughTheBridge() {
        GameListActivity page = Robolectric.buildActivity(GameListActivity.class).setup().get();
        PromotionBridge bridge = (PromotionBridge) shadowOf(page.webView).getJavascriptInterface("PromotionBridge");

        // Before any load the bridge reports false to the page.
        bridge.isVideoAdsLoaded();
        assertEquals("javascript:window.AdUtil.onVideoAdLoaded(false)", shadowOf(page.webView).getLastEvaluatedJavascript());
        RewardedAd.fillForTest = true;
        bridge.loadVideoAds();
        idle();
        assertTrue(page.rewardedAd.isLoaded());
        assertEquals("javascript:window.AdUtil.onVideoAdLoaded(true)", shadowOf(page.webView).getLastEvaluatedJavascript());
        bridge.showVideoAds();
        idle();
        assertEquals("javascript:window.AdUtil.onVideoAdReward(true)", shadowOf(page.webView).getLastEvaluatedJavascript());

        // rotateScreen(1) asks for landscape orientation.
        bridge.rotateScreen(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        bridge.toggleFullscreen(true);
        // Fullscreen hides the ringtoneList view and sets the fullscreen flag; the mask checks
        // that bit alone.
        assertEquals(View.GONE, page.ringtoneList.getVisibility());
        View decor = page.getWindow().getDecorView();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        bridge.toggleFullscreen(false);
        // Leaving fullscreen resets all system UI flags to visible, not just the fullscreen bit.
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, decor.getSystemUiVisibility());
        bridge.intentToMarket("com.example.game");
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().endsWith("id=com.example.game"));
        // No assertion follows; the test only needs this call to return without an exception
        // before finishActivity.
        bridge.showAdMobInterstitialAd();
        bridge.finishActivity();
        assertTrue(page.isFinishing());
    }

    @Test
    public void gamePageHidesItsLoadingWhenNoInterstitialIsReady() {
        GameActivity page = Robolectric.buildActivity(GameActivity.class).setup().get();
        PromotionBridge bridge = (PromotionBridge) shadowOf(page.webView).getJavascriptInterface("PromotionBridge");
        assertEquals(View.VISIBLE, page.ringtoneList.getVisibility());
        // With no interstitial ready, preLoadingFinished(0) hides the loading view and stops its
        // drawable.
        bridge.preLoadingFinished(0);
        assertEquals(View.GONE, page.ringtoneList.getVisibility());
        assertFalse(page.loadingDrawable.isRunning());

        RewardedAd.fillForTest = true;
        bridge.loadVideoAds();
        idle();
        // The game page calls AdUtil without the window prefix or an argument.
        assertEquals("javascript:AdUtil.onVideoAdLoaded()", shadowOf(page.webView).getLastEvaluatedJavascript());
        bridge.showVideoAds();
        idle();
        assertEquals("javascript:AdUtil.onVideoAdReward()", shadowOf(page.webView).getLastEvaluatedJavascript());
        bridge.finishActivity();
        assertTrue(page.isFinishing());
    }
}
