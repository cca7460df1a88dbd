package app;

/**
 * Base of the handles a banner request carries back to its caller.
 */
public abstract class BannerCallback {
}
