package app.compare

public fun <T> naturalOrder(): Comparator<T> where T : Comparable<T> {
    @Suppress("UNCHECKED_CAST")
    return NaturalOrder as Comparator<T>
}

// Compares two nullable values; null sorts before any non-null value.
public fun <T> compareNullsFirst(
    a: T?,
    b: T?
): Int where T : Comparable<*> {
    // Same reference, including both null, compares equal before any null check.
    if (a === b) {
        return 0
    } else if (a == null) {
        return -1
    } else if (b == null) {
        return 1
    }
    // Unchecked cast: a and b must be mutually comparable, or compareTo throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}
