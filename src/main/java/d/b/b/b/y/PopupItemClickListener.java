package d.b.b.b.y;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-click listener of the field's popup: puts the picked item in the field, hands the click on to
 * the field's own listener and closes the popup.
 */
public class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final MaterialAutoCompleteTextView textView;

    public PopupItemClickListener(MaterialAutoCompleteTextView view) {
        textView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View selectedView, int position, long id) {
        // A position below 0 means no row was clicked: the popup's selected item is taken instead.
        if (position < 0) {
            selectedView = textView.popup.getSelectedView();
            position = textView.popup.getSelectedItemPosition();
            id = textView.popup.getSelectedItemId();
        }
        Object item = position < 0 ? null : textView.getAdapter().getItem(position);
        MaterialAutoCompleteTextView.setTextWithoutFiltering(textView, item);
        AdapterView.OnItemClickListener listener = textView.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(textView.popup.getListView(), selectedView, position, id);
        }
        textView.popup.dismiss();
    }
}
