/*
 * Factory that returns a new empty ArrayList, typed as Object, on each create.
 */
package app.util.pool;

import java.util.ArrayList;

public class ListFactory implements FactoryPools.Factory {
    @Override
    public Object create() {
        return new ArrayList<>();
    }
}
