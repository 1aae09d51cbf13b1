package attrs;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Looks attributes up in a context's theme.
 */
public final class ThemeResolver {
    private ThemeResolver() {
    }

    /**
     * The theme's value of attr, or null when the theme has none.
     */
    public static TypedValue findValue(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(attr, typedValue, true) ? typedValue : null;
    }

    /**
     * The theme's value of attr; name says who needs it when the theme has none.
     */
    public static TypedValue findValueByName(Context context, int attr, String name) {
        TypedValue typedValue = findValue(context, attr);
        if (typedValue == null) {
            throw new IllegalArgumentException(name + " requires a value for the attribute 0x"
                    + Integer.toHexString(attr) + " in the theme.");
        }
        return typedValue;
    }

    public static TypedValue findViewValue(View view, int attr) {
        return findValueByName(view.getContext(), attr, view.getClass().getCanonicalName());
    }
}
