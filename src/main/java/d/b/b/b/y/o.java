package d.b.b.b.y;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-click listener of the field's popup: puts the picked item in the field, hands the click on to
 * the field's own listener and closes the popup.
 */
public class o implements AdapterView.OnItemClickListener {
    public final p a;

    public o(p view) {
        a = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View selectedView, int position, long id) {
        // A position below 0 means no row was clicked: the popup's selected item is taken instead.
        if (position < 0) {
            selectedView = a.e.getSelectedView();
            position = a.e.getSelectedItemPosition();
            id = a.e.getSelectedItemId();
        }
        Object item = position < 0 ? null : a.getAdapter().getItem(position);
        p.a(a, item);
        AdapterView.OnItemClickListener listener = a.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(a.e.getListView(), selectedView, position, id);
        }
        a.e.dismiss();
    }
}
