/*
 * A property with no receiver that can also be written, whose setter is a member returning Unit
 * that takes the new value.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface MutableProperty0<V> extends Property0<V>, Property<V> {
    @NotNull
    Setter<V> getSetter();

    interface Setter<V> extends Member<Unit>, Function1<V, Unit> {
    }
}
