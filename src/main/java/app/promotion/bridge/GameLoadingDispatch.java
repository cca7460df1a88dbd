/*
 * Six static entry points named after GameLoadingListener events, each with an empty body, so a
 * call never reaches the listener and a null listener is accepted.
 */
package app.promotion.bridge;

/**
 * No-op handlers for {@link GameLoadingListener} events.
 */
public final class GameLoadingDispatch {

    public static void dispatchIntentToMarket(GameLoadingListener listener, String packageName) {
    }

    public static void dispatchFinishActivity(GameLoadingListener listener) {
    }

    public static void dispatchPreLoadingFinished(GameLoadingListener listener) {
    }

    public static void dispatchShowVideoAds(GameLoadingListener listener) {
    }

    /**
     * type is taken and ignored; no screen rotation happens here.
     */
    public static void dispatchRotateScreen(GameLoadingListener listener, int type) {
    }

    public static void dispatchToggleFullscreen(GameLoadingListener listener, boolean fullscreen) {
    }
}
