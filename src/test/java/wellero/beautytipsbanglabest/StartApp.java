/*
 * Launches the package's launcher activity under Robolectric and takes it through setup until it
 * is visible. It then prints every visible non-empty text in the window and draws the decor view
 * into a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package wellero.beautytipsbanglabest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a launcher does, under Robolectric: prints what the first screen shows and
 * draws it to target/screen.png. Run with: mvn -Dtest=StartApp test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Returns null when the package declares no launcher activity, and the next line then
        // fails.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("wellero.beautytipsbanglabest");
        // asSubclass throws ClassCastException if the launch target is not an Activity.
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent gives the activity the same intent a launcher would send, and
        // visible() attaches the window so the decor view is laid out.
        Activity activity = Robolectric.buildActivity(start, launch).setup().visible().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Started " + start.getSimpleName() + "; the screen shows:");
        print(screen);
        // The size comes from that layout; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/screen.png");
    }

    /**
     * Walks the tree depth-first in drawing order and skips any invisible or gone view together
     * with its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
