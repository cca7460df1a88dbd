package app.promotion.tasks;

import android.view.View;

import com.fenvaro.promotiongame.ui.GameListActivity;

import app.ads.factory.AdFactory;

/**
 * Sets visibility of the status and navigation bars to "web"'s choice.
 */
public final class SetBarsVisibilityRunnable implements Runnable{

    public final boolean fullscreen;


    public final GameListActivity.LoadingListener listener;

    public SetBarsVisibilityRunnable(GameListActivity.LoadingListener host, boolean fullscreen) {
        this.listener = host;
        this.fullscreen = fullscreen;
    }

    @Override
    public final void run() {
        // When the list view is missing, the bars are also left unchanged.
        if (listener.activity.ringtoneList != null) {
            // fullscreen true hides the list and passes false to updateSystemBars; false shows the list
            // and passes true.
            listener.activity.ringtoneList.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
            AdFactory.updateSystemBars(listener.activity.getWindow(), !fullscreen);
        }
    }
}
