/*
 * A property read without a receiver: get returns the value, getDelegate returns the delegate or
 * null, and its getter is a Function0.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Property0<V> extends Property<V>, Function0<V> {
    V get();

    @Nullable
    Object getDelegate();

    @NotNull
    Getter<V> getGetter();

    interface Getter<V> extends Accessor<V>, Function0<V> {
    }
}
