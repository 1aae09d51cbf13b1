/*
 * A property read from a receiver of type T, usable as a Function1 from receiver to value, with a
 * getter of the same shape.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

public interface ReadableProperty<T, V> extends Property<V>, Function1<T, V> {
    V get(T receiver);

    @NotNull
    Getter<T, V> getGetter();

    interface Getter<T, V> extends Accessor<V>, Function1<T, V> {
    }
}
