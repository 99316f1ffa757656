package ir.meltato;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A channel's screen: shows the fields that a row hands on, and loads the channel's image.
 */
public class ChannelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);

        // The same keys that CardAdapter and CardAdapterCATG_channel put.
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title_fa"));
        ((TextView) findViewById(R.id.title_fa)).setText(intent.getStringExtra("title_fa"));
        ((TextView) findViewById(R.id.tags)).setText(intent.getStringExtra("tags"));
        // As on the rows, a missing tag arrives as the placeholder text and shows as nothing.
        String index_tag = intent.getStringExtra("index_tag");
        ((TextView) findViewById(R.id.index_tag)).setText(index_tag.equals("متن null") ? "" : index_tag);
        ((TextView) findViewById(R.id.info_text)).setText(intent.getStringExtra("info_text"));
        ((TextView) findViewById(R.id.url_share)).setText(intent.getStringExtra("url_share"));

        final ImageView image = findViewById(R.id.image);
        final String imageUrl = intent.getStringExtra("image");
        new Thread(() -> {
            try (InputStream in = new URL(imageUrl).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                runOnUiThread(() -> image.setImageBitmap(bitmap));
            } catch (IOException e) {
                // The image stays empty.
            }
        }).start();
    }
}
