/*
 * After its guards, run sets AdPolicy.isLoading and parses an XML file under the activity's files
 * directory on ImageDownloader's background executor. It then posts back through mainHandler to
 * clear the flag and pass a non-empty list to the activity through AppListCallback. While the flag
 * is set, later runs return at once, so only one load is pending at a time.
 */
package promo.sdk.gift.core;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import app.AdPolicy;
import app.ads.factory.AdFactory;

/**
 * Asks the promotion source for the app list of this region (AdPolicy.startupListPath, kept under
 * the app's files) and hands it to the activity. Offline, or with no list there, nothing happens.
 */
public class StartupRunnable implements Runnable {
    public final Activity activity;
    public final AppListCallback callback;

    /**
     * Bounding A by both types means the caller passes one object that is both the activity and
     * the callback.
     */
    public <A extends Activity & AppListCallback> StartupRunnable(A activity) {
        this.activity = activity;
        this.callback = activity;
    }

    @Override
    public void run() {
        // Returns without loading when the activity is finishing, a load is pending, no list path
        // is set, or AdFactory.isOnline reports no connection.
        if (activity.isFinishing() || AdPolicy.isLoading || TextUtils.isEmpty(AdPolicy.startupListPath)
                || !AdFactory.isOnline(activity)) {
            return;
        }
        AdPolicy.isLoading = true;
        final File source = new File(activity.getFilesDir(), AdPolicy.startupListPath);
        ImageDownloader.executor.execute(() -> {
            // A missing file gives null and an unreadable one gives an empty list; both end
            // without a callback.
            final ArrayList<AppInfo> apps = source.exists() ? parse(source) : null;
            ImageDownloader.mainHandler.post(() -> {
                // Cleared on every outcome, so a later run can load again.
                AdPolicy.isLoading = false;
                // Checked again, because the activity may have started finishing during the
                // background read.
                if (apps != null && !apps.isEmpty() && !activity.isFinishing()) {
                    callback.onAppListLoaded(apps);
                }
            });
        });
    }

    /**
     * Reads the list: one &lt;app&gt; element per app, its fields as attributes.
     */
    public static ArrayList<AppInfo> parse(File file) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        try (InputStream in = new FileInputStream(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Walks every parse event; only start tags named app produce entries, wherever they
            // sit in the tree, and all other events are skipped.
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG || !"app".equals(parser.getName())) {
                    continue;
                }
                AppInfo app = new AppInfo();
                // getAttributeValue with a null namespace gives null for an absent attribute.
                app.packageName = parser.getAttributeValue(null, "packageName");
                app.title = parser.getAttributeValue(null, "title");
                app.subtitle = parser.getAttributeValue(null, "subtitle");
                app.description = parser.getAttributeValue(null, "description");
                app.iconUrl = parser.getAttributeValue(null, "iconUrl");
                app.bannerPath = parser.getAttributeValue(null, "bannerPath");
                app.bannerPath2 = parser.getAttributeValue(null, "bannerPath2");
                app.bannerPath3 = parser.getAttributeValue(null, "bannerPath3");
                // Entries without a package name are dropped, so every returned AppInfo has one to
                // open in the store.
                if (!TextUtils.isEmpty(app.packageName)) {
                    apps.add(app);
                }
            }
        } catch (Exception e) {
            // Any failure, malformed XML included, keeps the entries read so far and returns them.
            e.printStackTrace();
        }
        return apps;
    }
}
