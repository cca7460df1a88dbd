// Stand-in for Google Mobile Ads' RewardItem, which can't be had here: what a watched rewarded
// video grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
