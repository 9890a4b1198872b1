package fancy.lib.screencheck.ui.activity;

import android.os.Bundle;
import android.view.View;

import app.zalmenia.ui.DialogClickListener;
import app.zalmenia.ui.NativeAdLoaderCallback;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.screencheck.ui.view.PaletteView;

import fancyclean.security.battery.phonemaster.R;

/**
 * Screen check: fills the screen with one colour to show dead or stuck pixels. A colour picked on
 * the palette fills the screen and hides the controls; a tap on the screen shows them again.
 */
public class ScreenCheckActivity extends AppBaseActivity<Object> {
    public static int requestCode;
    public View colorView;
    public View controlsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_check);
        colorView = findViewById(R.id.v_color);
        controlsView = findViewById(R.id.ll_controls);
        ((PaletteView) findViewById(R.id.palette)).colorListener = new NativeAdLoaderCallback(this);
        findViewById(R.id.btn_close).setOnClickListener(new DialogClickListener(this, 1));
        colorView.setOnClickListener(v -> controlsView.setVisibility(View.VISIBLE));
    }

    public void onColorChanged() {
        controlsView.setVisibility(View.GONE);
    }
}
