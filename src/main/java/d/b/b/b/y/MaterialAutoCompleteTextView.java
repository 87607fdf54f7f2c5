/*
 * Extends the compat autocomplete field to work inside a TextInputLayout. The hint comes from the
 * enclosing layout, and the width grows to fit up to fifteen suggestion rows plus popup padding
 * and the end icon. A separate modal ListPopupWindow shares the adapter and is shown to
 * touch-exploration users. The constructor builds that popup, and setAdapter keeps it on the
 * superclass adapter. The hint, attach and measure code each find the enclosing layout again
 * through findTextInputLayout.
 */
package d.b.b.b.y;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import d.b.b.b.z.a.MaterialThemeOverlay;

import wellero.beautytipsbanglabest.R;

public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * Caps how many rows onMeasure inflates and measures when sizing the width.
     */
    private static final int MAX_ITEMS_MEASURED = 15;

    public final AccessibilityManager accessibilityManager;
    public final ListPopupWindow popup;
    public final Rect tempRect = new Rect();

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        // The overlay-wrapped context goes to super so the superclass reads theme attributes from
        // it, and getContext() below returns that wrapped context.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.autoCompleteTextViewStyle, 0),
                attrs,
                R.attr.autoCompleteTextViewStyle);
        Context context1 = getContext();
        TypedArray arr = ThemeEnforcement.obtainStyledAttributes(context1, attrs,
                R.styleable.MaterialAutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // Only an explicit inputType equal to TYPE_NULL disables editing; when the attribute is
        // absent the key listener is left as it is.
        if (arr.hasValue(R.styleable.MaterialAutoCompleteTextView_android_inputType)
                && arr.getInt(R.styleable.MaterialAutoCompleteTextView_android_inputType, InputType.TYPE_NULL) == InputType.TYPE_NULL) {
            // An input type of none makes the field non-editable.
            setKeyListener(null);
        }
        accessibilityManager = (AccessibilityManager) context1.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The popup is modal, anchored to this field and needs no keyboard; it starts with the
        // adapter the superclass holds at construction, and setAdapter replaces it later.
        popup = new ListPopupWindow(context1, null, R.attr.listPopupWindowStyle, 0);
        popup.setModal(true);
        popup.setAnchorView(this);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        popup.setAdapter(getAdapter());
        popup.setOnItemClickListener(new PopupItemClickListener(this));
        arr.recycle();
    }

    /**
     * Sets the text for a chosen item without starting a new filter pass. From API 17 the
     * two-argument setText skips filtering; older versions detach the adapter while the text is
     * set, so nothing filters, and then restore it.
     */
    public static void setTextWithoutFiltering(MaterialAutoCompleteTextView view, Object object) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.setText(view.convertSelectionToString(object), false);
        } else {
            ListAdapter adapter = view.getAdapter();
            view.setAdapter(null);
            view.setText(view.convertSelectionToString(object));
            view.setAdapter((ListAdapter & Filterable) adapter);
        }
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = findTextInputLayout();
        // When the enclosing layout draws the hint, callers get the layout's hint instead of the
        // field's own.
        if (textInputLayout != null && textInputLayout.isProvidingHint()) {
            return textInputLayout.getHint();
        } else {
            return super.getHint();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = findTextInputLayout();
        // On devices with this manufacturer string, a field with no hint of its own gets an empty
        // hint once attached, but only inside a layout that provides the hint.
        if (textInputLayout != null && textInputLayout.isProvidingHint() && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an AT_MOST width spec is widened; EXACTLY and UNSPECIFIED keep the superclass
        // measurement.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST) {
            int measuredWidth = getMeasuredWidth();
            ListAdapter adapter = getAdapter();
            TextInputLayout textInputLayout = findTextInputLayout();
            int measuredItemWidth = 0;
            if (adapter != null && textInputLayout != null) {
                View itemView = null;
                int itemType= 0;
                int suggestedWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
                int suggestedHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
                // At most MAX_ITEMS_MEASURED items are measured. The window starts at the popup's
                // selected position while it shows, else at 0, and is shifted back to fit.
                // Example: 40 items, selected 30 gives end 40, start 25, items 25 to 39.
                int start = Math.max(0, popup.isShowing() ? popup.getSelectedItemPosition() : -1);
                int end = Math.min(adapter.getCount(), start + MAX_ITEMS_MEASURED);
                start = Math.max(0, end - MAX_ITEMS_MEASURED);
                for (int i = start; i < end; ++i) {
                    int positionType = adapter.getItemViewType(i);
                    // A convertView is reused only within one view type; a type change drops it so
                    // the adapter inflates a matching row.
                    if (positionType != itemType) {
                        itemType = positionType;
                        itemView=null;
                    }
                    // Rows are measured with the TextInputLayout as parent and no limit on either
                    // axis, and the widest one is kept.
                    itemView = adapter.getView(i, itemView, textInputLayout);
                    if (itemView.getLayoutParams() == null) {
                        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    itemView.measure(suggestedWidth, suggestedHeight);
                    measuredItemWidth = Math.max(measuredItemWidth, itemView.getMeasuredWidth());
                }
                Drawable background = popup.getBackground();
                if (background != null) {
                    background.getPadding(tempRect);
                    measuredItemWidth += tempRect.left + tempRect.right;
                }
                // The layout must contain a view with id text_input_end_icon, or this lookup
                // throws.
                measuredItemWidth += textInputLayout.findViewById(R.id.text_input_end_icon).getMeasuredWidth();
            }
            // The width is the wider of text and rows, capped at the spec size; for example, text
            // 200, rows 320 and a limit of 300 give 300.
            setMeasuredDimension(Math.min(Math.max(measuredWidth, measuredItemWidth), MeasureSpec.getSize(widthMeasureSpec)), getMeasuredHeight());
        }
    }


    /**
     * Returns the nearest TextInputLayout ancestor, or null when there is none or the view has no
     * parent.
     */
    public final TextInputLayout findTextInputLayout() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            } else {
                parent = parent.getParent();
            }
        }
        return null;
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Passes getAdapter() instead of the argument, so the popup shows whatever adapter the
        // superclass stored.
        popup.setAdapter(getAdapter());
    }

    @Override
    public void showDropDown() {
        // With touch exploration on, the list is shown in the separate popup.
        if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
            popup.show();
        } else {
            super.showDropDown();
        }
    }
}
