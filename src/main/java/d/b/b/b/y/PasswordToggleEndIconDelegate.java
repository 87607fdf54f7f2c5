/*
 * Adds a show/hide password toggle as the TextInputLayout end icon. initialize sets the eye
 * drawable, its description and a click handler that swaps the field's transformation between
 * password masking and none, then registers the attach and icon-changed listeners and masks the
 * text from the start for four password input types. The text watcher, added by the attach
 * listener, sets the icon's checked state before each edit, so checked means the text is shown.
 * When the end icon changes away from the toggle, the text is masked again and the watcher is
 * removed in a later post.
 */
package d.b.b.b.y;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.internal.TextWatcherAdapter;
import com.google.android.material.textfield.TextInputLayout;

import wellero.beautytipsbanglabest.R;

@SuppressWarnings("WeakerAccess")
public class PasswordToggleEndIconDelegate extends EndIconDelegate {
    /**
     * Runs before every text change and sets the icon to checked exactly when no password masking
     * is applied, so the icon catches up with transformation changes made elsewhere once the user
     * types.
     */
    public final TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            endIconView.setChecked(!hasPasswordTransformation(PasswordToggleEndIconDelegate.this));
        }
    };

    public final TextInputLayout.OnEditTextAttachedListener onEditTextAttachedListener =
            new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(TextInputLayout textInputLayout) {
                    EditText editText = textInputLayout.getEditText();
                    textInputLayout.setEndIconVisible(true);
                    textInputLayout.setEndIconCheckable(true);
                    endIconView.setChecked(!hasPasswordTransformation(PasswordToggleEndIconDelegate.this));
                    // Removing before adding leaves a single copy of the watcher on the field when
                    // the attach listener runs more than once for the same edit text.
                    editText.removeTextChangedListener(textWatcher);
                    editText.addTextChangedListener(textWatcher);
                }
            };

    public final TextInputLayout.OnEndIconChangedListener onEndIconChangedListener =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
                    EditText editText = textInputLayout.getEditText();
                    // Acts only when the icon being replaced was the password toggle; the text is
                    // masked again so a password left visible by the toggle does not stay shown
                    // once the toggle is gone.
                    if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        // The watcher removal is posted to run after this callback returns rather
                        // than at once; the test idles the main looper before checking that it is
                        // gone.
                        editText.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        editText.removeTextChangedListener(textWatcher);
                                    }
                                });
                    }
                }
            };


    public PasswordToggleEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /**
     * False when the layout has no edit text, so a missing field reads as "text shown" and the
     * watcher then marks the icon checked.
     */
    public static boolean hasPasswordTransformation(PasswordToggleEndIconDelegate endIconDelegate) {
        EditText editText = endIconDelegate.textInputLayout.getEditText();
        return editText != null &&
                editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Override
    public void initialize() {
        textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, R.drawable.design_password_eye));
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText = textInputLayout.getEditText();
                        if (editText == null) {
                            return;
                        }

                        // The selection end is saved before the swap and put back after it, so the
                        // cursor stays where it was; a value below 0 (no selection) is not
                        // restored.
                        int selection = editText.getSelectionEnd();
                        if (hasPasswordTransformation(PasswordToggleEndIconDelegate.this)) {
                            editText.setTransformationMethod(null);
                        } else {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selection >= 0) {
                            editText.setSelection(selection);
                        }
                        textInputLayout.refreshEndIconDrawableState();
                    }
                });
        textInputLayout.addOnEditTextAttachedListener(onEditTextAttachedListener);
        textInputLayout.addOnEndIconChangedListener(onEndIconChangedListener);

        EditText editText = textInputLayout.getEditText();
        // Only the class and variation bits are kept, so flags do not block the match:
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD | TYPE_TEXT_FLAG_NO_SUGGESTIONS masks to
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD and is masked from the start. A null
        // field gives 0 and matches nothing.
        int type = editText == null ? 0
                : editText.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        if (editText != null &&
                (type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                        || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                        || type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD))) {
            // Only the initial state is set here; any other input type, such as plain text, is
            // left visible until the icon is clicked.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
