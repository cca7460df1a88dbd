/*
 * Implements GiftAdapter's item-click interface: each tap hands the tapped entry's package name,
 * together with the activity given at construction, to AdFactory.openMarketPage.
 */
package promo.sdk.gift.core;

import android.app.Activity;

import app.ads.factory.AdFactory;
import promo.sdk.gift.core.adapter.GiftAdapter;

/**
 * Opens the store page of the app tapped in the gift grid.
 */
public class GiftItemClickListener implements GiftAdapter.OnGiftRateItemOnClickListener {
    public final Activity activity;

    public GiftItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AppInfo appInfo) {
        AdFactory.openMarketPage(activity, appInfo.packageName);
    }
}
