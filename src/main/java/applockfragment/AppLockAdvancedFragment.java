/*
 * Inflates the Advanced tab and wires its three rows (break-in alerts, disguise lock and settings)
 * to open their screens. Each row goes through one helper that starts an explicit intent from the
 * host activity.
 */
package applockfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import fancy.lib.applock.ui.activity.AppLockSettingsActivity;
import fancy.lib.applock.ui.activity.BreakInAlertListActivity;
import fancy.lib.applock.ui.activity.DisguiseLockActivity;

import fancyclean.security.battery.phonemaster.R;

/**
 * The "Advanced" tab of app lock: break-in alerts, disguise lock and settings.
 */
public class AppLockAdvancedFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_applock_advanced, container, false);
        view.findViewById(R.id.v_break_in_alerts).setOnClickListener(v -> open(BreakInAlertListActivity.class));
        view.findViewById(R.id.v_disguise_lock).setOnClickListener(v -> open(DisguiseLockActivity.class));
        view.findViewById(R.id.v_settings).setOnClickListener(v -> open(AppLockSettingsActivity.class));
        return view;
    }

    private void open(Class<?> screen) {
        // Starts the screen with no extras, so the rows differ only in the class they pass in.
        startActivity(new Intent(getActivity(), screen));
    }
}
