/*
 * Checks the app's topic list and each topic screen under Robolectric: list rows, tap navigation,
 * layouts, banner ads, and the back and reset actions. TOPICS is shared across the tests as the
 * expected row order, so row i must both show and open TOPICS.get(i). BANNER_TOPICS marks the
 * screens that are expected to hold an ad view. assertWentHome is the common check that a topic
 * screen closed itself and reopened the list.
 */
package wellero.beautytipsbanglabest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Order must match the adapter's rows; for example, row 0 is labelled "Main3" and opens
     * Main3Activity.
     */
    private static final List<Class<? extends Activity>> TOPICS = Arrays.asList(
            Main3Activity.class, Main4Activity.class, Main6Activity.class, Main8Activity.class,
            Main10Activity.class, Main11Activity.class, Main12Activity.class, Main13Activity.class);
    /**
     * Only these layouts may contain R.id.adView, and every other topic must lack it.
     */
    private static final List<Class<? extends Activity>> BANNER_TOPICS = Arrays.asList(
            Main3Activity.class, Main4Activity.class, Main13Activity.class);

    @Test
    public void topicListShowsOneRowPerLabelWithItsIcon() {
        ListView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.list);
        assertEquals(TOPICS.size(), list.getAdapter().getCount());
        for (int i = 0; i < TOPICS.size(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text = row.findViewById(R.id.txt);
            // The label is the class name without its suffix, so "Main10Activity" is expected to
            // show "Main10".
            assertEquals(TOPICS.get(i).getSimpleName().replace("Activity", ""), text.getText().toString());
            // 22sp is converted through the display metrics, so the check holds at whatever
            // density the test runs on.
            assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                    text.getResources().getDisplayMetrics()), text.getTextSize(), 0.01);
            assertEquals(Color.BLACK, text.getCurrentTextColor());
            assertEquals(Gravity.CENTER, text.getGravity());
            assertNotNull(((ImageView) row.findViewById(R.id.img)).getDrawable());
        }
    }

    @Test
    public void tappingARowOpensItsTopic() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list);
        for (int i = 0; i < TOPICS.size(); i++) {
            // The view argument is null and position and id are both i, so the click listener has
            // to choose the topic from position or id alone.
            list.performItemClick(null, i, i);
            // Each call removes the recorded intent, so every iteration sees only the start caused
            // by its own click.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(TOPICS.get(i).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void topicScreensOpenOnTheirLayouts() {
        for (Class<? extends Activity> topic : TOPICS) {
            Activity activity = Robolectric.buildActivity(topic).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Exactly one child means setContentView placed a single root layout.
            assertEquals(1, content.getChildCount());
            AdView adView = activity.findViewById(R.id.adView);
            // The topic name is the failure message, and ad view presence must equal banner
            // membership in both directions.
            assertEquals(topic.getSimpleName(), BANNER_TOPICS.contains(topic), adView != null);
        }
    }

    @Test
    public void bannerTopicsLoadARequestIntoTheirAdView() {
        for (Class<? extends Activity> topic : BANNER_TOPICS) {
            Activity activity = Robolectric.buildActivity(topic).setup().get();
            AdView adView = activity.findViewById(R.id.adView);
            // The request field is filled only by loadAd, so a non-null value proves the screen
            // called loadAd during setup.
            assertNotNull(topic.getSimpleName(), adView.request);
        }
    }

    @Test
    public void backOnATopicReturnsToTheList() {
        for (Class<? extends Activity> topic : TOPICS) {
            Activity activity = Robolectric.buildActivity(topic).setup().get();
            activity.onBackPressed();
            assertWentHome(activity);
        }
    }

    @Test
    public void resetInTheActionBarReturnsToTheListAndOtherItemsGoToSuper() {
        for (Class<? extends Activity> topic : TOPICS) {
            Activity activity = Robolectric.buildActivity(topic).setup().get();
            // Runs tasks posted to the main thread so the action bar menu is in place before
            // findItem reads it.
            ShadowLooper.idleMainLooper();
            Menu menu = ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
            MenuItem reset = menu.findItem(R.id.reset);
            assertNotNull(topic.getSimpleName(), reset);
            // Item id 1 is not reset, so the activity must report it unhandled and keep running.
            assertFalse(activity.onOptionsItemSelected(menu.add(Menu.NONE, 1, Menu.NONE, "other")));
            assertFalse(activity.isFinishing());
            assertTrue(activity.onOptionsItemSelected(reset));
            assertWentHome(activity);
        }
    }

    /**
     * Passes only if the activity is finishing and started exactly one activity, MainActivity,
     * with both clear flags set.
     */
    private static void assertWentHome(Activity activity) {
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The mask lets other flags be present while requiring both of these.
        assertEquals(flags, started.getFlags() & flags);
        // A second pop returning null proves no extra activity was queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
