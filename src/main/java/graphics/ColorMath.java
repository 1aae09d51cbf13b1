/*
 * Static wrappers over ColorUtils for colors packed as ARGB ints.
 */
package graphics;

import androidx.core.graphics.ColorUtils;

public final class ColorMath {
    private ColorMath() {
    }

    /**
     * The foreground laid over the background.
     */
    public static int overlay(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int withAlpha(int color, int alpha) {
        // alpha must be between 0 and 255; ColorUtils throws for values outside that range.
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static double luminance(int color) {
        // Relative luminance, from 0 for black to 1 for white.
        return ColorUtils.calculateLuminance(color);
    }
}
