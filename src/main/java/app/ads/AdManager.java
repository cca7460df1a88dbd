/*
 * Singleton that owns at most one interstitial and a pending close listener, and that also builds
 * banners and the reward dialog. A load method must run first: it stores the application context
 * and the show interval, and until then every show method returns false because context is null.
 * The load callbacks put the loaded ad in interstitialAd and, when it closes, run
 * pendingCloseListener once and clear it. The paced show methods share mCount. showRewardDialog
 * hands clicks to CoinsClickHandler, and RewardAdCallback may later reopen the same dialog.
 */
package app.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ActivityCallback;
import app.AdPolicy;
import app.BannerCallback;
import app.InterstitialCallback;
import app.PreferenceUtils;
import app.ads.factory.AdFactory;
import app.device.DeviceUtils;
import app.dialog.DialogCallback;

import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;

import net.fenvaro.android.xmlparser.widget.dialog.CommonDialog;
import net.fenvaro.android.xmlparser.widget.dialog.DialogHelper$1;
import com.media.music.ringtone.cutter.R;

public class AdManager {

    /**
     * Shared instance, created on the first getInstance call.
     */
    public static AdManager instance;
    /**
     * Set by the load callbacks; null until the first interstitial loads.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerAd;

    /**
     * Counter used for pacing; only showInterstitialIfReady and showInterstitialWithInterval
     * change it.
     */
    private int mCount;
    /**
     * Set by each load call and used as a modulus by the paced show methods, so it must be nonzero
     * or they throw ArithmeticException.
     */
    private int mAdShowInterval;
    /**
     * Listener for the interstitial now on screen; the close callback runs it once and then sets
     * it back to null.
     */
    public AdCloseListener pendingCloseListener;
    /**
     * Application context saved by the load methods; while it is null, no load has been attempted
     * and every show is refused.
     */
    public Context context;

    /**
     * Creates the instance on first use; the lock on AdManager.class keeps two concurrent first
     * calls from making two instances.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public AdView createBannerAd(Context context, ViewGroup container, ConsentStatus consentStatus, BannerCallback callback) {
        // Returns null when ads are removed or disabled, so callers must check the result before
        // adding the view.
        if (AdPolicy.isAdsRemoved(context.getApplicationContext()) || AdPolicy.isAdsDisabled(context.getApplicationContext()))
            return null;
        // This banner is requested with the given consent status, like the smart banner below.
        return AdFactory.createBanner(context.getApplicationContext(), container, consentStatus, DeviceUtils.getTestDeviceId(),
                false, false, AdFactory.getBannerSize(context), callback);
    }

    public AdView createSmartBannerAd(Context context, ViewGroup container, ConsentStatus consentStatus) {
        if (AdPolicy.isAdsRemoved(context.getApplicationContext()) || AdPolicy.isAdsDisabled(context.getApplicationContext()))
            return null;
        // Unlike createBannerAd, this passes true as the first flag, uses the fixed SMART_BANNER
        // size and gives no callback.
        return AdFactory.createBanner(context.getApplicationContext(), container, consentStatus, DeviceUtils.getTestDeviceId(),
                true, false, AdSize.SMART_BANNER, null);
    }

    public void loadInterstitialAd(Context context, ConsentStatus consentStatus, int showInterval, boolean isPreloadAd) {
        // Context and interval are stored before the policy check, so even with ads off the show
        // methods pass the null-context test and then refuse on policy.
        this.context = context.getApplicationContext();
        mAdShowInterval = showInterval;
        if (!AdPolicy.isAdsRemoved(context.getApplicationContext()) && !AdPolicy.isAdsDisabled(context.getApplicationContext())) {
            try {
                // The 2 fills the slot that InterstitialAdListener fills with 1 and then 0 on
                // retries, and isPreloadAd fills the slot it passes as closeReload.
                AdFactory.loadInterstitial(context.getApplicationContext(), consentStatus, 2, DeviceUtils.getTestDeviceId(), isPreloadAd, true, new InterstitialCallback() {
                    @Override
                    public void onInterstitialLoaded(InterstitialAd ad) {
                        AdManager.this.interstitialAd = ad;
                    }

                    @Override
                    public void onInterstitialClosed() {
                        // The listener is cleared only after onClose returns, so a listener stored
                        // from inside onClose is cleared as well.
                        if (AdManager.this.pendingCloseListener != null) {
                            AdManager.this.pendingCloseListener.onClose();
                            pendingCloseListener = null;
                        }
                    }
                });
            } catch (Exception e) {
                // A failed request is printed and dropped, and interstitialAd keeps whatever it
                // held before.
                e.printStackTrace();
            }
        }
    }

    public void loadInterstitialAdWithoutConsent(Context context, int showInterval, boolean isPreloadAd) {
        this.context = context.getApplicationContext();
        mAdShowInterval = showInterval;
        if (!AdPolicy.isAdsRemoved(context.getApplicationContext()) && !AdPolicy.isAdsDisabled(context.getApplicationContext())) {
            try {
                // Same flow as above, with no consent status, false in place of true, and the
                // named InterstitialLoadCallback instead of an anonymous callback.
                AdFactory.loadInterstitial(context.getApplicationContext(), null, 2, DeviceUtils.getTestDeviceId(), isPreloadAd, false, new InterstitialLoadCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public boolean showInterstitialIfReady() {
        if (context == null || AdPolicy.isAdsRemoved(context) || AdPolicy.isAdsDisabled(context.getApplicationContext()))
            return false;
        // Returns false whenever the remainder is 1, and the counter advances past it. With
        // interval 3, counts 0 and 2 show and count 1 does not.
        if (mCount % mAdShowInterval == 1) {
            mCount++;
            return false;
        }
        // Reached for every remainder except 1. The counter advances only when an ad is actually
        // shown, so a missing ad leaves the slot open for the next call. pendingCloseListener is
        // not touched here.
        if (isInterstitialLoaded()) {
            interstitialAd.show();
            mCount++;
            return true;
        }
        return false;
    }

    /**
     * Ignores the interval and mCount. The listener is stored only when the ad is shown, so on a
     * false return it is never called and the caller must go on by itself.
     */
    public boolean showInterstitialNow(AdCloseListener listener) {
        if (context == null || AdPolicy.isAdsRemoved(context) || AdPolicy.isAdsDisabled(context.getApplicationContext()))
            return false;
        if (isInterstitialLoaded()) {
            pendingCloseListener = listener;
            interstitialAd.show();
            return true;
        }
        return false;
    }

