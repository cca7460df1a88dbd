// Stand-in for Google Mobile Ads' InterstitialAd, which can't be had here. There is no ad server:
// a load reports "no fill" on the main thread, unless a test has set fillForTest. A filled ad has
// nothing to show, so show() opens it and it closes again on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** Test hook: loads started while this is set succeed. */
    public static boolean fillForTest;
    /** Test hook: the number of loads asked for and of ads shown. */
    public static int loadCount;
    public static int showCount;

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * The SDK's loadAd throws IllegalStateException when no ad unit ID is set. This stub has no ad
     * unit and checks nothing.
     */
    public void loadAd(AdRequest request) {
        loadCount++;
        final boolean fill = fillForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showCount++;
        if (adListener != null) {
            adListener.onAdOpened();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}
