/*
 * Robolectric tests for what pressing back on MainActivity's home page does. The dialog can have a
 * rate group with five stars and a gift group listing AdPolicy.appList, plus install and cancel
 * buttons. The activity finishes at once when there is nothing to offer. Each test starts from
 * PromoTestSupport.reset(), which also returns the application. homeWithGifts fills
 * AdPolicy.appList with two apps after setup and before back, so the dialog has gifts to show. The
 * last test shows that a ready interstitial comes first, and the activity finishes only after a
 * later resume and a delay.
 */
package promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.media.music.ringtone.cutter.MainActivity;
import com.media.music.ringtone.cutter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.AdPolicy;
import app.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    private Application app;

    @Before
    public void setUp() {
        app = PromoTestSupport.reset();
    }

    private MainActivity homeWithGifts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The looper runs before the gift list is set, so the start-up tasks that were posted have
        // already run.
        shadowOf(Looper.getMainLooper()).idle();
        AdPolicy.appList = new ArrayList<>(Arrays.asList(PromoTestSupport.app("com.example.gift", "Gift One"),
                PromoTestSupport.app("com.example.gift2", "Gift Two")));
        main.onBackPressed();
        // The dialog is shown from posted work, so the looper runs again before the tests read
        // ShadowDialog.getLatestDialog().
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void backShowsRateAndGiftPartsAndFiveStarsRateAndLeave() {
        MainActivity main = homeWithGifts();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_rate_for_us).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_gift).getVisibility());
        // The title shows the first app in the list, "Gift One".
        assertEquals("Gift One", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = dialog.findViewById(R.id.rv_gift);
        // The grid holds both apps in the list.
        assertEquals(2, grid.getAdapter().getItemCount());

        // The fifth star stores the rated flag, closes the dialog, finishes the activity and opens
        // the store page for this app's package.
        dialog.findViewById(R.id.rate_star_img5).performClick();
        assertTrue(AdPolicy.isRated());
        assertTrue(dialog.findViewById(R.id.rate_star_img5).isSelected());
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith("id=" + main.getPackageName()));
    }

    @Test
    public void installOpensTheFeaturedAppAndKeepsTheActivity() {
        MainActivity main = homeWithGifts();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_install).performClick();
        // "id=com.example.gift" cannot match the end of "id=com.example.gift2", so this proves
        // install opened the first app.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("id=com.example.gift"));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void cancelLeavesWithoutRating() {
        MainActivity main = homeWithGifts();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel finishes the activity without storing a rating.
        dialog.findViewById(R.id.cancel_rate).performClick();
        assertFalse(AdPolicy.isRated());
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratedUserSeesOnlyTheGiftsAndWithoutAdsLeavesAtOnce() {
        // Written to the default shared preferences before the activity is built, so the dialog
        // opens with the rate group hidden.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(AdPolicy.KEY_RATED, true).apply();
        MainActivity main = homeWithGifts();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.group_rate).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_gift).getVisibility());
        dialog.dismiss();

        // Promotions count as ads: with ads removed there is nothing to offer
        PreferenceUtils.put(app, "is_remove_ads", true);
        // No dialog is shown: back finishes straight away.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratedUserWithoutGiftsLeavesAtOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Rated, with no gift list set, leaves the dialog nothing to show, so back finishes at
        // once.
        AdPolicy.prefs.edit().putBoolean(AdPolicy.KEY_RATED, true).apply();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void readyInterstitialShowsThenTheLeavingPopupFinishes() {
        // Fill is turned on before setup, and the idle below lets the interstitial finish loading
        // before back is pressed.
        InterstitialAd.fillForTest = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.get();
        AdPolicy.prefs.edit().putBoolean(AdPolicy.KEY_RATED, true).apply();
        // With an interstitial ready, back shows it instead of finishing.
        main.onBackPressed();
        assertTrue(AdPolicy.interstitialShown);
        assertFalse(main.isFinishing());

        // Pause and resume stand for leaving and coming back from the ad; the activity is still
        // open right after.
        controller.pause().resume();
        assertFalse(main.isFinishing());
        // 1600 ms of looper time lets the delayed finish run, and the shown flag is cleared along
        // with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(main.isFinishing());
        assertFalse(AdPolicy.interstitialShown);
    }
}
