/*
 * Static wrappers over ContextCompat that read a color or a color state list by resource id,
 * resolving theme references against the given context.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public final class ResourceResolver {
    private ResourceResolver() {
    }

    public static int resolveColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static ColorStateList resolveColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }
}
