/*
 * Robolectric tests for the settings page, which MainActivity's pager shows at position 1 after
 * the settings button on the home page is clicked. They check that the swipe toggle is stored in
 * the "setting" preferences and read back by DurationFormatter.init, and that the share, privacy,
 * store and gift rows start the expected activities. The store and gift rows are shown only when a
 * network is active. Back returns to the home page, and opening settings leaves only two pages.
 * openSettings is package-visible because RemoveAdsTest uses it to reach the same page.
 */
package com.media.music.ringtone.cutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.ads.AdManager;
import app.permission.PermissionHelper;
import app.util.DurationFormatter;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Same reset as in RemoveAdsTest, so each activity starts with permissions held and a new
        // ad manager.
        shadowOf(app).grantPermissions(PermissionHelper.storagePermissions);
        AdManager.instance = null;
    }

    /** Home page, then the settings button; returns the settings page's view. */
    static View openSettings(MainActivity main) {
        // Adapter position 0 is the home page; clicking its settings button is what moves the
        // pager.
        View home = main.fragmentAdapter.getItem(0).getView();
        home.findViewById(R.id.setting_btn).performClick();
        // The page change is posted, so the looper runs before the pager position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.fragmentAdapter.getItem(1) instanceof SettingFragment);
        return main.fragmentAdapter.getItem(1).getView();
    }

    /**
     * Sends one ACTION_DOWN at (100, 100) straight to the pager. The boolean it returns shows
     * whether the pager still accepts touches, which turns false once swiping is off.
     */
    private static boolean pagerTakesSwipe(MainActivity main) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0);
        return main.viewPager.onTouchEvent(down);
    }

    @Test
    public void settingsPageTogglesSwipeSharesOpensPagesAndGoesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = openSettings(main);
        ShadowActivity shadow = shadowOf(main);

        // The swipe row turns swiping off, stores it, and the pager stops taking swipes
        CheckBox swipe = page.findViewById(R.id.swipe_check_box);
        // Swiping is on by default, and the pager accepts the touch.
        assertTrue(swipe.isChecked());
        assertTrue(pagerTakesSwipe(main));
        page.findViewById(R.id.swipe_switch_view).performClick();
        assertFalse(swipe.isChecked());
        // The read uses true as its default, so false proves the click wrote "is_swipe" to the
        // "setting" preferences.
        assertFalse(app.getSharedPreferences("setting", Context.MODE_PRIVATE).getBoolean("is_swipe", true));
        assertFalse(pagerTakesSwipe(main));
        // A restart reads the stored choice
        DurationFormatter.swipeEnabled = true;
        DurationFormatter.init(app);
        assertFalse(DurationFormatter.swipeEnabled);

        page.findViewById(R.id.share_app).performClick();
        // Sharing goes through a chooser; the intent actually sent sits in its EXTRA_INTENT.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the share_texts string followed directly by the package name.
        assertEquals(app.getString(R.string.share_texts) + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.privacy).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Online, so the gift rows show: rate us opens the store page, gift the games page
        assertEquals(View.VISIBLE, page.findViewById(R.id.txt_like_us).getVisibility());
        page.findViewById(R.id.txt_like_us).performClick();
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with "?id=" plus this app's package name.
        assertTrue(store.getDataString().endsWith("?id=" + app.getPackageName()));
        page.findViewById(R.id.txt_gift).performClick();
        assertEquals(GiftWithGameActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Back on the settings page moves the pager to the home page instead of finishing the
        // activity.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void settingsReplaceEveryPageAfterTheHomePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two plain fragments make three pages in total. After settings is opened only two remain,
        // so every page after home is replaced by the settings page.
        main.fragments.add(new Fragment());
        main.fragments.add(new Fragment());
        main.fragmentAdapter.notifyDataSetChanged();
        openSettings(main);
        assertEquals(2, main.fragments.size());
    }

    @Test
    public void offlineHidesRateUsAndGiftRows() {
        // A null active network makes the device look offline. It is set before the activity is
        // built and the page opened, so both gift rows start hidden.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = openSettings(main);
        assertEquals(View.GONE, page.findViewById(R.id.txt_like_us).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.txt_gift).getVisibility());
    }
}
