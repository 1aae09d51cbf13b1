/*
 * A reference to a type that exposes only its annotations, returned by Callable.getReturnType.
 */
package app.reflect;

public interface TypeRef extends Annotated {
}
