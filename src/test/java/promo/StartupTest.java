/*
 * Tests of the startup promotion: the dialog that offers an app when MainActivity comes back to
 * the front, and StartupRunnable, which reads the app list into AdPolicy. Each test clears the
 * shared state, builds the activity, and only then sets AdPolicy.startAppList or writes the list
 * file, so setup has already given AdPolicy its paths. Work runs on ImageDownloader.executor and
 * then on the main looper, so idleBackground waits for the one and then idles the other before the
 * checks. The offline test removes the active network before the activity is built.
 */
package promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.media.music.ringtone.cutter.MainActivity;
import com.media.music.ringtone.cutter.R;

import net.fenvaro.android.xmlparser.dialog.BaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;

import app.AdPolicy;
import promo.sdk.gift.core.AppInfo;
import promo.sdk.gift.core.ImageDownloader;
import promo.sdk.gift.core.StartupRunnable;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * The test Application from reset, used for its cache folder and its connectivity service.
     */
    private Application app;

    @Before
    public void setUp() {
        app = PromoTestSupport.reset();
    }

    private static void idleBackground() throws Exception {
        // Waiting on an empty task covers the earlier tasks only if the executor runs its tasks
        // one at a time in order; idling the main looper then runs what those tasks posted there.
        ImageDownloader.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void secondStartOffersTheAppWithItsCachedBannerAndInstallOpensTheStore() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppInfo offered = PromoTestSupport.app("com.example.start", "Start App");
        AdPolicy.startAppList = new ArrayList<>(Collections.singletonList(offered));
        // The banner file is the package name plus ".icon_bannerPath" under iconDir; the next test
        // leaves it out, and then no dialog shows.
        PromoTestSupport.image(AdPolicy.iconDir + "com.example.start.icon_bannerPath");
        // The icon is not cached: it is fetched from its url
        File served = new File(app.getCacheDir(), "served.png");
        PromoTestSupport.image(served.getPath());
        // A file URI points at a local copy, so fetching the icon needs no network.
        offered.iconUrl = served.toURI().toString();

        // Stopping and restarting the activity is what the test name calls a second start; it is
        // what brings up the offer.
        controller.pause().stop().restart().start();
        idleBackground();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BaseDialog);
        assertTrue(dialog.isShowing());
        assertTrue(AdPolicy.startDialogShown);
        BaseDialog startUp = (BaseDialog) dialog;
        assertEquals("Start App", ((TextView) startUp.a.findViewById(R.id.tv_title)).getText().toString());
        // The fetched icon is saved under iconDir plus the package name, the same place the home
        // card reads icons from.
        assertTrue(new File(AdPolicy.iconDir + "com.example.start").exists());
        assertTrue(((ImageView) startUp.a.findViewById(R.id.iv_icon)).getDrawable() instanceof BitmapDrawable);

        startUp.a.findViewById(R.id.btn_install).performClick();
        assertFalse(dialog.isShowing());
        // The install button closes the dialog and starts an activity whose data ends in the
        // package id, "id=com.example.start".
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("id=com.example.start"));
    }

    @Test
    public void withoutTheCachedBannerNothingShows() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AdPolicy.startAppList = new ArrayList<>(Collections.singletonList(PromoTestSupport.app("com.example.nobanner", "X")));
        controller.pause().stop().restart().start();
        // Checked straight after start, with no idling: the flag and the latest dialog stay empty.
        assertFalse(AdPolicy.startDialogShown);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void startupRunnableHandsTheSourceListToTheActivity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // startupListPath must have been set by setup, because File throws on a null child name
        // and reset nulled it.
        File source = new File(main.getFilesDir(), AdPolicy.startupListPath);
        source.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(source)) {
            // One app element; the test expects it to land in both appList and startAppList.
            out.write("<apps><app packageName=\"com.example.listed\" title=\"Listed\"/></apps>");
        }
        // Run on the test thread, not through a Handler, so its result can be checked right after.
        new StartupRunnable(main).run();
        idleBackground();
        assertEquals(1, AdPolicy.appList.size());
        assertEquals("com.example.listed", AdPolicy.startAppList.get(0).packageName);
        // The loading flag is cleared once the list has been handed over.
        assertFalse(AdPolicy.isLoading);
    }

    @Test
    public void offlineStartupRunnableDoesNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the runnable takes its offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Even with a list path given, the runnable loads nothing offline: appList stays null and
        // no dialog shows.
        AdPolicy.startupListPath = "V3/MediaAppList.xml";
        new StartupRunnable(main).run();
        idleBackground();
        assertNull(AdPolicy.appList);
        assertFalse(AdPolicy.isLoading);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
