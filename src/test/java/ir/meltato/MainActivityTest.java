/*
 * Drives MainActivity under Robolectric against StubBackend, which startMain starts on the
 * backend_url port and the @After method stops. The static helpers are shared with the other test
 * classes. idleUntil pumps the main looper while the load threads work, row scrolls a position
 * into view and returns its bound view, and text reads one field of such a row. The tests cover
 * the rows' contents, the intents a tap starts, taps during a pending relayout, and the Toasts
 * shown when no server answers.
 */
package ir.meltato;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Null in the backend-down test, which never starts a server; stopBackend checks for that.
     */
    private HttpServer backend;

    /** Runs the main looper until the background loads have handed their results on. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds, then it gives up without error so the
        // asserts report the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // The sleep lets the load threads run, and idle then runs whatever they posted with
            // runOnUiThread.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // One more idle runs any task posted in the last round or after the condition became true.
        shadowOf(getMainLooper()).idle();
    }

    static HttpServer startBackend() throws Exception {
        return StubBackend.start(RuntimeEnvironment.getApplication().getString(R.string.backend_url));
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Scrolls the row into view, as a user would, and returns it. */
    static View row(RecyclerView list, int position) {
        // An off-screen position has no view holder, so the list is scrolled and the looper idled
        // to lay the row out first; for a position past the end findViewHolderForAdapterPosition
        // returns null and this throws.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private MainActivity startMain() throws Exception {
        backend = startBackend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both lists must have laid-out rows, since the two loads finish in either order.
        idleUntil(() -> channels(activity).getChildCount() > 0 && categories(activity).getChildCount() > 0);
        return activity;
    }

    private static RecyclerView channels(MainActivity activity) {
        return activity.findViewById(R.id.recycler_channels);
    }

    private static RecyclerView categories(MainActivity activity) {
        return activity.findViewById(R.id.recycler_catg);
    }

    @After
    public void stopBackend() {
        // stop(0) closes at once, freeing the fixed port for the next test.
        if (backend != null) {
            backend.stop(0);
        }
    }

    @Test
    public void rowsShowTheBackendsItems() throws Exception {
        MainActivity activity = startMain();
        RecyclerView channels = channels(activity);
        assertEquals(3, channels.getAdapter().getItemCount());
        assertEquals("خبر روز", text(channels, 0, R.id.textViewName));
        assertEquals("news daily", text(channels, 0, R.id.TV_tags));
        assertEquals("خبری", text(channels, 0, R.id.TVcatg_fa));
        assertEquals("Daily news in brief", text(channels, 0, R.id.TV_info_text));
        assertEquals("https://t.me/khabar_rooz", text(channels, 0, R.id.TV_url_share));
        // The placeholder tag "متن null" shows as empty.
        assertEquals("آشپزی", text(channels, 1, R.id.textViewName));
        assertEquals("", text(channels, 1, R.id.TVcatg_fa));

        RecyclerView categories = categories(activity);
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("ورزشی", text(categories, 0, R.id.TV_name));
        // A category row's TV_count shows the catg_url, not a count.
        assertEquals("http://localhost:8080/catg_sport.json", text(categories, 0, R.id.TV_count));
    }

    @Test
    public void tapOnChannelOpensChannelActivityWithItsFields() throws Exception {
        MainActivity activity = startMain();
        row(channels(activity), 1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("آشپزی", intent.getStringExtra("title_fa"));
        assertEquals("food recipes", intent.getStringExtra("tags"));
        // The intent carries the raw placeholder tag; only the views show it as empty.
        assertEquals("متن null", intent.getStringExtra("index_tag"));
        assertEquals("http://localhost:8080/placeholder.png", intent.getStringExtra("image"));
        assertEquals("Recipes for every day", intent.getStringExtra("info_text"));
        assertEquals("https://t.me/ashpazi", intent.getStringExtra("url_share"));
    }

    @Test
    public void tapOnCategoryOpensItsScreen() throws Exception {
        MainActivity activity = startMain();
        row(categories(activity), 1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Catg_ChannelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("خبری", intent.getStringExtra("name"));
        assertEquals("http://localhost:8080/catg_news.json", intent.getStringExtra("catg_url"));
    }

    @Test
    public void tapWhileAListChangesOpensNothing() throws Exception {
        MainActivity activity = startMain();
        for (RecyclerView list : new RecyclerView[] {channels(activity), categories(activity)}) {
            View row = row(list, 0);
            // The rows wait for the next layout after a change, so a tap now has no position.
            list.getAdapter().notifyDataSetChanged();
            row.performClick();
        }
        // Both lists were tapped, so this one assert covers the channel adapter and the category
        // adapter.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backendDownLeavesListsEmptyAndSaysSo() throws Exception {
        // No server is started, so both loads fail to connect and each posts its own Toast.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> ShadowToast.shownToastCount() == 2);

        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        // A failed load adds nothing, so both adapters report zero items.
        assertEquals(0, channels(activity).getAdapter().getItemCount());
        assertEquals(0, categories(activity).getAdapter().getItemCount());
    }
}
