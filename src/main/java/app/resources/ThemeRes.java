/*
 * Exposes one style resource id as an int constant.
 */
package app.resources;

public final class ThemeRes {
    public static final int styleRes = 2131886363;

    public ThemeRes() {
    }
}
