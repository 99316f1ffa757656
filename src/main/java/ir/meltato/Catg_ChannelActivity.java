/*
 * Lists one category's channels in a RecyclerView that is the whole content view, titled with the
 * intent's name extra and filled from its catg_url extra.
 */
package ir.meltato;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A category's screen: lists the channels at its catg_url with CardAdapterCATG_channel.
 */
public class Catg_ChannelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same keys that CardAdapterCATG_list puts.
        setTitle(getIntent().getStringExtra("name"));

        List<SuperHero> channels = new ArrayList<>();
        CardAdapterCATG_channel adapter = new CardAdapterCATG_channel(channels, this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        // The loader adds into the same list the adapter holds, so the rows appear once it
        // notifies; until then the screen is empty.
        ListLoader.load(this, getIntent().getStringExtra("catg_url"), channels, adapter);
    }
}
