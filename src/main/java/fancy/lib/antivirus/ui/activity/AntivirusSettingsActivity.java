/*
 * Settings screen of three rows: ignore list, pattern check and pattern reset. All three send
 * their clicks to one SettingsActionListener, and the back action goes to
 * SettingsCloseClickListener.
 */
package fancy.lib.antivirus.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.antivirus.listener.SettingsActionListener;
import app.antivirus.listener.SettingsCloseClickListener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

/**
 * Antivirus settings: the ignore list, a pattern check, and a reset of the pattern version.
 */
public class AntivirusSettingsActivity extends AppBaseActivity<Object> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_settings);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.settings);
        configure.setBackClickListener(new SettingsCloseClickListener(this));
        configure.apply();
        SettingsActionListener listener = new SettingsActionListener(this);
        int[] rows = {R.id.tv_ignore_list, R.id.tv_check_pattern, R.id.tv_reset_pattern};
        // Each row passes its index and that index plus 2 as the item id; for example,
        // tv_check_pattern is index 1 and sends id 3. The index is copied to a final local because
        // the lambda cannot capture the changing loop variable.
        for (int i = 0; i < rows.length; i++) {
            final int position = i;
            TextView row = findViewById(rows[i]);
            // Item ids 2, 3 and 4 are the ones SettingsActionListener acts on.
            row.setOnClickListener(v -> listener.onItemClick(position, position + 2));
        }
    }
}
