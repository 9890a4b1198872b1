/*
 * Guide screen that demonstrates the disguise lock. It shows a TranslationView overlay, a try
 * button, a description that names the OK button, and a fake force-stop message whose OK button
 * responds to a long press. Back first dismisses the overlay while it is showing, and only
 * otherwise leaves the screen. The "should_open_disguise_lock_after_done" intent extra is kept in
 * a public field.
 */
package fancy.lib.applock.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.view.TranslationView;

import fancyclean.security.battery.phonemaster.R;

import app.applock.listener.DisguiseLockGuideBackListener;
import app.applock.listener.DisguiseLockGuideLongClickListener;
import app.applock.listener.DisguiseLockGuideNextListener;

public class DisguiseLockGuideActivity extends AppLockSecureBaseActivity {
    /**
     * Stays false when the intent lacks the extra.
     */
    public boolean shouldOpenDisguiseLockAfterDone = false;
    public TranslationView translationView;

    @Override
    public void onBackPressed() {
        if (translationView.showing) {
            translationView.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disguise_lock_guide);
        shouldOpenDisguiseLockAfterDone = getIntent().getBooleanExtra("should_open_disguise_lock_after_done",
                false);

        TitleBar titleBar = (TitleBar) findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.title_disguise);
        titleBarConfigure.setBackClickListener(new DisguiseLockGuideBackListener(this));
        titleBarConfigure.apply();


        translationView = (TranslationView) findViewById(R.id.translation_view);
        translationView.setShadowColor(androidx.core.content.ContextCompat.getColor(this, R.color.transparent));

        Button btnTry = (Button) findViewById(R.id.btn_try);
        btnTry.setOnClickListener(new DisguiseLockGuideNextListener(this));

        TextView tvGuideDesc = (TextView) findViewById(R.id.tv_guide_desc);
        // The description is formatted with the OK label, so its text names the same word shown on
        // the fake dialog's button.
        tvGuideDesc.setText(getString(R.string.desc_guide_disguise_lock,
                getString(com.ironsource.adqualitysdk.sdk.R.string.ok)));

        TextView tvMessage = (TextView) findViewById(R.id.tv_message);
        tvMessage.setText(getString(R.string.dialog_message_fake_force_stop, getString(R.string.photos_app_name)));

        Button btnOk = (Button) findViewById(R.id.btn_ok);
        // Only a long press is wired on OK here; no tap listener is set on it.
        btnOk.setOnLongClickListener(new DisguiseLockGuideLongClickListener(this));
    }
}
