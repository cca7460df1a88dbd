/*
 * Handles the two buttons of the reward dialog, whose view id arrives as an Integer. The get-coins
 * button opens a loading dialog, unmutes ad audio and starts a RewardedAdLoader whose outcome goes
 * to RewardAdCallback. One AtomicBoolean is shared between the loading dialog's listener and that
 * callback. The coins-enough button takes 50 from the coin snapshot, sets is_remove_ads and
 * notifies the settings fragment.
 */
package app.ads;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.ActivityCallback;
import app.PreferenceUtils;
import app.dialog.DialogCallback;
import app.ui.callbacks.SettingFragmentHolder;
import app.widget.listener.ClickAction;

import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.MobileAds;
import com.media.music.ringtone.cutter.SettingFragment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fenvaro.android.xmlparser.ads.AdHelper$3;
import net.fenvaro.android.xmlparser.widget.dialog.CommonDialog;
import net.fenvaro.android.xmlparser.widget.dialog.DialogHelper$2;
import com.media.music.ringtone.cutter.R;

public final class CoinsClickHandler implements ClickAction {
    public DialogCallback dialogCallback;
    public final AdManager manager;
    public final WeakReference activityRef;
    public final ConsentStatus consentStatus;
    /**
     * Count read when the reward dialog was built; it is not refreshed while this handler lives.
     */
    public final int coins;
    public final Context context;
    public final ActivityCallback callback;
    /**
     * The removeReward value from showRewardDialog, passed on to RewardAdCallback so that a
     * reopened dialog gets the same value.
     */
    public final boolean skipAds;

    public CoinsClickHandler(AdManager manager, WeakReference activityRef, ConsentStatus consentStatus, int coins, Context context, ActivityCallback callback, boolean skipAds) {
        this.manager = manager;
        this.activityRef = activityRef;
        this.consentStatus = consentStatus;
        this.coins = coins;
        this.context = context;
        this.callback = callback;
        this.skipAds = skipAds;
    }


    @Override
    public final void onButtonClicked(Object viewId) {
        AdManager manager = this.manager;
        final WeakReference activityRef = this.activityRef;
        final ConsentStatus consentStatus = this.consentStatus;
        final int coins = this.coins;
        final Context context = this.context;
        final ActivityCallback callback = this.callback;
        final boolean skipAds = this.skipAds;
        // viewId must be a non-null Integer: any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        int btnId = (Integer)viewId;
        if (btnId == R.id.layout_get_coins) {
            if (activityRef.get() != null) {
                // Shared with the loading dialog's listener and with RewardAdCallback, which shows
                // the ad only while the flag is false.
                final AtomicBoolean cancelled = new AtomicBoolean(false);
                AdHelper$3 listener = new AdHelper$3(manager, cancelled);
                CommonDialog.Builder builder = new CommonDialog.Builder(0);
                CommonDialog.DialogParams params = builder.params;
                params.maskable = true;
                params.penetrable = false;
                params.dimAmount = 0.5F;
                builder.dialogListener = listener;
                builder.innerDialog = new DialogHelper$2();
                CommonDialog dialog = builder.build();
                dialog.show(((FragmentActivity)activityRef.get()).getSupportFragmentManager(), RewardedAdLoader.class.getCanonicalName() + "_Loading");
                RewardAdCallback rewardCallback = new RewardAdCallback(manager, new WeakReference(dialog), activityRef, cancelled, coins, context, callback, consentStatus, skipAds);
                // Audio is unmuted only for the rewarded ad; RewardAdCallback mutes it again on
                // close, on failure and when nothing is shown.
                MobileAds.setAppMuted(false);
                (new RewardedAdLoader(((FragmentActivity)activityRef.get()).getApplicationContext(), consentStatus, false, rewardCallback)).loadRewardedAd();
            }
        } else if (btnId == R.id.layout_coins_enough) {
            // With a snapshot of 60 coins, 10 is written; the value comes from the snapshot, not
            // from a fresh read of the stored count.
            int remaining = coins - 50;
            PreferenceUtils.put(context, "ads_coins", remaining);
            PreferenceUtils.put(context, "is_remove_ads", true);
            if (callback != null) {
                // A non-null callback must be a SettingFragmentHolder, otherwise this cast throws
                // ClassCastException.
                SettingFragment fragment = ((SettingFragmentHolder)callback).fragment;
                fragment.updateAdVisibility();
            }
        }
    }
}
