/*
 * Keeps every argument of one banner request so that a failed load can be issued again through
 * AdFactory.loadBanner with a lower retry value. The container is held only weakly, and once it
 * has been collected, neither a retry nor the placement happens. On load, a non-null callback is
 * taken as a CropActivityHolder: its ad layout is made visible and a relayout is posted, and then
 * the ad view replaces whatever the container showed. The other ad events only call the base
 * class.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import app.BannerCallback;
import app.ads.factory.AdFactory;
import app.ui.callbacks.CropActivityHolder;
import app.ui.callbacks.CropAdRelayoutRunnable;

import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;

/**
 * Places a loaded banner into its container and, on failure, retries with a lower retryType.
 */
public final class BannerAdListener extends AdListener {
    public final BannerCallback callback;
    /**
     * 0 means no retry, 2 retries with 1, and any other value retries with 0.
     */
    public final int retryType;
    public final boolean showOnLoad;

    /**
     * Weak, so a pending request does not keep the container reachable; get() returns null once it
     * is gone.
     */
    public final WeakReference containerRef;

    public final Context context;

    public final ConsentStatus consentStatus;
    public final String testDeviceId;
    public final boolean personalized;
    public final boolean fillWidth;
    public final AdSize adSize;
    /**
     * The view that onAdLoaded adds to the container.
     */
    public final AdView adView;

    public BannerAdListener(BannerCallback callback, int retryType, boolean showOnLoad, WeakReference containerRef, Context context, ConsentStatus consentStatus, String testDeviceId, boolean personalized, boolean fillWidth, AdSize adSize, AdView adView) {
        this.callback = callback;
        this.retryType = retryType;
        this.showOnLoad = showOnLoad;
        this.containerRef = containerRef;
        this.context = context;
        this.consentStatus = consentStatus;
        this.testDeviceId = testDeviceId;
        this.personalized = personalized;
        this.fillWidth = fillWidth;
        this.adSize = adSize;
        this.adView = adView;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (this.callback != null) {
        }

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (this.callback != null) {
        }

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // A request made with 2 is reissued with 1, and one made with 1 is reissued with 0.
        if (this.retryType == 0) {
        } else if (this.retryType == 2) {
            ViewGroup container = (ViewGroup)this.containerRef.get();
            if (container != null) {
                AdFactory.loadBanner(this.context, container, this.consentStatus, 1, this.testDeviceId, this.personalized, this.showOnLoad, this.fillWidth, this.adSize, this.callback);
            }
        } else {
            ViewGroup container = (ViewGroup)this.containerRef.get();
            if (container != null) {
                AdFactory.loadBanner(this.context, container, this.consentStatus, 0, this.testDeviceId, this.personalized, this.showOnLoad, this.fillWidth, this.adSize, this.callback);
            }
        }

    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (this.callback != null) {
        }

    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        if (this.callback != null) {
        }

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (this.retryType == 2) {
        }

        if (this.callback != null) {
            // Any non-null callback must be a CropActivityHolder, otherwise this cast throws
            // ClassCastException.
            CropActivityHolder holder = (CropActivityHolder) this.callback;
            holder.cropActivity.adLayout.setVisibility(View.VISIBLE);
            // new Handler() binds to the calling thread's Looper, so CropAdRelayoutRunnable runs after
            // the current message on that thread.
            Handler handler = new Handler();
            handler.post(new CropAdRelayoutRunnable(holder.cropActivity));
        }

        ViewGroup container = (ViewGroup)this.containerRef.get();
        if (container != null) {
            container.setBackgroundColor(Color.WHITE);
            // Removing all children first leaves only the ad. It also detaches adView if it was
            // already a child here, so addView does not throw for a view that already has a
            // parent.
            container.removeAllViews();
            container.addView(this.adView);
        }

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        if (this.callback != null) {
        }

    }
}
