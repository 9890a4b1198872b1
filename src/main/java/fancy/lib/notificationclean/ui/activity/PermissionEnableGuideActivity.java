/*
 * Overlay guide that shows a tutorial text and closes through its primary button. It fades in when
 * opened and closes with no exit animation. Its back callback does nothing, so the back key never
 * closes it.
 */
package fancy.lib.notificationclean.ui.activity;

import android.os.Bundle;

import com.ironsource.CloseGuideClickListener;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.notificationclean.ui.view.PermissionEnableGuideView;

import fancyclean.security.battery.phonemaster.R;

import presenter.Presenter;

public class PermissionEnableGuideActivity extends AppBaseActivity<Presenter> {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.guide_dialog_fade_in, 0);
        setContentView(R.layout.activity_permission_enable_guide);
        PermissionEnableGuideView permissionEnableGuideView = findViewById(R.id.v_guide_enable_permission);
        // The tutorial string takes the app name as its format argument.
        String text = getString(R.string.desc_tutorial_open, getString(R.string.app_name));
        permissionEnableGuideView.setText(text);
        permissionEnableGuideView.setOnPrimaryButtonClicked(new CloseGuideClickListener(this, 3));
        getOnBackPressedDispatcher().addCallback(this, new NoOpBackCallback(true));

    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

}
