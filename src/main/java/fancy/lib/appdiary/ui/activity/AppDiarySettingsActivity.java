/*
 * Shows one settings row holding the hour of the daily report, read from the "app_diary"
 * preferences under "daily_report_hour", with 21 when nothing is stored. The dialog fragment lists
 * all 24 hours; choosing one stores its position as the hour and calls showReportTime to refresh
 * the row.
 */
package fancy.lib.appdiary.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import app.listener.SearchTitleListener;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

import thinkitem.DebugInfoItem;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/** App diary settings: the hour of the daily report. */
public class AppDiarySettingsActivity extends AppBaseActivity {
    public static final int ITEM_DAILY_REPORT_TIME = 2;
    /**
     * Kept as a field so showReportTime can update its value after a new hour is chosen.
     */
    public DebugInfoItem reportTimeItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_diary_settings);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.settings);
        configure.setBackClickListener(v -> finish());
        configure.apply();
        ArrayList<ThinkItem> items = new ArrayList<>();
        reportTimeItem = new DebugInfoItem(this, ITEM_DAILY_REPORT_TIME, getString(R.string.title_daily_report_time));
        reportTimeItem.setThinkItemClickListener(new SearchTitleListener(this));
        items.add(reportTimeItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
        // Called once the list is set, so the row shows the stored hour from the first display.
        showReportTime();
    }

    public void showReportTime() {
        reportTimeItem.setValue(hourText(getSharedPreferences("app_diary", Context.MODE_PRIVATE).getInt("daily_report_hour", 21)));
    }

    /**
     * Locale.US keeps ASCII digits in every locale: 9 gives "09:00", 21 gives "21:00".
     */
    static String hourText(int hour) {
        return String.format(java.util.Locale.US, "%02d:00", hour);
    }

    public static class ChooseDailyReportTimeDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppDiarySettingsActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Entry i is hour i, so the clicked position can be stored directly as the hour.
            String[] hours = new String[24];
            for (int i = 0; i < 24; i++) {
                hours[i] = hourText(i);
            }
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.title_daily_report_time);
            builder.setItems(hours, (dialog, which) -> {
                // The dialog can outlive its activity; with no host the choice is neither saved
                // nor shown.
                AppDiarySettingsActivity activity = getHostActivity();
                if (activity != null) {
                    // apply writes to disk later, but the in-memory value changes at once, so
                    // showReportTime right after reads the new hour.
                    activity.getSharedPreferences("app_diary", Context.MODE_PRIVATE).edit().putInt("daily_report_hour", which).apply();
                    activity.showReportTime();
                }
            });
            return builder.create();
        }
    }
}
