/*
 * Shows one static content screen. Both the back key and the menu's reset item return to
 * MainActivity, first finishing this screen and those below it that share its affinity. Other menu
 * items go to the default handling.
 */
package wellero.beautytipsbanglabest;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

public class Main12Activity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Finishing the affinity before starting MainActivity keeps these screens out of the back
        // stack behind it.
        finishAffinity();
        Intent gotoNext = new Intent(this, MainActivity.class);
        gotoNext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(gotoNext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main12);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main1, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Reset repeats the back-key path, and returning true marks the item as consumed.
        if (id == R.id.reset) {
            finishAffinity();
            Intent gotoNext = new Intent(this, MainActivity.class);
            gotoNext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(gotoNext);
            return true;
        }

        // Any id other than reset is passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
