/*
 * Creates AdMob banners and interstitials, attaching listeners that keep every request parameter
 * so a failed load can be retried. Every ad request is built in buildRequest, so consent and
 * test-device settings apply the same way everywhere. The class also gathers device helpers used
 * by the ad and gift screens: network and package checks, opening the store page, and toggling the
 * system bars. canShowAds and isGiftEnabled consult AdPolicy, so they follow its switches.
 */
package app.ads.factory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.AdPolicy;
import app.BannerCallback;
import app.InterstitialCallback;
import app.ads.BannerAdListener;
import app.ads.InterstitialAdListener;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;

/**
 * Builds and loads banners and interstitials, and holds the small device checks the ad and gift
 * code share (network, installed packages, the store page, the system bars).
 */
public class AdFactory {

    public static final String STORE_PACKAGE = "com.android.vending";

    public static AdView createBanner(Context context, ViewGroup container, ConsentStatus consentStatus, String testDeviceId,
                                      boolean fillWidth, boolean personalized, AdSize adSize, BannerCallback callback) {
        // Starts the retry chain at type 2 and always places the banner as soon as it loads.
        return loadBanner(context, container, consentStatus, 2, testDeviceId, personalized, true, fillWidth, adSize, callback);
    }

    /**
     * Requests one banner for the container; BannerAdListener puts it in on load and retries with
     * the next lower type on failure.
     */
    public static AdView loadBanner(Context context, ViewGroup container, ConsentStatus consentStatus, int retryType, String testDeviceId,
                                    boolean personalized, boolean showOnLoad, boolean fillWidth, AdSize adSize, BannerCallback callback) {
        // A new view per call; the caller gets it back before the ad has loaded.
        AdView adView = new AdView(context);
        adView.setAdSize(adSize);
        // With fillWidth the banner stretches across the container; otherwise it takes only the
        // ad's own width.
        adView.setLayoutParams(new ViewGroup.LayoutParams(fillWidth ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The container is held weakly, so a pending ad does not keep a closed screen in memory;
        // all arguments are passed again so the listener can rebuild the same request.
        adView.setAdListener(new BannerAdListener(callback, retryType, showOnLoad, new WeakReference(container), context,
                consentStatus, testDeviceId, personalized, fillWidth, adSize, adView));
        adView.loadAd(buildRequest(consentStatus, testDeviceId));
        return adView;
    }

    /**
     * Landscape tablets get the leaderboard, everything else the standard banner.
     */
    public static AdSize getBannerSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width in dp decides. For example, 1280 px at density 1.5 is about 853 dp, at least 728,
        // so it gets the leaderboard; 1080 px at density 3.0 is 360 dp and gets the banner.
        return metrics.widthPixels / metrics.density >= 728 ? AdSize.LEADERBOARD : AdSize.BANNER;
    }

    /**
     * Hands the new interstitial to the callback at once, so the holder can ask isLoaded() later;
     * InterstitialAdListener retries failures with the next lower type.
     */
    public static void loadInterstitial(Context context, ConsentStatus consentStatus, int retryType, String testDeviceId,
                                        boolean closeReload, boolean personalized, InterstitialCallback callback) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new InterstitialAdListener(callback, closeReload, context, interstitialAd,
                consentStatus, testDeviceId, retryType, personalized));
        // Fires before loadAd, so the object handed over is not ready yet; the holder must check
        // isLoaded before showing it.
        if (callback != null) {
            callback.onInterstitialLoaded(interstitialAd);
        }
        interstitialAd.loadAd(buildRequest(consentStatus, testDeviceId));
    }

    public static void reloadInterstitial(Context context, InterstitialAd interstitialAd, ConsentStatus consentStatus, String testDeviceId) {
        // Reuses the existing object and its listener; only a new request is sent.
        interstitialAd.loadAd(buildRequest(consentStatus, testDeviceId));
    }

    public static AdRequest buildRequest(ConsentStatus consentStatus, String testDeviceId) {
        // Every request registers the given id as a test device.
        AdRequest.Builder builder = new AdRequest.Builder().addTestDevice(testDeviceId);
        // Compared by string form, ignoring case; any other status, or null, leaves the request
        // personalized.
        if (consentStatus != null && consentStatus.toString().equalsIgnoreCase(ConsentStatus.NON_PERSONALIZED.toString())) {
            Bundle extras = new Bundle();
            // An "npa" value of "1" is AdMob's network extra asking for non-personalized ads.
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    /**
     * Promotion cards count as ads: none while the user is ad-free.
     */
    public static boolean canShowAds(Context context) {
        // A null context counts as no ads.
        return context != null && !AdPolicy.isAdFree(context);
    }

    /**
     * The gift rows (rate us, games) need the network and promotions not turned off.
     */
    public static boolean isGiftEnabled(Context context) {
        // Only the process switch is checked here, not the coin purchase, so an ad-free user who
        // is online still gets the gift rows.
        return context != null && !AdPolicy.isAdsDisabled(context) && isOnline(context);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one not yet connected, counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Looking up the package's info is the test itself; a missing package throws instead
            // of returning.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isPlayStoreInstalled(Context context) {
        return isInstalled(context, STORE_PACKAGE);
    }

    /**
     * The store's web page, for devices without the store app.
     */
    public static void openMarketPage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens this app's store page, in the store app when it is installed.
     */
    public static void openRateUs(Activity activity) {
        if (activity == null) {
            return;
        }
        // A start failure, such as no app handling the intent, is printed and otherwise ignored.
        try {
            if (isPlayStoreInstalled(activity)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                // Pinning the package keeps the market link inside the store app.
                intent.setPackage(STORE_PACKAGE);
                activity.startActivity(intent);
            } else {
                openMarketPage(activity, activity.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the status and navigation bars, or hides them (immersive) when show is false.
     */
    public static void updateSystemBars(Window window, boolean show) {
        View decorView = window.getDecorView();
        if (!show) {
            // With sticky immersive mode, a swipe shows the bars briefly before they hide again.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            // Clears all flags, which brings both bars back.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
