/*
 * Robolectric tests for the remove-ads flow. Each test opens the settings page of MainActivity,
 * taps the remove-ads row and finds the CommonDialog under TAG. It then checks the coin balance,
 * the rewarded-video path to more coins and the stored "is_remove_ads" flag. setUp and tearDown
 * reset static ad state, so each test counts only its own ad loads. rewardDialog must be called
 * after every click that opens a dialog, because the dialog only appears once the main looper has
 * run.
 */
package com.media.music.ringtone.cutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.PreferenceUtils;
import app.ads.AdManager;
import app.ads.RewardedAdLoader;
import app.permission.PermissionHelper;

import net.fenvaro.android.xmlparser.widget.dialog.CommonDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    /**
     * The dialog is looked up under RewardedAdLoader's canonical name, so this must stay equal to
     * the tag the dialog is added with, or rewardDialog finds nothing.
     */
    private static final String TAG = RewardedAdLoader.class.getCanonicalName();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so MainActivity starts with the storage
        // permissions already held.
        shadowOf(app).grantPermissions(PermissionHelper.storagePermissions);
        // Static state outlives a single test in the same JVM, so the singleton and the recorded
        // ad units are cleared, and counts such as the 3 below cover only this test.
        AdManager.instance = null;
        RewardedAd.loadedUnits.clear();
    }

    @After
    public void tearDown() {
        // Turned off after every test, so a test that makes ads fill cannot hand loaded ads to the
        // next one.
        RewardedAd.fillForTest = false;
    }

    private static CommonDialog rewardDialog(MainActivity main) {
        // Fragment transactions are posted, so the looper is idled first; without it
        // findFragmentByTag would return null.
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog dialog = (CommonDialog) main.getSupportFragmentManager().findFragmentByTag(TAG);
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void noFillToastsAndReopensThenFiftyCoinsRemoveAds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = SettingFragmentTest.openSettings(main);
        page.findViewById(R.id.remove_ad).performClick();
        CommonDialog dialog = rewardDialog(main);
        // A fresh start holds 5 coins, shown through the ads_coins_balance format.
        assertEquals(app.getString(R.string.ads_coins_balance, 5),
                ((TextView) dialog.getView().findViewById(R.id.tv_coins)).getText().toString());
        // With only 5 coins the enough-coins row does not remove ads, so the flag stays false.
        dialog.getView().findViewById(R.id.layout_coins_enough).performClick();
        assertFalse((Boolean) PreferenceUtils.get(app, "is_remove_ads", false));

        // No fill on all three ad units: a toast, and the dialog again
        dialog.getView().findViewById(R.id.layout_get_coins).performClick();
        CommonDialog reopened = rewardDialog(main);
        // Three recorded units show each unit was asked once before the no-fill path ran.
        assertEquals(3, RewardedAd.loadedUnits.size());
        assertEquals(app.getString(R.string.fenvaro_fail_to_load), ShadowToast.getTextOfLatestToast());
        // The reopened dialog is a new instance, not the first one left open.
        assertNotSame(dialog, reopened);
        // Dismissed so it does not linger under the same tag when the row is clicked again.
        reopened.dismissAllowingStateLoss();

        // With 50 coins the purchase goes through, and the balance drops to 0 (asserted below), so
        // removal costs all 50.
        PreferenceUtils.put(app, "ads_coins", 50);
        page.findViewById(R.id.remove_ad).performClick();
        dialog = rewardDialog(main);
        dialog.getView().findViewById(R.id.layout_coins_enough).performClick();
        assertTrue((Boolean) PreferenceUtils.get(app, "is_remove_ads", false));
        assertEquals(0, PreferenceUtils.get(app, "ads_coins", 5));
        // The settings row hides itself once ads are removed.
        assertEquals(View.GONE, page.findViewById(R.id.remove_ad).getVisibility());

        // No banner or interstitial is asked for any more
        AdView.loadCount = 0;
        InterstitialAd.loadCount = 0;
        // Cleared so the next activity does not reuse the manager built for the first one.
        AdManager.instance = null;
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AdView.loadCount);
        assertEquals(0, InterstitialAd.loadCount);
        // Besides no load calls, nothing is added to the ad container.
        assertEquals(0, ((android.view.ViewGroup) next.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void watchedVideoAddsTenCoinsToTheDialog() {
        // With fill on, the first unit loads, so only one unit is recorded. The reward of 10 takes
        // the starting 5 coins to 15, both in storage and in the reopened dialog.
        RewardedAd.fillForTest = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = SettingFragmentTest.openSettings(main);
        page.findViewById(R.id.remove_ad).performClick();
        rewardDialog(main).getView().findViewById(R.id.layout_get_coins).performClick();
        CommonDialog reopened = rewardDialog(main);
        assertEquals(1, RewardedAd.loadedUnits.size());
        assertEquals(15, PreferenceUtils.get(app, "ads_coins", 5));
        assertEquals(app.getString(R.string.ads_coins_balance, 15),
                ((TextView) reopened.getView().findViewById(R.id.tv_coins)).getText().toString());
    }
}
