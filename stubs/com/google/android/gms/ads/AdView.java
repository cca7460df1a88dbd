// Stand-in for Google Mobile Ads' banner AdView, which can't be had here. It is a plain View;
// there is no ad server, so every load reports "no fill" on the main thread, unless a test has
// set fillForTest, in which case the load reports a loaded (blank) banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    /** Test hook: loads started while this is set succeed. */
    public static boolean fillForTest;
    /** Test hook: the number of loads asked for. */
    public static int loadCount;

    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * The SDK's loadAd throws IllegalStateException unless an ad size and ad unit ID are set. This
     * stub checks neither, has no ad unit and sends nothing.
     */
    public void loadAd(AdRequest request) {
        loadCount++;
        final boolean fill = fillForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || adListener == null) {
                return;
            }
            if (fill) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
