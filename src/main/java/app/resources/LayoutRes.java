/*
 * Exposes one layout resource id as an int constant.
 */
package app.resources;

public final class LayoutRes {
    public static final int layoutId = 2130968752;

    public LayoutRes() {
    }
}
