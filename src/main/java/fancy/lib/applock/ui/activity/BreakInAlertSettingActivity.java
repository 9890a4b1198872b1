/*
 * Shows one setting, the number of wrong password entries per break-in, as a list row whose value
 * is the label of the stored count. Tapping the row goes to BreakInAlertSettingEntriesCallback.
 * EntriesCountDialogFragment offers the same array of labels as choices, and
 * WrongPasswordCountDialogListener handles the pick.
 */
package fancy.lib.applock.ui.activity;

import android.app.Dialog;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import app.applock.listener.BreakInAlertSettingCloseListener;
import app.applock.listener.BreakInAlertSettingEntriesCallback;
import app.applock.listener.WrongPasswordCountDialogListener;

import applock.BreakInAlertManager;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

import thinkitem.DebugInfoItem;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/**
 * Break-in alert settings: how many wrong passwords in a row take a photo.
 */
public class BreakInAlertSettingActivity extends AppLockSecureBaseActivity {
    /**
     * Id of the only row in this list.
     */
    public static final int ITEM_WRONG_ENTRIES_COUNT = 201;
    public DebugInfoItem wrongEntriesCountItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applock_settings);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_break_in_alerts);
        configure.setBackClickListener(new BreakInAlertSettingCloseListener(this));
        configure.apply();
        ArrayList<ThinkItem> items = new ArrayList<>();
        wrongEntriesCountItem = new DebugInfoItem(this, ITEM_WRONG_ENTRIES_COUNT, getString(R.string.wrong_password_entries));
        // The row shows the stored count's label as it stands at creation.
        wrongEntriesCountItem.setValue(currentCountLabel());
        wrongEntriesCountItem.setThinkItemClickListener(new BreakInAlertSettingEntriesCallback(this));
        items.add(wrongEntriesCountItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
    }

    /** The label of the stored count, matched to the levels by position. */
    public String currentCountLabel() {
        // The default of 2 matches the default ConfirmLockActivity uses when it builds the
        // break-in threshold.
        int count = getSharedPreferences("app_lock", MODE_PRIVATE).getInt("wrong_password_entries_count", 2);
        int[] levels = BreakInAlertManager.getInstance(this).attemptsPerBreakIn;
        String[] labels = getResources().getStringArray(R.array.wrong_password_entries_count);
        // Labels and levels are paired by index up to the shorter array; for example, levels {1,
        // 2, 3} with a stored count of 2 return labels[1].
        for (int i = 0; i < levels.length && i < labels.length; i++) {
            if (levels[i] == count) {
                return labels[i];
            }
        }
        // A count not found among the levels falls back to the first label.
        return labels[0];
    }

    public static class EntriesCountDialogFragment extends ThinkDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.title = getString(R.string.wrong_password_entries);
            // Lists the same labels currentCountLabel reads, in the same order.
            builder.setItems(getResources().getStringArray(R.array.wrong_password_entries_count), new WrongPasswordCountDialogListener(this));
            return builder.create();
        }
    }
}
