/*
 * Robolectric tests of MaterialThemeOverlay.wrap. A resolved colorBackground tells the Dark
 * overlay and the Light theme apart, and the tests check that the overlay is applied, that a view
 * theme given as android:theme or as the app theme attribute overrides it, and that the input
 * context is returned when no overlay is set or it is already applied.
 */
package d.b.b.b.z.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wellero.beautytipsbanglabest.MainActivity;
import wellero.beautytipsbanglabest.R;

@RunWith(RobolectricTestRunner.class)
public class MaterialThemeOverlayTest {
    private final Context activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static int background(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    /**
     * Every attribute set names the Dark overlay; a non-zero themeAttr adds a view theme naming
     * the Light style.
     */
    private static AttributeSet attrs(int themeAttr) {
        Robolectric.AttributeSetBuilder builder = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark");
        if (themeAttr != 0) {
            builder.addAttribute(themeAttr, "@style/ThemeOverlay.MaterialComponents.Light");
        }
        return builder.build();
    }

    @Test
    public void overlayWrapsTheContextWithTheViewsThemeOnTop() {
        // Without a view theme the wrapper carries the Dark overlay id, and its background differs
        // from the Light one.
        Context dark = MaterialThemeOverlay.wrap(activity, attrs(0), 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) dark).getThemeResId());
        int light = background(new ContextThemeWrapper(activity, R.style.ThemeOverlay_MaterialComponents_Light));
        assertNotEquals(light, background(dark));

        // Either theme attribute is applied with force on top of the overlay, so the background
        // matches Light.
        assertEquals(light, background(MaterialThemeOverlay.wrap(activity, attrs(android.R.attr.theme), 0, 0)));
        assertEquals(light, background(MaterialThemeOverlay.wrap(activity, attrs(R.attr.theme), 0, 0)));
    }

    @Test
    public void contextStaysWhenNoOverlayIsSetOrItIsAlreadyApplied() {
        // An empty attribute set resolves the overlay id to 0, so the same instance comes back.
        assertSame(activity, MaterialThemeOverlay.wrap(activity, Robolectric.buildAttributeSet().build(), 0, 0));
        Context wrapped = new ContextThemeWrapper(activity, R.style.ThemeOverlay_MaterialComponents_Dark);
        // A wrapper already carrying the Dark overlay is returned unchanged rather than wrapped
        // again.
        assertSame(wrapped, MaterialThemeOverlay.wrap(wrapped, attrs(0), 0, 0));
    }
}
