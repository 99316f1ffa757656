/*
 * Checks the category screen against StubBackend. It starts Catg_ChannelActivity with the extras a
 * category tap carries and waits for the background load. It then reads the second row's fields,
 * taps that row and compares the extras of the ChannelActivity intent, and finally shows that a
 * tap on a stale row opens nothing.
 */
package ir.meltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Catg_ChannelActivityTest {

    @Test
    public void listsTheCategorysChannelsAndOpensThem() throws Exception {
        HttpServer backend = MainActivityTest.startBackend();
        try {
            // The extras that a tap on a category row passes.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Catg_ChannelActivity.class)
                    .putExtra("name", "ورزشی")
                    .putExtra("catg_url", "http://localhost:8080/catg_sport.json");
            Catg_ChannelActivity activity = Robolectric.buildActivity(Catg_ChannelActivity.class, intent).setup().get();
            // The activity sets its RecyclerView as the content view directly, so the list has no
            // id and is found as the first child of android.R.id.content.
            RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // Rows exist only after the list was filled on the main looper and laid out, so
            // waiting on the child count covers both steps.
            MainActivityTest.idleUntil(() -> list.getChildCount() > 0);

            assertEquals("ورزشی", activity.getTitle());
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("والیبال", MainActivityTest.text(list, 1, R.id.textViewName));
            assertEquals("sport volleyball", MainActivityTest.text(list, 1, R.id.TV_tags));
            // TVcatg_fa shows the item's index_tag, which here equals the category's name.
            assertEquals("ورزشی", MainActivityTest.text(list, 1, R.id.TVcatg_fa));
            assertEquals("Volleyball league news", MainActivityTest.text(list, 1, R.id.TV_info_text));
            assertEquals("https://t.me/volleyball_fa", MainActivityTest.text(list, 1, R.id.TV_url_share));

            View row = MainActivityTest.row(list, 1);
            row.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChannelActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("والیبال", started.getStringExtra("title_fa"));
            assertEquals("sport volleyball", started.getStringExtra("tags"));
            assertEquals("ورزشی", started.getStringExtra("index_tag"));
            assertEquals("http://localhost:8080/placeholder.png", started.getStringExtra("image"));
            assertEquals("Volleyball league news", started.getStringExtra("info_text"));
            assertEquals("https://t.me/volleyball_fa", started.getStringExtra("url_share"));

            // A tap after the list changes, before its rows are laid out again, opens nothing.
            list.getAdapter().notifyDataSetChanged();
            // This is the same view that was tapped before, so only the pending layout changes the
            // outcome.
            row.performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // Stopping with no delay frees the fixed port for the next server a test starts.
            backend.stop(0);
        }
    }
}
