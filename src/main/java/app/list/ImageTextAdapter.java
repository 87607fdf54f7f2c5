/*
 * Supplies list rows that pair an icon with a label at the same position: the row count comes from
 * labels, and each row is inflated from the single-row layout, styled as 22sp black centered text
 * and filled from both arrays.
 */
package app.list;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import wellero.beautytipsbanglabest.R;

public class ImageTextAdapter extends ArrayAdapter<String> {
    public final Activity activity;
    public final String[] labels;
    public final Integer[] icons;

    public ImageTextAdapter(Activity activity, String[] labels, Integer[] icons) {
        super(activity, R.layout.list_single, labels);
        this.activity = activity;
        this.labels = labels;
        this.icons = icons;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // A new row is inflated on every call instead of reusing the passed-in view, so no state
        // carries over between positions.
        view = inflater.inflate(R.layout.list_single, null, true);
        TextView text = view.findViewById(R.id.txt);
        text.setTextSize(22.0F);
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        ImageView img = view.findViewById(R.id.img);
        // icons needs at least as many entries as labels, or this index throws.
        img.setImageResource(icons[position]);
        text.setText(labels[position]);
        return view;
    }
}
