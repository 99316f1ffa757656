package ir.meltato;

import android.app.Activity;

public class Catg_ChannelActivity extends Activity {
}
