/*
 * A Callable that yields a property value, with const and lateinit flags and an Accessor base used
 * by getters.
 */
package app.reflect;

import kotlin.Function;

public interface Property<V> extends Callable<V> {
    boolean isConst();

    boolean isLateinit();

    interface Accessor<V> extends Callable, Function<V> {
    }
}
