/*
 * The visibility levels a Callable can report through getVisibility, which may also return null.
 */
package app.reflect;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE,
}
