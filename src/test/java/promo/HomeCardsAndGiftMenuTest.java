/*
 * Robolectric tests of MainActivity's home page and settings page: the promotion card that turns
 * through the apps cached in AdPolicy, and the gift item in the settings toolbar. Each test first
 * clears the shared static promotion state, then drives the activity lifecycle with an
 * ActivityController. Time moves only when the test idles the main looper, which runs posted work
 * and animation frames. The card test fills AdPolicy.appList and the icon files between a pause
 * and a resume, because it expects the card to be rebuilt on resume.
 */
package promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.media.music.ringtone.cutter.MainActivity;
import com.media.music.ringtone.cutter.R;
import com.media.music.ringtone.cutter.SettingFragment;

import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.AdPolicy;
import promo.ads.core.base.CardRotateAnimation;

@RunWith(RobolectricTestRunner.class)
public class HomeCardsAndGiftMenuTest {

    /**
     * AdPolicy and MainActivity keep their state in static fields, so each test starts from a
     * cleared state instead of whatever the previous test left.
     */
    @Before
    public void setUp() {
        PromoTestSupport.reset();
    }

    @Test
    public void homeCardTurnsThroughTheCachedAppsEveryTenSeconds() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the home
        // fragment's view exists when it is read below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View home = main.fragmentAdapter.getItem(0).getView();
        View card = home.findViewById(R.id.card_view);
        // Runs the work the activity posted during setup, so the card's first state has been
        // applied before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // No promoted apps: no card
        assertEquals(View.GONE, card.getVisibility());

        // Two apps, each given an icon file at iconDir plus its package name; the test expects
        // both to become cards.
        AdPolicy.appList = new ArrayList<>(Arrays.asList(PromoTestSupport.app("com.example.a", "App A"),
                PromoTestSupport.app("com.example.b", "App B")));
        PromoTestSupport.image(AdPolicy.iconDir + "com.example.a");
        PromoTestSupport.image(AdPolicy.iconDir + "com.example.b");
        // The pause and resume cycle makes the activity read the new list; without it the card
        // would stay hidden.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, AdPolicy.cards.size());
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyPage).getVisibility());
        assertTrue(card.getAnimation() instanceof CardRotateAnimation);
        // The first card ("App A") is shown on resume and the index already points at the next
        // one, so it reads 1 and not 0.
        assertEquals(1, AdPolicy.cardIndex);
        // At the half turn the card takes the app's title
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // The test takes 900 ms of looper time to reach the half turn.
        assertEquals("App A", ((TextView) home.findViewById(R.id.card_title)).getText().toString());

        // Ten seconds later the next turn has started: the index moves from 1 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, AdPolicy.cardIndex);
        // Paused, the turning stops
        controller.pause();
        // Twenty seconds would be two more turns if the card kept turning, which would take the
        // index past 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(2, AdPolicy.cardIndex);
    }

    @Test
    public void settingsToolbarShowsTheGiftItemThatOpensTheGiftPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings button on the home page switches to page 1; idling lets the settings
        // fragment build its toolbar.
        main.fragmentAdapter.getItem(0).getView().findViewById(R.id.setting_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) main.fragmentAdapter.getItem(1);
        MenuItem gift = settings.toolbar.getMenu().findItem(R.id.action_gift);
        assertTrue(gift.isVisible());
        // The gift item shows a custom action view rather than a plain icon.
        assertTrue(gift.getActionView() != null);
        settings.giftView.performClick();
        // Robolectric records the intent instead of starting the activity; its component must name
        // the gift page.
        assertEquals(GiftWithGameActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
