package app.promotion.tasks;

import android.os.Handler;

import com.fenvaro.promotiongame.ui.GameListActivity;

import app.ads.AdCloseListener;

/**
 * Syncs the status and navigation bars with the full screen state shortly after the callback.
 */
public final class DelayedBarsSyncCallback implements AdCloseListener {

    public final GameListActivity.LoadingListener listener;

    public DelayedBarsSyncCallback(GameListActivity.LoadingListener host) {
        this.listener = host;
    }

    @Override
    public final void onClose() {
        // Handler() binds to the calling thread's Looper, so onClose must run on a Looper thread;
        // the sync runs 100 ms later.
        new Handler().postDelayed(new SyncBarsRunnable(listener), 100);

    }
}
