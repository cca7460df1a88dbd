/*
 * Lazily creates one shared pool of three threads; both methods lock the class, so concurrent
 * first calls still create only one pool.
 */
package app.storage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one background executor. MainActivity shuts it down and clears it when it is
 * destroyed; the next caller gets a fresh one.
 */
public class AppExecutors {

    public static ExecutorService executor;

    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(3);
        }
    }

    public static synchronized ExecutorService getExecutor() {
        init();
        return executor;
    }
}
