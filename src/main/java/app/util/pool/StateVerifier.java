package app.util.pool;

/**
 * Allows detailed checks about whether or not an acquired object has been returned to its pool.
 */
public abstract class StateVerifier {
    /**
     * The package-private constructor keeps subclasses inside this package.
     */
    StateVerifier() {
    }

    public abstract void throwIfReleased();

    public static class DefaultStateVerifier extends StateVerifier {

        /**
         * volatile so a release on one thread is seen by checks on another.
         */
        public volatile boolean isReleased;

        public DefaultStateVerifier() {
        }

        @Override
        public void throwIfReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
