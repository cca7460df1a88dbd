package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.AdPolicy;
import app.device.DeviceUtils;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * Holds at most one app open ad and the time it loaded. Registered with the application, it asks
 * for one each time the app comes to the front.
 */
public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;

    public long loadTime = 0;

    /** Activities started and not yet stopped; the app is in front while this is above 0. */
    public int startedActivities = 0;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

        @Override
        public void onAppOpenAdLoaded(AppOpenAd ad) {
            super.onAppOpenAdLoaded(ad);
            appOpenAd = ad;
            // Milliseconds since the epoch, compared against the current time in isAdAvailable.
            loadTime = (new Date()).getTime();
        }

        @Override
        public void onAppOpenAdFailedToLoad(int errorCode) {
            super.onAppOpenAdFailedToLoad(errorCode);
            // Clearing this lets the next loadAd call request again.
            appOpenAd = null;
        }
    };


    public void loadAd(Context context, ConsentStatus consentStatus) {
        if (AdPolicy.isAdsRemoved(context) || AdPolicy.isAdsDisabled(context)) {
            return;
        }

        // A held ad blocks a new request until it is four hours old.
        if (isAdAvailable()) {
            return;
        }

        AdRequest.Builder builder = new AdRequest.Builder().addTestDevice(DeviceUtils.getTestDeviceId());
        if (consentStatus != null && consentStatus.toString().equalsIgnoreCase(ConsentStatus.NON_PERSONALIZED.toString())) {
            Bundle extras = new Bundle();
            // "npa" = "1" is the AdMob extra for non-personalized ads, sent only when consent is
            // NON_PERSONALIZED.
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AdRequest request = builder.build();
        AppOpenAd.load(context.getApplicationContext(), AbstractApplication.get(4330),
                request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    // An app open ad is treated as expired four hours after loading
    public boolean isAdAvailable() {
        // 14,400,000 ms = 4 × 60 × 60 × 1000.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            loadAd(activity.getApplicationContext(), null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
