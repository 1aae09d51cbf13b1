/*
 * Anything that can report the annotations placed on it, returned as a list.
 */
package app.reflect;

import java.lang.annotation.Annotation;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Annotated {
    @NotNull
    List<Annotation> getAnnotations();
}
