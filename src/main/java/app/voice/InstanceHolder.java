/*
 * Keeps one Marker object, created once in the static initializer; the Marker constructor that
 * takes a DefaultConstructorMarker ignores it and delegates to the no-argument constructor.
 */
package app.voice;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class InstanceHolder {
    @NotNull
    public static final Marker instance;

    public static final class Marker {
        public Marker() {
        }

        public Marker(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        instance = new Marker(null);
    }
}
