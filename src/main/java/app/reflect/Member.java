/*
 * Joins the raw Callable description with a Function returning V, for members usable as functions.
 */
package app.reflect;

import kotlin.Function;

public interface Member<V> extends  Callable, Function<V> {
}
