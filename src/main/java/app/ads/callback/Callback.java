/*
 * A single argumentless action, run when a caller invokes execute().
 */
package app.ads.callback;

public interface Callback {
    void execute();
}
