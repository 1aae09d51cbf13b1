/*
 * A property read from one receiver of type T, combining ReadableProperty and Property.
 */
package app.reflect;

public interface Property1<T, V> extends ReadableProperty<T, V>, Property<V> {
}
