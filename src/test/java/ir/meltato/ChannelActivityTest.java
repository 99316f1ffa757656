/*
 * Checks ChannelActivity with the extras a channel tap carries. One test serves the image from
 * StubBackend and waits for it before reading every field. The other passes the placeholder tag
 * and needs no server, because it reads only a text view.
 */
package ir.meltato;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    /** The extras that a tap on a channel row passes. */
    private static ChannelActivity start(String indexTag) {
        // Every extra is fixed except index_tag, so the two tests differ only in how that tag is
        // shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class)
                .putExtra("title_fa", "آشپزی")
                .putExtra("tags", "food recipes")
                .putExtra("index_tag", indexTag)
                .putExtra("image", "http://localhost:8080/placeholder.png")
                .putExtra("info_text", "Recipes for every day")
                .putExtra("url_share", "https://t.me/ashpazi");
        return Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
    }

    private static String text(ChannelActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheChannelsFieldsAndImage() throws Exception {
        HttpServer backend = MainActivityTest.startBackend();
        try {
            ChannelActivity activity = start("آشپزی خانگی");
            ImageView image = activity.findViewById(R.id.image);
            // The image arrives from a background thread through runOnUiThread, so the drawable
            // stays null until the main looper runs that posted task.
            MainActivityTest.idleUntil(() -> image.getDrawable() != null);

            assertEquals("آشپزی", activity.getTitle());
            assertEquals("آشپزی", text(activity, R.id.title_fa));
            assertEquals("food recipes", text(activity, R.id.tags));
            assertEquals("آشپزی خانگی", text(activity, R.id.index_tag));
            assertEquals("Recipes for every day", text(activity, R.id.info_text));
            assertEquals("https://t.me/ashpazi", text(activity, R.id.url_share));
            // One URL span means the url_share text is shown as a link, not as plain text.
            assertEquals(1, ((TextView) activity.findViewById(R.id.url_share)).getUrls().length);
            // The stub's placeholder image is 48 pixels wide.
            assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        } finally {
            backend.stop(0);
        }
    }

    @Test
    public void placeholderTagShowsAsEmpty() {
        // Without a server the image load fails in its thread and leaves the image empty, which
        // this test does not check.
        assertEquals("", text(start("متن null"), R.id.index_tag));
    }
}
