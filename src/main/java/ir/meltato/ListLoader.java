package ir.meltato;

import android.app.Activity;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Fetches a backend list off the main thread and adds it, on the UI thread, to the list that the
 * adapter holds. When the load fails the list stays empty and a Toast says so.
 */
public class ListLoader {

    public static void load(final Activity activity, final String url, final List<SuperHero> superHeroes,
                            final RecyclerView.Adapter<?> adapter) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                final List<SuperHero> loaded = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    loaded.add(new SuperHero(array.getJSONObject(i)));
                }
                activity.runOnUiThread(() -> {
                    superHeroes.addAll(loaded);
                    adapter.notifyDataSetChanged();
                });
            } catch (Exception e) {
                activity.runOnUiThread(() ->
                        Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
