package app.reflect;

import oliUSbvil.JzzokOqP_2;

import org.jetbrains.annotations.NotNull;

/**
 * Receiverless property that also exposes a setter through getSetter.
 */
public interface MutableProperty0<V> extends Property0<V>, Property<V> {
    @NotNull
    Setter<V> getSetter();

    interface Setter<V> extends Member<V>, ICvIElYd.yrDz_2<V, JzzokOqP_2> {
    }
}
