/*
 * Describes a callable declaration that can be invoked with positional arguments or with a map of
 * arguments. It reports its parameters, return type, type parameters, visibility and modifier
 * flags, and getVisibility may return null.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Callable<R>  extends Annotated {
    R call(@NotNull Object... p0);

    R callBy(@NotNull Map<Object, ? extends Object> p0);

    @NotNull
    List<Object> getParameters();

    @NotNull
    TypeRef getReturnType();

    @NotNull
    List<Object> getTypeParameters();

    @Nullable
    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
