/*
 * Builds object pools that fall back to a factory when empty and mark Poolable objects as released
 * or in use. create wraps a thread-synchronized androidx pool of the given size with
 * NO_OP_RESETTER, so released objects keep their contents. FactoryPool.acquire takes a pooled
 * instance or builds a new one, then clears the released flag. release sets the flag, runs the
 * resetter and offers the instance back to the inner pool. StateVerifier.throwIfReleased reads
 * that flag.
 */
package app.util.pool;

import android.util.Log;

import androidx.core.util.Pools;

import app.common.AppUtils;

public final class FactoryPools {

    @SuppressWarnings("unchecked")
    public static<T extends Poolable> Pools.Pool<T> create(int size, Factory<T> factory) {
        // size caps how many idle instances are kept; androidx throws IllegalArgumentException
        // when it is zero or less.
        Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(size);
        Resetter resetter = NO_OP_RESETTER;
        return new FactoryPool<>(pool, factory, resetter);
    }

    public interface Poolable {

        StateVerifier getVerifier();
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {

        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null from acquire() means the factory supplies a new instance, so callers only see null
            // if the factory returns one.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // Logs only when verbose logging is enabled for the "FactoryPools" tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", AppUtils.newStringBuilder("Created new ").append(result.getClass()).toString());
                }
            }
            // The verifier is cast to DefaultStateVerifier, so a Poolable that returns any other
            // verifier type throws ClassCastException.
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The flag is set before the reset, so verifier checks fail from this point even if
            // the pool then rejects the instance.
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).isReleased = true;
            }
            resetter.reset(instance);
            // Returns false when the pool is full, leaving the instance to the garbage collector;
            // releasing an instance already in the pool throws IllegalStateException.
            return pool.release(instance);
        }
    }

    public interface Resetter<T> {

        void reset(T object);
    }

    public interface Factory<T> {

        T create();
    }

    /**
     * Shared by every pool that create builds, so no state is cleared between uses.
     */
    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };
}
