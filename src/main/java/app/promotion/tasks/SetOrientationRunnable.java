/*
 * Applies a page-requested screen lock to GameListActivity by setting its requested orientation.
 */
package app.promotion.tasks;

import android.content.pm.ActivityInfo;

import com.fenvaro.promotiongame.ui.GameListActivity;

/**
 * Sets the requested orientation: landscape for lock type 1, portrait otherwise.
 */
public final class SetOrientationRunnable implements Runnable {

    /**
     * Only the exact value 1 selects landscape.
     */
    public final int lockType;

    public final GameListActivity.LoadingListener listener;

    public SetOrientationRunnable(GameListActivity.LoadingListener host, int lockType) {
        listener = host;
        this.lockType = lockType;
    }

    @Override
    public final void run() {
        // Values such as 0, 2 or -1 all give portrait.
        listener.activity.setRequestedOrientation(lockType == 1
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
