/*
 * Loads one rewarded ad through up to three ad unit keys in turn, and AbstractApplication.get
 * turns each key into the unit id. The nonPersonalized flag picks which set of keys is used, while
 * a NON_PERSONALIZED consent status separately adds the npa extra to the request. Each attempt
 * puts a new RewardedAd in rewardedAd. Success resets the key to its first value and hands the ad
 * to the listener, and only a failure on the third key is reported.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import app.device.DeviceUtils;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

public class RewardedAdLoader {
    public RewardedAd rewardedAd;
    public RewardedAdListener listener;
    public ConsentStatus consentStatus;
    public Context context;
    public int adUnitKey;
    public boolean nonPersonalized;
    public RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            super.onRewardedAdLoaded();
            // Resetting to the first key lets a later loadRewardedAd start the ladder again.
            adUnitKey = nonPersonalized ? 4339 : 4329;
            if (listener != null) {
                listener.onRewardedAdLoaded(rewardedAd);
            }
        }

        // Retries with the next ad unit key before reporting the failure
        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            super.onRewardedAdFailedToLoad(errorCode);
            // With nonPersonalized false the keys run 4329, 4328, 4327, and only the failure of
            // 4327 reaches the listener.
            if (adUnitKey == 4329 || adUnitKey == 4339) {
                adUnitKey = nonPersonalized ? 4338 : 4328;
                loadRewardedAd();
            } else if (adUnitKey == 4328 || adUnitKey == 4338){
                adUnitKey = nonPersonalized ? 4337 : 4327;
                loadRewardedAd();
            } else if (listener != null) {
                listener.onRewardedAdFailedToLoad(errorCode);
            }
        }
    };

    public RewardedAdLoader(Context context, ConsentStatus consentStatus, boolean nonPersonalized,  RewardedAdListener listener) {
        this.context = context.getApplicationContext();
        this.consentStatus = consentStatus;
        this.nonPersonalized = nonPersonalized;
        this.listener = listener;
        this.adUnitKey = nonPersonalized ? 4339 : 4329;
    }

    public RewardedAd loadRewardedAd() {
        // Replaces the previous attempt's ad, so the loaded callback hands on the latest one.
        rewardedAd = new RewardedAd(context.getApplicationContext(), AbstractApplication.get(adUnitKey));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(DeviceUtils.getTestDeviceId());
        // Consent is matched by its string form, ignoring case; a null consent status sends no npa
        // extra.
        if (consentStatus != null && consentStatus.toString().equalsIgnoreCase(ConsentStatus.NON_PERSONALIZED.toString())) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AdRequest adRequest = builder.build();
        rewardedAd.loadAd(adRequest, loadCallback);
        return rewardedAd;
    }

    public interface RewardedAdListener {

        /**
         * The default does nothing, so an implementer only has to supply the failure method.
         */
        default void onRewardedAdLoaded(RewardedAd ad) {
        }

        void onRewardedAdFailedToLoad(int errorCode);
    }
}
