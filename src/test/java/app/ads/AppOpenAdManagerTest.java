/*
 * Robolectric tests of the app-open ad flow. AppOpenAd.fillForTest makes loads succeed and
 * AppOpenAd.loadCount counts them. Bringing PrivacyActivity to the front drives CooApplication's
 * appOpenAdManager, which keeps a loaded ad until its loadTime is four hours old and loads again
 * only after that.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.media.music.ringtone.cutter.CooApplication;

import net.fenvaro.android.xmlparser.PrivacyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {

    @After
    public void tearDown() {
        // These are static, so they are reset after each test so that later tests do not inherit
        // filled loads.
        AppOpenAd.fillForTest = false;
    }

    @Test
    public void comingToTheFrontLoadsAnAdThatIsKeptFourHours() {
        AppOpenAd.fillForTest = true;
        // The static count is zeroed so that loads from earlier tests are not included.
        AppOpenAd.loadCount = 0;
        ActivityController<PrivacyActivity> page = Robolectric.buildActivity(PrivacyActivity.class).setup();
        // Runs the main-looper tasks queued by the activity start, so the load has finished before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAdManager manager = ((CooApplication) RuntimeEnvironment.getApplication()).appOpenAdManager;
        assertEquals(1, AppOpenAd.loadCount);
        assertTrue(manager.isAdAvailable());
        // Back to the front within four hours: the ad is kept
        page.pause().stop();
        // Stopping and restarting moves the activity to the background and back; this return is
        // what triggers the ad check.
        page.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppOpenAd.loadCount);

        // Four hours later it has expired, and the next return asks for a new one
        manager.loadTime -= 4 * 60 * 60 * 1000L;
        assertFalse(manager.isAdAvailable());
        page.pause().stop();
        page.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, AppOpenAd.loadCount);
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void noAppOpenAdOnceAdsAreRemoved() {
        // With is_remove_ads set before the activity starts, no load is requested at all.
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "is_remove_ads", true);
        AppOpenAd.loadCount = 0;
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        assertEquals(0, AppOpenAd.loadCount);
    }
}
