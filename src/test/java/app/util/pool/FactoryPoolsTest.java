/*
 * Tests FactoryPools.create: when empty the pool builds objects through the given factory, it
 * marks released objects through their StateVerifier, and it hands a released object back before
 * making a new one.
 */
package app.util.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    /**
     * The smallest Poolable: it only exposes a DefaultStateVerifier, whose isReleased field the
     * tests read.
     */
    static class Item implements FactoryPools.Poolable {
        final StateVerifier.DefaultStateVerifier verifier = new StateVerifier.DefaultStateVerifier();

        @Override
        public StateVerifier getVerifier() {
            return verifier;
        }
    }

    @Test
    public void handsOutFactoryObjectsThenReleasedOnes() {
        // An array so the factory lambda can change the count.
        int[] created = {0};
        Pools.Pool<Item> pool = FactoryPools.create(2, () -> {
            created[0]++;
            return new Item();
        });

        Item first = pool.acquire();
        assertTrue(created[0] == 1 && !first.verifier.isReleased);

        assertTrue(pool.release(first));
        assertTrue(first.verifier.isReleased);

        // The released item comes back unmarked, and no new item is created.
        Item again = pool.acquire();
        assertSame(first, again);
        assertFalse(again.verifier.isReleased);
        assertTrue(created[0] == 1);

        // The pool is now empty, so this acquire calls the factory a second time.
        Item second = pool.acquire();
        assertNotSame(first, second);
        assertTrue(created[0] == 2);
    }

    @Test(expected = IllegalStateException.class)
    public void releasedObjectFailsItsCheck() {
        Pools.Pool<Item> pool = FactoryPools.create(1, Item::new);
        Item item = pool.acquire();
        pool.release(item);
        // Checking a released item throws IllegalStateException, which the test expects.
        item.getVerifier().throwIfReleased();
    }
}
