package app.util.pool;

import android.util.Log;

import a.h.h.c_2;
import a.h.h.e;
import app.text.AppUtils;

/**
 * Wraps a pool so a miss falls back to the factory and every returned object is reset before it
 * goes back.
 */
public final class FactoryPools {

    @SuppressWarnings("unchecked")
    public static<T extends Poolable> c_2<T> create(int size, Factory<T> factory) {
        e<T> pool = new e<>(size);
        Resetter resetter = NO_OP_RESETTER;
        return new FactoryPool<>(pool, factory, resetter);
    }

    public interface Poolable {

        StateVerifier getVerifier();
    }

    public static final class FactoryPool<T> implements c_2<T> {

        public final c_2<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(c_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T b() {
            // A null from b() means the factory supplies a new instance, so callers only see null
            // if the factory returns one.
            T result = pool.b();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    AppUtils.builder("Created new ").append(result.getClass()).toString();
                }
            }
            // Marks the object as in use again; getVerifier() must return a DefaultStateVerifier
            // or the cast throws ClassCastException.
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean a(T instance) {
            // Marked released before reset and return, so a later throwIfReleased() on a held
            // reference fails.
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).isReleased = true;
            }
            resetter.reset(instance);
            return pool.a(instance);
        }
    }

    public interface Resetter<T> {

        void reset(T object);
    }

    public interface Factory<T> {

        T create();
    }

    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };
}
