package fancy.lib.main.ui.activity;

import android.os.Bundle;

import ads.internal.ClickListener;

import com.welvelix.common.activity.ThinkActivity;

import fancyclean.security.battery.phonemaster.R;

/**
 * How to add the app to Samsung's never sleeping apps, opened from the main screen's never-sleep
 * dialog; its button closes it.
 */
public class SamsungNeverSleepGuideActivity extends ThinkActivity {
    public static int STATE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samsung_never_sleep_guide);
        findViewById(R.id.btn_got_it).setOnClickListener(new ClickListener(this, 3));
    }
}
