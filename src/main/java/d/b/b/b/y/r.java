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
public class r extends m {
    public final TextWatcher d_4 = new TextWatcherAdapter() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            c_4.setChecked(!r.e(r.this));
        }
    };

    public final TextInputLayout.OnEditTextAttachedListener e =
            new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(TextInputLayout textInputLayout) {
                    EditText editText = textInputLayout.getEditText();
                    textInputLayout.setEndIconVisible(true);
                    textInputLayout.setEndIconCheckable(true);
                    c_4.setChecked(!r.e(r.this));
                    editText.removeTextChangedListener(d_4);
                    editText.addTextChangedListener(d_4);
                }
            };

    public final TextInputLayout.OnEndIconChangedListener f =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
                    EditText editText = textInputLayout.getEditText();
                    if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        editText.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        editText.removeTextChangedListener(d_4);
                                    }
                                });
                    }
                }
            };


    public r(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    public static boolean e(r endIconDelegate) {
        EditText editText = endIconDelegate.a_4.getEditText();
        return editText != null &&
                editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Override
    public void a() {
        a_4.setEndIconDrawable(AppCompatResources.getDrawable(b, R.drawable.design_password_eye));
        a_4.setEndIconContentDescription(
                a_4.getResources().getText(R.string.password_toggle_content_description));
        a_4.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText = a_4.getEditText();
                        if (editText == null) {
                            return;
                        }

                        int selection = editText.getSelectionEnd();
                        if (r.e(r.this)) {
                            editText.setTransformationMethod(null);
                        } else {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selection >= 0) {
                            editText.setSelection(selection);
                        }
                        a_4.refreshEndIconDrawableState();
                    }
                });
        a_4.addOnEditTextAttachedListener(e);
        a_4.addOnEndIconChangedListener(f);

        EditText editText = a_4.getEditText();
        int type = editText == null ? 0
                : editText.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        if (editText != null &&
                (type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                        || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                        || type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD))) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
