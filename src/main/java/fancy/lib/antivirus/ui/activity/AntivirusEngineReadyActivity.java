/*
 * Entry screen once the engine is ready. It shows the pattern version read from
 * AntivirusController and wires the scan button to EngineReadyDialogOpenListener.
 * ChooseDeepScanDialogFragment offers a deep and a quick scan button, each with its own listener.
 * startScan is the step that hands the chosen mode on to AntivirusMainActivity.
 */
package fancy.lib.antivirus.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.antivirus.listener.EngineReadyCancelListener;
import app.antivirus.listener.EngineReadyConfirmListener;
import app.antivirus.listener.EngineReadyDialogOpenListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import virusscan.AntivirusController;

/**
 * The antivirus engine is ready: shows the pattern version and starts a quick or deep scan.
 */
public class AntivirusEngineReadyActivity extends AppBaseActivity<Object> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_engine_ready);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_antivirus);
        configure.setBackClickListener(v -> finish());
        configure.apply();
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.text_virus_pattern_version,
                AntivirusController.getInstance(this).getPatternVersion()));
        findViewById(R.id.btn_scan).setOnClickListener(new EngineReadyDialogOpenListener(this));
    }

    /**
     * Passes the mode as the boolean extra deep_scan and then finishes, so going back from the
     * scan skips this screen.
     */
    public void startScan(boolean deepScan) {
        Intent intent = new Intent(this, AntivirusMainActivity.class);
        intent.putExtra("deep_scan", deepScan);
        startActivity(intent);
        finish();
    }

    /**
     * Asks whether the scan also checks the files on the storage.
     */
    public static class ChooseDeepScanDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AntivirusEngineReadyActivity> {
        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.text_deep_scan);
            builder.setMessage(R.string.dialog_msg_choose_deep_scan);
            // The positive button is deep scan and the negative one is quick scan, each listener
            // built around this fragment.
            builder.setPositiveButton(R.string.text_deep_scan, new EngineReadyConfirmListener(this), true);
            builder.setNegativeButton(R.string.text_quick_scan, new EngineReadyCancelListener(this));
            return builder.create();
        }
    }
}
