package d.b.b.b.y;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import wellero.beautytipsbanglabest.R;

/**
 * Base of the end icon helpers: the TextInputLayout, its context and its end icon view.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        context = textInputLayout.getContext();
        endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    /** Sets the end icon up on the layout. */
    public abstract void initialize();
}
