package app.promotion.tasks;

import android.content.pm.ActivityInfo;

import com.fenvaro.promotiongame.ui.GameListActivity;

/**
 * Sets the requested orientation: landscape for type 1, portrait otherwise.
 */
public final class SetOrientationRunnable implements Runnable {

    public final int orientation;

    public final GameListActivity.LoadingListener listener;

    public SetOrientationRunnable(GameListActivity.LoadingListener activity, int orientation) {
        listener = activity;
        this.orientation = orientation;
    }

    @Override
    public final void run() {
        // Only 1 gives landscape; any other value, e.g. 0, 2 or -1, gives portrait.
        listener.activity.setRequestedOrientation(orientation == 1
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
