package app.promotion.tasks;

import app.ads.AdManager;

/**
 * Shows an interstitial ad without a close callback.
 */
public final class ResetAdRunnable implements Runnable {

    /**
     * Stateless, so one shared instance can be posted every time.
     */
    public static final ResetAdRunnable INSTANCE = new ResetAdRunnable();

    @Override
    public final void run() {
        AdManager.getInstance()
                .showInterstitialNow(null);
    }
}
