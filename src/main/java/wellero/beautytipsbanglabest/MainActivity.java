/*
 * Builds the start list from labels and icons through an ImageTextAdapter and starts the activity
 * class that sits at the clicked row's position in screens.
 */
package wellero.beautytipsbanglabest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.list.ImageTextAdapter;

/**
 * Start screen: one row per topic screen; tapping a row opens that screen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The three arrays are read by the same index: entry i is the row's label, its icon and the
     * screen it opens. They must keep the same length and order, or a click opens the wrong screen
     * or indexes past the end of screens.
     */
    public static final String[] labels = {
            "Main3", "Main4", "Main6", "Main8", "Main10", "Main11", "Main12", "Main13"};
    public static final Integer[] icons = {
            R.drawable.ic_main3, R.drawable.ic_main4, R.drawable.ic_main6, R.drawable.ic_main8,
            R.drawable.ic_main10, R.drawable.ic_main11, R.drawable.ic_main12, R.drawable.ic_main13};
    public static final Class<?>[] screens = {
            Main3Activity.class, Main4Activity.class, Main6Activity.class, Main8Activity.class,
            Main10Activity.class, Main11Activity.class, Main12Activity.class, Main13Activity.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ImageTextAdapter(this, labels, icons));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as the index into screens.
                startActivity(new Intent(MainActivity.this, screens[position]));
            }
        });
    }
}
