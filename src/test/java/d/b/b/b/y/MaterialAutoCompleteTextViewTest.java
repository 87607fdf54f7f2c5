/*
 * Robolectric tests of MaterialAutoCompleteTextView, run with a MainActivity as context. The
 * helpers build a field from an attribute set, wrap it in a TextInputLayout with the hint "Colour"
 * and give it an ArrayAdapter of strings. The tests cover picking from the popup under touch
 * exploration, the fallback to the popup's own selection, input type none, hint delegation, the
 * manufacturer-specific empty hint and how an AT_MOST width grows with the items.
 */
package d.b.b.b.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wellero.beautytipsbanglabest.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MaterialAutoCompleteTextViewTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The input type is given as its attribute string, such as "none" or "text"; null leaves it
     * out, so the constructor's hasValue check fails and the key listener is kept.
     */
    private MaterialAutoCompleteTextView field(String inputType) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet();
        if (inputType != null) {
            attrs.addAttribute(android.R.attr.inputType, inputType);
        }
        return new MaterialAutoCompleteTextView(activity, attrs.build());
    }

    private TextInputLayout layoutAround(MaterialAutoCompleteTextView field) {
        TextInputLayout layout = new TextInputLayout(activity);
        layout.setHint("Colour");
        layout.addView(field);
        return layout;
    }

    /**
     * Goes through the overridden setAdapter, so the popup gets the same adapter as the field.
     */
    private static void setItems(MaterialAutoCompleteTextView field, List<String> items) {
        field.setAdapter(new ArrayAdapter<>(field.getContext(), android.R.layout.simple_list_item_1, items));
    }

    @Test
    public void pickingFromThePopupShownForTouchExplorationFillsTheField() {
        MaterialAutoCompleteTextView field = field(null);
        activity.setContentView(layoutAround(field));
        setItems(field, List.of("Red", "Green", "Blue"));
        List<Integer> clicked = new ArrayList<>();
        field.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> clicked.add(position));

        // With touch exploration on, showDropDown shows the separate ListPopupWindow instead of
        // the built-in dropdown, which the next two assertions check.
        shadowOf(field.accessibilityManager).setTouchExplorationEnabled(true);
        field.showDropDown();
        assertTrue(field.popup.isShowing());
        assertSame(field.getAdapter(), field.popup.getListView().getAdapter());

        // Row 1 is "Green": the popup listener sets it as the text, passes position 1 on to the
        // field's own listener and dismisses the popup.
        field.popup.performItemClick(1);
        assertEquals("Green", field.getText().toString());
        assertEquals(List.of(1), clicked);
        assertFalse(field.popup.isShowing());
    }

    @Test
    public void aClickWithoutAPositionTakesThePopupsSelection() {
        MaterialAutoCompleteTextView field = field(null);
        activity.setContentView(layoutAround(field));
        setItems(field, List.of("Red", "Green", "Blue"));
        shadowOf(field.accessibilityManager).setTouchExplorationEnabled(true);
        field.showDropDown();
        // A selection shows in the list only out of touch mode, as after keys moved it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ShadowLooper.idleMainLooper();
        // Index 2 is "Blue"; the looper is idled after the change so the list has applied the
        // selection before the click reads it.
        field.popup.setSelection(2);
        ShadowLooper.idleMainLooper();

        // Position -1 stands for no clicked row, so the listener takes the popup's selected
        // position 2 instead; the null parent and view are not read on that path.
        new PopupItemClickListener(field).onItemClick(null, null, -1, 0);
        assertEquals("Blue", field.getText().toString());
    }

    @Test
    public void inputTypeNoneMakesTheFieldNonEditable() {
        // "none" resolves to TYPE_NULL, which makes the constructor drop the key listener; "text"
        // keeps it.
        assertNull(field("none").getKeyListener());
        assertNotNull(field("text").getKeyListener());
    }

    @Test
    public void hintComesFromTheLayoutWhileItProvidesIt() {
        MaterialAutoCompleteTextView inLayout = field(null);
        // getHint only walks the parent chain, so the layout needs no window; while the layout
        // provides its hint, the field reports "Colour".
        layoutAround(inLayout);
        assertEquals("Colour", inLayout.getHint().toString());

        MaterialAutoCompleteTextView notProvided = field(null);
        notProvided.setHint("own");
        TextInputLayout layout = new TextInputLayout(activity);
        // With the layout's hint turned off, the field reports its own hint "own".
        layout.setHintEnabled(false);
        layout.addView(notProvided);
        assertEquals("own", notProvided.getHint().toString());
    }

    @Test
    public void emptyHintIsSetOnAMeizuOnly() {
        MaterialAutoCompleteTextView other = field(null);
        activity.setContentView(layoutAround(other));
        // The private mHint field is read because the overridden getHint would return the layout's
        // hint; null shows that no empty hint was set.
        assertNull(ReflectionHelpers.getField(other, "mHint"));

        // The manufacturer is lowercased with Locale.ENGLISH before comparing, so "Meizu" matches;
        // setContentView attaches the field, which runs onAttachedToWindow where the empty hint is
        // set.
        ShadowBuild.setManufacturer("Meizu");
        MaterialAutoCompleteTextView meizu = field(null);
        activity.setContentView(layoutAround(meizu));
        assertEquals("", ReflectionHelpers.getField(meizu, "mHint").toString());
    }

    /**
     * Height is left unspecified, and the measured width is returned for comparison.
     */
    private static int measure(MaterialAutoCompleteTextView field, int mode, int size) {
        field.measure(View.MeasureSpec.makeMeasureSpec(size, mode), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return field.getMeasuredWidth();
    }

    @Test
    public void atMostWidthWidensToTheWidestOfFifteenItemsWithinTheLimit() {
        MaterialAutoCompleteTextView field = field(null);
        layoutAround(field);
        // Fifteen items fill the measuring window exactly.
        List<String> fifteen = new ArrayList<>(Collections.nCopies(15, "ab"));
        setItems(field, fifteen);
        int narrow = measure(field, View.MeasureSpec.AT_MOST, 2000);

        // The popup is not showing, so the window starts at 0: start 0, end min(16, 15) = 15,
        // items 0 to 14. The long sixteenth item is never measured and the width stays the same.
        List<String> sixteen = new ArrayList<>(fifteen);
        sixteen.add("a much longer item than the others");
        setItems(field, sixteen);
        assertEquals(narrow, measure(field, View.MeasureSpec.AT_MOST, 2000));

        setItems(field, List.of("a much longer item than the others"));
        int wide = measure(field, View.MeasureSpec.AT_MOST, 2000);
        assertTrue(wide > narrow);
        // An AT_MOST limit below the wanted width caps the result at the limit.
        assertEquals(wide - 1, measure(field, View.MeasureSpec.AT_MOST, wide - 1));
        // An EXACTLY spec skips the widening and keeps the width from the normal measure.
        assertEquals(narrow, measure(field, View.MeasureSpec.EXACTLY, narrow));

        // Without a TextInputLayout no items are measured, so the field keeps only its own width.
        MaterialAutoCompleteTextView alone = field(null);
        setItems(alone, List.of("a much longer item than the others"));
        assertTrue(measure(alone, View.MeasureSpec.AT_MOST, 2000) < wide);
    }
}
