/*
 * Callback that AdManager runs once when a shown interstitial closes.
 */
package app.ads;

public interface AdCloseListener {
    void onClose();
}
