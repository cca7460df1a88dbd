/*
 * Resetter that empties a List before reuse; non-List input throws ClassCastException.
 */
package app.util.pool;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {
    @Override
    public void reset(Object object) {
        ((List) object).clear();
    }
}
