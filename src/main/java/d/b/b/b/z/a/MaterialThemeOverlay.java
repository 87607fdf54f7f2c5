/*
 * Builds the context that a material view is constructed with. It reads the materialThemeOverlay
 * attribute from the attributes and default style, and layers that overlay over the given context.
 * A context that already carries the same overlay, or a missing overlay, returns the input
 * unchanged.
 */
package d.b.b.b.z.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import wellero.beautytipsbanglabest.R;

@SuppressWarnings("WeakerAccess")
public class MaterialThemeOverlay {
    public static final int[] THEME_ATTRS =
            new int[] {android.R.attr.theme, R.attr.theme};

    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS =
            new int[] {
                    R.attr.materialThemeOverlay
            };


    // Wraps the context with the theme overlay and re-applies the view's own theme on top of it.
    public static Context wrap(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRsc) {
        TypedArray array = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRsc);
        // Zero means neither the attributes nor the default style set an overlay.
        int themeOverlayResId = array.getResourceId(0, 0);
        array.recycle();
        // Skips wrapping when this exact overlay is already the context's theme, so repeated
        // construction does not stack wrappers.
        boolean isAlreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;
        if (themeOverlayResId == 0 || isAlreadyWrapped) {
            return context;
        }
        ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeOverlayResId);
        array = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        // The platform android:theme is used first; the app-namespace theme is the fallback when
        // the first is unset.
        int baseThemeResId = array.getResourceId(0, 0);
        if (baseThemeResId == 0) {
            baseThemeResId = array.getResourceId(1, 0);
        }
        array.recycle();
        if (baseThemeResId != 0) {
            // force set to true lets the view's theme replace values the overlay already defined.
            wrappedContext.getTheme().applyStyle(baseThemeResId, true);
        }
        return wrappedContext;
    }
}
