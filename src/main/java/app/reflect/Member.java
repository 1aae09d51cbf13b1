package app.reflect;

/**
 * Callable member type that adds no methods of its own.
 */
public interface Member<V> extends  Callable, oliUSbvil.XBLtLhuy_2{
}
