/*
 * Shows the antivirus agreement: onCreate loads the layout, sets the title bar's title and back
 * action, and apply() commits them. The back action is a ToggleMenuClickListener built with this
 * activity and code 1.
 */
package fancy.lib.antivirus.ui.activity;

import android.os.Bundle;

import app.ui.sheetcallbacks.ToggleMenuClickListener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

/** The antivirus engine's user agreement; the back button closes it. */
public class AntivirusAgreementActivity extends AppBaseActivity<Object> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_agreement);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_antivirus_agreement);
        configure.setBackClickListener(new ToggleMenuClickListener(this, 1));
        configure.apply();
    }
}
