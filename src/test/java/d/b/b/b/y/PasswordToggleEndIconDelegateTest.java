/*
 * Robolectric tests of PasswordToggleEndIconDelegate. The layout helper puts an EditText with the
 * given input type into a TextInputLayout and makes it the activity's content, and hidden reports
 * whether password masking is applied. The tests cover clicking the icon with the cursor kept and
 * the checked state following edits, the four password input types starting masked and a plain
 * text type staying visible, and switching the end icon away from the toggle.
 */
package d.b.b.b.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import wellero.beautytipsbanglabest.MainActivity;
import wellero.beautytipsbanglabest.R;

@RunWith(RobolectricTestRunner.class)
public class PasswordToggleEndIconDelegateTest {
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * The layout is set as content so the edit text is attached before the delegate is
     * initialized.
     */
    private TextInputLayout layout(int inputType) {
        TextInputLayout layout = new TextInputLayout(activity);
        EditText editText = new EditText(activity);
        editText.setInputType(inputType);
        layout.addView(editText);
        activity.setContentView(layout);
        return layout;
    }

    private static boolean hidden(TextInputLayout layout) {
        return layout.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Test
    public void eyeIconShowsAndHidesThePasswordKeepingTheCursor() {
        TextInputLayout layout = layout(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new PasswordToggleEndIconDelegate(layout).initialize();
        assertNotNull(layout.getEndIconDrawable());
        assertEquals(activity.getText(R.string.password_toggle_content_description),
                layout.getEndIconContentDescription());
        EditText editText = layout.getEditText();
        CheckableImageButton icon = layout.findViewById(R.id.text_input_end_icon);
        editText.setText("secret");
        editText.setSelection(3);
        assertTrue(hidden(layout));

        // The click removes the masking and puts the saved selection end 3 back.
        icon.performClick();
        assertFalse(hidden(layout));
        assertEquals(3, editText.getSelectionEnd());
        // The append runs beforeTextChanged, which marks the icon checked because the text is now
        // shown.
        editText.append("!");
        assertTrue(icon.isChecked());

        icon.performClick();
        assertTrue(hidden(layout));
        // After masking again, the next edit leaves the icon unchecked.
        editText.append("?");
        assertFalse(icon.isChecked());
    }

    @Test
    public void passwordInputTypesStartHidden() {
        int text = InputType.TYPE_CLASS_TEXT;
        for (int type : new int[] {text | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                text | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, text | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD}) {
            TextInputLayout layout = layout(type);
            new PasswordToggleEndIconDelegate(layout).initialize();
            assertTrue("input type " + type, hidden(layout));
        }
        // A plain text input type matches none of the password types, so initialize leaves it
        // visible.
        TextInputLayout plain = layout(text);
        new PasswordToggleEndIconDelegate(plain).initialize();
        assertFalse(hidden(plain));
    }

    @Test
    public void endIconChangingAwayFromTheToggleHidesTheTextAndDropsTheWatcher() {
        TextInputLayout layout = layout(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The mode is set to the toggle first so that the later switch to END_ICON_NONE reports
        // the toggle as the previous icon.
        layout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        PasswordToggleEndIconDelegate toggle = new PasswordToggleEndIconDelegate(layout);
        toggle.initialize();
        layout.findViewById(R.id.text_input_end_icon).performClick();
        assertFalse(hidden(layout));

        layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        // The watcher is removed in a posted runnable, so the main looper is idled before
        // checking.
        ShadowLooper.idleMainLooper();
        assertTrue(hidden(layout));
        // Reads the edit text's private list of text watchers to check that this delegate's
        // watcher is gone.
        List<TextWatcher> watchers = ReflectionHelpers.getField(layout.getEditText(), "mListeners");
        assertFalse(watchers.contains(toggle.textWatcher));
    }
}
