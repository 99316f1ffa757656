package ir.meltato;

import android.app.Activity;

public class ChannelActivity extends Activity {
}
