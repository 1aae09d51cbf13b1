/*
 * Checks the color helpers against Robolectric's framework resources: blending and alpha math,
 * TypedValue resolution, and theme attribute lookups, including their defaults, nulls and
 * exceptions when an attribute is missing.
 */
package app.theme

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import app.theme.ColorUtils.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColorUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val accent = android.R.attr.colorAccent // -> @android:color/system_accent1_600
    private val accentColor get() = context.getColor(android.R.color.system_accent1_600)
    private val missing = com.elretra.voicetotext.R.attr.colorPrimary // not in Theme.Material

    @Test fun colorMath() {
        // An opaque overlay hides the base completely.
        assertEquals(Color.BLACK, overlayColors(Color.WHITE, Color.BLACK))
        // color2's alpha 127 scaled by 0.5 rounds to 64; 64/255 black over white
        assertEquals(0xFFBFBFBF.toInt(), blendColors(Color.WHITE, 0x7F000000, 0.5f))
        // Alpha 0x80 modulated by 128 comes out as 0x40, while the red channel stays unchanged.
        assertEquals(0x40FF0000, modulateAlpha(0x80FF0000.toInt(), 128))
        assertTrue(isLight(Color.WHITE))
        assertFalse(isLight(Color.DKGRAY))
    }

    @Test fun typedValueResourceWinsOverData() {
        val plain = TypedValue().apply { data = 0x12345678 }
        // With no resourceId set, the raw data is returned; once one is set, the resource's color
        // is returned instead.
        assertEquals(0x12345678, resolveTypedValue(context, plain))
        plain.resourceId = android.R.color.white
        assertEquals(Color.WHITE, resolveTypedValue(context, plain))
    }

    @Test fun resolvesThemeAttrsOrDefault() {
        assertEquals(accentColor, resolveColorAttr(context, accent, 7))
        // A missing attribute falls back to the given default instead of throwing.
        assertEquals(7, resolveColorAttr(context, missing, 7))
        assertEquals(accentColor, resolveColorByName(context, accent, "V"))
        val e = assertThrows(IllegalArgumentException::class.java) {
            // The by-name variant throws instead, with a message that starts with the view name it
            // was given.
            resolveColorByName(context, missing, "MyView")
        }
        assertTrue(e.message!!.startsWith("MyView requires"))
        assertTrue(resolveColorStateList(context, android.R.attr.textColorPrimary)!!.isStateful)
        // A missing attribute gives null here.
        assertNull(resolveColorStateList(context, missing))
        // the accent at a quarter alpha over the window background
        val background = resolveColorAttr(context, android.R.attr.colorBackground, 0)
        assertEquals(blendColors(background, accentColor, 0.25f),
            blendAttrColors(View(context), accent, android.R.attr.colorBackground, 0.25f))
    }
}
