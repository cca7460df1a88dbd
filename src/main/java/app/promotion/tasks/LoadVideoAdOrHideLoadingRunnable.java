package app.promotion.tasks;

import android.view.View;

import com.fenvaro.promotiongame.ui.GameActivity;

import app.ads.AdManager;

/**
 * Unless the activity is paused, tries to show an ad and hides the loading overlay if none was shown.
 */
public final class LoadVideoAdOrHideLoadingRunnable implements Runnable {

    public final GameActivity.LoadingListener listener;

    public LoadVideoAdOrHideLoadingRunnable(GameActivity.LoadingListener host) {
        listener = host;
    }

    @Override
    public final void run() {
        // Skipped entirely while paused, which leaves the loading overlay showing.
        if (!listener.activity.paused) {
            // When an ad starts, HideLoadingCallback hides the overlay once the ad is closed.
            boolean adStarted = AdManager.getInstance().showInterstitialNow(new HideLoadingCallback(listener));
            // No ad was shown, so the overlay is hidden here, since nothing else would hide it.
            if (!adStarted) {

                if (listener.activity.ringtoneList != null) {
                    listener.activity.ringtoneList.setVisibility(View.GONE);
                }
                if (listener.activity.loadingDrawable != null) {
                    listener.activity.loadingDrawable.stop();
                }
            }
        }
    }
}
