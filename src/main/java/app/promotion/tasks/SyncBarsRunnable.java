/*
 * Derives system bar visibility from whether the activity's list view is shown, and applies it to
 * the window.
 */
package app.promotion.tasks;

import android.view.View;

import com.fenvaro.promotiongame.ui.GameListActivity;

import app.ads.factory.AdFactory;

/**
 * Sets the correct visibility of the status and navigation bars.
 */
public final class SyncBarsRunnable implements Runnable {

    public final GameListActivity.LoadingListener listener;

    public SyncBarsRunnable(GameListActivity.LoadingListener host) {
        this.listener = host;
    }

    @Override
    public final void run() {
        // Both VISIBLE and INVISIBLE count as showing the bars; only GONE hides them.
        boolean showBars = listener.activity.ringtoneList.getVisibility() != View.GONE;
        AdFactory.updateSystemBars(listener.activity.getWindow(), showBars);
    }
}