    public boolean showInterstitialWithInterval(AdCloseListener listener) {
        if (context == null || AdPolicy.isAdsRemoved(context) || AdPolicy.isAdsDisabled(context.getApplicationContext()))
            return false;
        boolean result = false;
        // With interval 3 and an ad loaded, count 0 shows, counts 1 and 2 are skipped, and count 3
        // shows again; each loaded call advances the counter.
        if (isInterstitialLoaded()) {
            if (mCount % mAdShowInterval == 0) {
                pendingCloseListener = listener;
                interstitialAd.show();
                result = true;
            }
            mCount++;
        } else {
            // Without a loaded ad, advance the counter but never past the next show slot
            if (((mCount % mAdShowInterval) < (mAdShowInterval - 1))
                    && (mCount % mAdShowInterval != 0)) {
                mCount++;
            } else {
                mCount = mAdShowInterval;
            }
        }
        return result;
    }

    public final void showRewardDialog(FragmentActivity activity, ConsentStatus consentStatus, DialogCallback dialogCallback, boolean removeReward, ActivityCallback callback) {
        // && binds tighter than ||, so the dialog is skipped when ads are disabled, or when ads
        // are removed and removeReward is set.
        if (AdPolicy.isAdsRemoved(activity) && removeReward || AdPolicy.isAdsDisabled(activity))
            return;
        final Context context = activity.getApplicationContext();
        final WeakReference activityRef = new WeakReference(activity);
        // Stored coin count, 5 when none is saved yet; this snapshot is what the click handler
        // works with.
        final int coins = (int)PreferenceUtils.get(activity, "ads_coins", 5);
        // removeReward becomes the handler's skipAds, which RewardAdCallback passes back here when
        // it reopens this dialog.
        CoinsClickHandler handler = new CoinsClickHandler(this, activityRef, consentStatus, coins, context, callback, removeReward);
        Resources res = activity.getResources();
        // In either orientation the dialog is as wide as the screen's shorter side.
        int width = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? res.getDisplayMetrics().widthPixels : res.getDisplayMetrics().heightPixels;
        CommonDialog.Builder builder = new CommonDialog.Builder(R.style.Promotion_Dialog_FullScreen);
        CommonDialog.DialogParams params = builder.params;
        params.penetrable = false;
        params.maskable = true;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.5f;
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.layoutId = R.layout.layout_dialog_rewarded_video;
        builder.contentBinder = new DialogHelper$1(res, coins, handler);
        CommonDialog dialog = builder.build();
        // Tagged with RewardedAdLoader's canonical name; the loading dialog opened by
        // CoinsClickHandler uses the same name plus _Loading.
        dialog.show(((FragmentActivity) activityRef.get()).getSupportFragmentManager(), RewardedAdLoader.class.getCanonicalName());
    }
}
