/*
 * Receives RewardedAdLoader's result for the coin reward flow, and both outcomes first dismiss the
 * loading dialog. On success the ad is shown only if the activity still exists and the user has
 * not cancelled. A reward writes the coin snapshot plus 10, and closing the ad mutes audio again
 * and reopens the reward dialog, which rereads the stored total. On failure it mutes, shows a
 * toast and reopens the dialog.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ActivityCallback;
import app.PreferenceUtils;

import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fenvaro.android.xmlparser.widget.dialog.CommonDialog;
import com.media.music.ringtone.cutter.R;

public class RewardAdCallback implements RewardedAdLoader.RewardedAdListener {

    public final AdManager manager;
    public final WeakReference dialogRef;

    public final WeakReference activityRef;

    public final AtomicBoolean cancelled;
    /**
     * Snapshot taken when the reward dialog was built; it is the base for the reward sum.
     */
    public final int coins;

    public final Context context;

    public final ActivityCallback callback;

    public final ConsentStatus consentStatus;
    public final boolean skipAds;

    public RewardAdCallback(AdManager manager, WeakReference dialogRef, WeakReference activityRef, AtomicBoolean cancelled, int coins, Context context, ActivityCallback callback, ConsentStatus consentStatus, boolean skipAds) {
        this.manager = manager;
        this.dialogRef = dialogRef;
        this.activityRef = activityRef;
        this.cancelled = cancelled;
        this.coins = coins;
        this.context = context;
        this.callback = callback;
        this.consentStatus = consentStatus;
        this.skipAds = skipAds;
    }

    @Override
    public void onRewardedAdLoaded(final RewardedAd ad) {
        // Dismissed even when the user cancelled, so the loading dialog does not stay up after the
        // load ends.
        if (dialogRef.get() != null) {
            ((CommonDialog)dialogRef.get()).dismissAllowingStateLoss();
        }
        // cancelled is the same flag given to the loading dialog's listener in CoinsClickHandler.
        if (activityRef.get() != null && !cancelled.get()) {
            ad.show((Activity)activityRef.get(), new RewardedAdCallback() {
                @Override
                public void onRewardedAdClosed() {
                    super.onRewardedAdClosed();
                    MobileAds.setAppMuted(true);
                    if (callback != null) {
                    }

                    if (activityRef.get() != null) {
                        // Reopening rereads ads_coins, so the dialog shows the total written by
                        // onUserEarnedReward; dialogCallback is passed as null.
                        manager.showRewardDialog((FragmentActivity) activityRef.get(), consentStatus, null, skipAds, callback);
                    }

                }

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // With 5 coins at dialog time, 15 is stored; the stored value is replaced, not
                    // incremented.
                    int updatedCoins = coins + 10;
                    PreferenceUtils.put(context, "ads_coins", updatedCoins);

                    if (callback != null) {
                    }

                }
            });
        } else {
            // Nothing is shown, so the muting that CoinsClickHandler lifted is restored here.
            MobileAds.setAppMuted(true);
        }

    }


    @Override
    public void onRewardedAdFailedToLoad(int errorCode) {
        MobileAds.setAppMuted(true);
        if (dialogRef.get() != null) {
            ((CommonDialog)dialogRef.get()).dismissAllowingStateLoss();
        }

        if (activityRef.get() != null && !cancelled.get()) {
            Toast.makeText((Context)activityRef.get(), ((FragmentActivity)activityRef.get()).getString(R.string.fenvaro_fail_to_load), Toast.LENGTH_SHORT).show();
            manager.showRewardDialog((FragmentActivity)(activityRef.get()), consentStatus, null, skipAds, callback);
        }

    }
}
