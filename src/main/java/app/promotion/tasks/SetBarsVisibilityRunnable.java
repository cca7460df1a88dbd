package app.promotion.tasks;

import android.view.View;

import com.fenvaro.promotiongame.ui.GameListActivity;

import app.ads.factory.AdFactory;

/**
 * Sets visibility of the status and navigation bars to "web"'s choice.
 */
public final class SetBarsVisibilityRunnable implements Runnable{

    public final boolean isNav;


    public final GameListActivity.LoadingListener listener;

    public SetBarsVisibilityRunnable(GameListActivity.LoadingListener host, boolean isNav) {
        this.listener = host;
        this.isNav = isNav;
    }

    @Override
    public final void run() {
        // When the list view is missing, the bars are also left unchanged.
        if (listener.activity.ringtoneList != null) {
            // isNav true hides the list and passes false to updateSystemBars; false shows the list
            // and passes true.
            listener.activity.ringtoneList.setVisibility(isNav ? View.GONE : View.VISIBLE);
            AdFactory.updateSystemBars(listener.activity.getWindow(), !isNav);
        }
    }
}
