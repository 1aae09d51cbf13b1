package app.reflect;

import org.jetbrains.annotations.NotNull;

public interface ReadableProperty<T, V> extends Property<V>, ICvIElYd.yrDz_2<T, V> {
    /**
     * Reads this property's value from the given receiver.
     */
    V get(T receiver);

    @NotNull
    Getter<T, V> getGetter();

    interface Getter<T, V> extends Accessor<V>, ICvIElYd.yrDz_2<T, V> {
    }
}
