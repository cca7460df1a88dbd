// Stand-in for Google Mobile Ads' RewardedAdLoadCallback, which can't be had here: the result of
// one rewarded video load.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
