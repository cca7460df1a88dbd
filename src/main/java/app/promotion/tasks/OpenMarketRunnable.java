/*
 * Opens the store page for a package from GameListActivity. When the Play Store app is installed,
 * it launches it with an ACTION_VIEW market URL. Otherwise it leaves the job to
 * AdFactory.openMarketPage.
 */
package app.promotion.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fenvaro.promotiongame.ui.GameListActivity;

import app.ads.factory.AdFactory;

public final class OpenMarketRunnable implements Runnable {

    public final GameListActivity.LoadingListener listener;
    public final String packageName;

    public OpenMarketRunnable(GameListActivity.LoadingListener host, String packageName) {
        listener = host;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        Context context = listener.activity;
        if (context != null) {
            try {
                // Falls back to AdFactory's page opener whenever the Play Store app is not found.
                if (!AdFactory.isPlayStoreInstalled(context)) {
                    AdFactory.openMarketPage(context, packageName);
                } else {
                    String referrer = null;
                    String url = "market://details?id=" + packageName;
                    // getLaunchIntentForPackage returns null when the package has no launch
                    // intent; the chained call then throws and the catch below handles it.
                    Intent marketIntent = context.getPackageManager()
                            .getLaunchIntentForPackage("com.android.vending").setAction(Intent.ACTION_VIEW);
                    // referrer is always null, so isEmpty is true and the plain url without the
                    // referrer query is used.
                    marketIntent.setData(TextUtils.isEmpty(referrer) ? Uri.parse(url) :
                            Uri.parse(url + "&referrer=utm_source%3D" + referrer + "%26utm_medium%3Dclick_download"));
                    context.startActivity(marketIntent);
                }
            } catch (Exception ex) {
                // Every failure, including a missing activity to start, is only printed and never
                // rethrown.
                ex.printStackTrace();
            }
        }
    }
}
