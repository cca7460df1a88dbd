/*
 * Drives the app's ad flow through MainActivity and AdManager and checks it through the static
 * load, show and fill fields on AdView and InterstitialAd. setUp clears the AdManager singleton
 * and the counters, and tearDown turns fills off and resets AdPolicy, so each test starts with no
 * fill, ads on and no show recorded. The tests pin the interstitial spacing. With an interval of
 * 5, a press that comes right after a shown ad runs its action at once, while presses that find no
 * ad keep the next press a show slot.
 */
package com.media.music.ringtone.cutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.AdPolicy;
import app.ads.AdManager;
import app.permission.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // The storage grant is in place before any activity in these tests is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.storagePermissions);
        // Dropping the singleton makes getInstance build a fresh AdManager, so nothing an earlier
        // test loaded carries into this one.
        AdManager.instance = null;
        AdView.loadCount = 0;
        InterstitialAd.loadCount = 0;
        InterstitialAd.showCount = 0;
    }

    @After
    public void tearDown() {
        AdView.fillForTest = false;
        InterstitialAd.fillForTest = false;
        AdPolicy.adsDisabled = false;
        AdPolicy.interstitialShown = false;
    }

    @Test
    public void noInterstitialIsAskedForWhileAdsAreDisabled() {
        AdPolicy.adsDisabled = true;
        // Both load paths are tried, the consent one with a null second argument, and neither may
        // reach InterstitialAd while adsDisabled is set.
        AdManager.getInstance().loadInterstitialAd(RuntimeEnvironment.getApplication(), null, 5, false);
        AdManager.getInstance().loadInterstitialAdWithoutConsent(RuntimeEnvironment.getApplication(), 5, false);
        assertEquals(0, InterstitialAd.loadCount);
    }

    @Test
    public void leavingSkipsOnlyTheAdRightAfterAShownOne() {
        InterstitialAd.fillForTest = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdPolicy.appList = null;
        AdPolicy.prefs.edit().putBoolean(AdPolicy.KEY_RATED, true).apply();
        // Three leaves, each with an ad ready: counts 0 and 2 show it, count 1 does not
        for (int i = 0; i < 3; i++) {
            AdManager.getInstance().loadInterstitialAdWithoutConsent(main, 5, false);
            // Idling the main looper delivers the load's callback, so the ad is ready when the
            // back press is handled.
            shadowOf(Looper.getMainLooper()).idle();
            main.onBackPressed();
        }
        // Press 0 shows, press 1 comes right after a show and is skipped, and press 2 shows again,
        // which makes 2 in all even though an ad was loaded for every press.
        assertEquals(2, InterstitialAd.showCount);
    }

    @Test
    public void noFillRetriesEachAdThreeTimesAndRunsTheActionAtOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs every posted retry, and with fillForTest off each request fails.
        shadowOf(Looper.getMainLooper()).idle();
        // Types 2, 1 and 0, then the listeners stop
        assertEquals(3, AdView.loadCount);
        assertEquals(3, InterstitialAd.loadCount);
        // There is no banner fill, so nothing is added to the container.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ad_container)).getChildCount());

        View home = main.fragmentAdapter.getItem(0).getView();
        home.findViewById(R.id.setting_btn).performClick();
        // No interstitial is loaded, so the button's action runs at once and the page switches
        // without waiting.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(0, InterstitialAd.showCount);

        // Presses without an ad keep the next one a show slot: the first press after a fill shows it
        InterstitialAd.fillForTest = true;
        AdManager.getInstance().loadInterstitialAdWithoutConsent(main, 5, false);
        shadowOf(Looper.getMainLooper()).idle();
        main.onBackPressed();
        home.findViewById(R.id.setting_btn).performClick();
        // Exactly one of the two presses shows the freshly filled ad.
        assertEquals(1, InterstitialAd.showCount);
    }

    @Test
    public void filledInterstitialShowsFirstAndTheActionRunsWhenItCloses() {
        AdView.fillForTest = true;
        InterstitialAd.fillForTest = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = main.findViewById(R.id.ad_container);
        // With both fills on, the banner is the only child of ad_container and the interstitial is
        // ready before any press.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertTrue(AdManager.getInstance().isInterstitialLoaded());

        View home = main.fragmentAdapter.getItem(0).getView();
        home.findViewById(R.id.setting_btn).performClick();
        assertEquals(1, InterstitialAd.showCount);
        // The show holds the action back: the page is still 0 until the looper is idled, which
        // delivers the close and then the page switch.
        assertEquals(0, main.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.viewPager.getCurrentItem());

        // The next press falls between shows (interval 5): no ad, the action runs at once
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.setting_btn).performClick();
        // The count stays at 1 and the page moves at once.
        assertEquals(1, InterstitialAd.showCount);
        assertEquals(1, main.viewPager.getCurrentItem());
    }
}
