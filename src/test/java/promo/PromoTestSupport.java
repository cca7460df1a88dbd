/*
 * Helpers the promotion tests share. reset grants the storage permissions and clears every static
 * field the promotion code, the ad manager and MainActivity keep, and returns the test
 * Application; tests call it in @Before, before any activity is built. app builds an AppInfo with
 * a title and a derived description, and image writes a real PNG file at a path. Together they let
 * a test put apps in AdPolicy's lists and their images on disk before driving MainActivity.
 */
package promo;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.media.music.ringtone.cutter.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.AdPolicy;
import app.ads.AdManager;
import app.permission.PermissionHelper;
import promo.sdk.gift.core.AppInfo;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the promotion tests: a fresh promotion state and a user who allowed storage. */
final class PromoTestSupport {

    static Application reset() {
        Application app = RuntimeEnvironment.getApplication();
        // With storage allowed, the code under test takes the path that reads and writes the
        // cached files.
        shadowOf(app).grantPermissions(PermissionHelper.storagePermissions);
        AdManager.instance = null;
        // Both ad fill flags are turned off like the rest of the state, so no test starts with
        // them on from an earlier one.
        InterstitialAd.fillForTest = false;
        RewardedAd.fillForTest = false;
        AdPolicy.appList = null;
        AdPolicy.startAppList = null;
        AdPolicy.cards = null;
        AdPolicy.cardIndex = 0;
        AdPolicy.prefs = null;
        AdPolicy.iconDir = null;
        AdPolicy.startupListPath = null;
        AdPolicy.openTimes = 0;
        AdPolicy.startCounter = 0;
        AdPolicy.isLoading = false;
        AdPolicy.interstitialShown = false;
        AdPolicy.startDialogShown = false;
        MainActivity.mediaList = null;
        MainActivity.updatedMediaList = null;
        MainActivity.contactList = null;
        return app;
    }

    static AppInfo app(String packageName, String title) {
        AppInfo info = new AppInfo();
        info.packageName = packageName;
        info.title = title;
        // The description is derived from the title: "App A" gives "App A description".
        info.description = title + " description";
        return info;
    }

    /** Puts a small PNG where the promotion code looks for an image. */
    static void image(String path) throws Exception {
        File file = new File(path);
        // The path must name a folder, since getParentFile returns null for a bare file name and
        // this line would then throw.
        file.getParentFile().mkdirs();
        // A 4 by 4 bitmap is enough to decode as an image; PNG is lossless, so the quality 100 has
        // no effect.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
