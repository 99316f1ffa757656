/*
 * Builds the start screen from activity_main with two RecyclerViews: channels through CardAdapter
 * and categories through CardAdapterCATG_list. Each gets its own empty list, which ListLoader
 * fills from backend_url plus a file name. The two loads run on separate threads, so either may
 * finish first or fail on its own with its own Toast.
 */
package ir.meltato;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: the backend's channels above its categories.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String backend = getString(R.string.backend_url);

        List<SuperHero> channels = new ArrayList<>();
        CardAdapter channelAdapter = new CardAdapter(channels, this);
        ((RecyclerView) findViewById(R.id.recycler_channels)).setAdapter(channelAdapter);
        ListLoader.load(this, backend + "channels.json", channels, channelAdapter);

        List<SuperHero> categories = new ArrayList<>();
        CardAdapterCATG_list catgAdapter = new CardAdapterCATG_list(categories, this);
        ((RecyclerView) findViewById(R.id.recycler_catg)).setAdapter(catgAdapter);
        ListLoader.load(this, backend + "categories.json", categories, catgAdapter);
    }
}
