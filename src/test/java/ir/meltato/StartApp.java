/*
 * Runs MainActivity against StubBackend and waits until both lists show rows. It then prints each
 * list's rows to standard output, one line per item, with its text fields separated by bars.
 */
package ir.meltato;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app here: MainActivity under Robolectric against StubBackend, printing the rows that
 * its two lists show. Not a test; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer backend = MainActivityTest.startBackend();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView channels = activity.findViewById(R.id.recycler_channels);
            RecyclerView categories = activity.findViewById(R.id.recycler_catg);
            // If a list never gets a row, the wait ends at its limit and the loops print whatever
            // the adapters hold then.
            MainActivityTest.idleUntil(() -> channels.getChildCount() > 0 && categories.getChildCount() > 0);
            System.out.println("== " + activity.getTitle() + ": channels");
            print(channels);
            System.out.println("== categories");
            print(categories);
        } finally {
            backend.stop(0);
        }
    }

    private static void print(RecyclerView list) {
        // Each item is scrolled into view by row, so off-screen items print too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row view is taken to hold a ViewGroup as its first child, whose direct TextView
            // children are the fields; any other view there is skipped.
            ViewGroup fields = (ViewGroup) ((ViewGroup) MainActivityTest.row(list, i)).getChildAt(0);
            StringBuilder line = new StringBuilder();
            for (int f = 0; f < fields.getChildCount(); f++) {
                if (fields.getChildAt(f) instanceof TextView) {
                    line.append(" | ").append(((TextView) fields.getChildAt(f)).getText());
                }
            }
            System.out.println(line);
        }
    }
}
