package fancy.lib.main.ui.activity;

import android.os.Bundle;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import app.applock.listener.FinishActivityClickListener;

import fancyclean.security.battery.phonemaster.R;

/** Suggests removing the ads; its close button finishes it. */
public class SuggestRemoveAdsActivity extends PresentableBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_remove_ads);
        findViewById(R.id.btn_close).setOnClickListener(new FinishActivityClickListener(this, 1));
    }
}
