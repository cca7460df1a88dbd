/*
 * Ad close callback that hides the GameActivity loading overlay by hiding the list view and
 * stopping the loading animation.
 */
package app.promotion.tasks;

import android.view.View;

import com.fenvaro.promotiongame.ui.GameActivity;

import app.ads.AdCloseListener;

/**
 * Hides the loading overlay in the {@link GameActivity}.
 */
public final class HideLoadingCallback implements AdCloseListener {

    public final GameActivity.LoadingListener listener;

    public HideLoadingCallback(GameActivity.LoadingListener host) {
        this.listener = host;
    }

    @Override
    public final void onClose() {
        // Each view is null-checked on its own, so a close before either exists does nothing for
        // that view.
        if (listener.activity.ringtoneList != null) {
            listener.activity.ringtoneList.setVisibility(View.GONE);
        }

        if (listener.activity.loadingDrawable != null) {
            listener.activity.loadingDrawable.stop();
        }
    }
}
