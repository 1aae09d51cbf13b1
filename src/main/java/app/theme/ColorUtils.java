/*
 * Resolves theme attributes to color ints or color state lists and mixes colors. Lookups get a
 * TypedValue from ThemeResolver, then resolveTypedValue either follows a resource id or takes the
 * inline data. Blending scales the second color's alpha before handing both colors to
 * ColorMath.overlay.
 */
package app.theme;

import attrs.ThemeResolver;

import compat.ResourceResolver;

import graphics.ColorMath;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public class ColorUtils {
    /**
     * ColorMath.overlay receives the overlay color first and the base color second, the reverse of
     * this method's parameter order.
     */
    public static int overlayColors(int baseColor, int overlayColor) {
        return ColorMath.overlay(overlayColor, baseColor);
    }

    public static int resolveTypedValue(Context context, TypedValue typedValue) {
        // A nonzero resourceId references a color resource that must be loaded; otherwise data
        // holds the color itself.
        if (typedValue.resourceId != 0) {
            return ResourceResolver.resolveColor(context, typedValue.resourceId);
        }

        return typedValue.data;
    }

    public static int resolveColorByName(Context context, int attr, String name) {
        return resolveTypedValue(context, ThemeResolver.findValueByName(context, attr, name));
    }

    public static int resolveColorAttr(Context context, int attr, int defaultColor) {
        TypedValue typedValue = ThemeResolver.findValue(context, attr);
        return typedValue != null ? resolveTypedValue(context, typedValue) : defaultColor;
    }

    public static int resolveViewColor(View view, int attr, int defaultColor) {
        return resolveColorAttr(view.getContext(), attr, defaultColor);
    }

    public static int blendAttrColors(View view, int colorAttr, int backgroundAttr, float colorAlpha) {
        int colorFg = resolveViewAttr(view, colorAttr);
        int colorBg = resolveViewAttr(view, backgroundAttr);
        return blendColors(colorBg, colorFg, colorAlpha);
    }

    /**
     * Returns null when the attribute is absent or its inline color is 0.
     */
    public static ColorStateList resolveColorStateList(Context context, int attr) {
        TypedValue typedValue = ThemeResolver.findValue(context, attr);
        if (typedValue == null) {
            return null;
        } else if (typedValue.resourceId != 0) {
            return ResourceResolver.resolveColorStateList(context, typedValue.resourceId);
        } else {
            // If there's no resource id we treat the value as a plain color .
            return typedValue.data != 0 ? ColorStateList.valueOf(typedValue.data) : null;
        }
    }

    public static int resolveViewAttr(View view, int attr) {
        return resolveTypedValue(view.getContext(), ThemeResolver.findViewValue(view, attr));
    }

    public static int blendColors(int color1, int color2, float alpha) {
        int alpha1 = Color.alpha(color2);
        // Example: color2 with alpha 255 and alpha 0.5 gives round(127.5) = 128, so color2 is laid
        // over color1 at roughly half its opacity.
        int alpha2 = Math.round(alpha * alpha1);

        int color2Modified = ColorMath.withAlpha(color2, alpha2);

        return overlayColors(color1, color2Modified);
    }

    public static int modulateAlpha(int colorInt, int alpha) {
        // Example: alpha 128 on a color already at alpha 128 gives 128*128/255 = 64 after integer
        // truncation.
        int finalAlpha = alpha * Color.alpha(colorInt) / 255;
        return ColorMath.withAlpha(colorInt, finalAlpha);
    }

    public static boolean isLight(int color) {
        // Color 0 short-circuits to false before luminance is computed; otherwise a color counts
        // as light when its luminance is above 0.5.
        return color != 0 && ColorMath.luminance(color) > 0.5D;
    }
}
