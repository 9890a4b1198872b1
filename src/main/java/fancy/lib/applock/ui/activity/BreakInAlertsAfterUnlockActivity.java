/*
 * Tells the user, right after an unlock, how many break-in reports arrived since the last visit,
 * and shows the photo of the first report. ConfirmLockActivity opens it only when countNewReports
 * is above zero. onCreate then stores that report's timestamp as "last_seen_break_in_timestamp",
 * so the same reports are not counted again.
 */
package fancy.lib.applock.ui.activity;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import app.applock.listener.BreakInAlertsCloseListener;
import app.applock.listener.BreakInAlertsSettingsListener;

import applock.BreakInAlertManager;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

/**
 * Shown right after an unlock when someone tried wrong passwords since the last time: the newest
 * break-in photo and how many there were.
 */
public class BreakInAlertsAfterUnlockActivity extends AppBaseActivity {

    /** Reports newer than the last one shown here. */
    public static int countNewReports(Context context) {
        // Defaults to 0 when never stored, so every report with a positive timestamp counts on the
        // first run.
        long lastSeen = context.getSharedPreferences("app_lock", MODE_PRIVATE).getLong("last_seen_break_in_timestamp", 0L);
        int count = 0;
        // try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = BreakInAlertManager.getInstance(context).queryReports()) {
            int column = cursor.getColumnIndex("timestamp");
            // Counts only the leading rows newer than lastSeen and stops at the first row that is
            // not, so rows after it are never counted.
            while (cursor.moveToNext() && cursor.getLong(column) > lastSeen) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_in_alerts_after_unlock);
        ArrayList<TitleBar.ButtonItem> buttons = new ArrayList<>();
        buttons.add(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_setting),
                new TitleBar.TextRes(R.string.settings), new BreakInAlertsSettingsListener(this)));
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_break_in_alerts);
        configure.setBackClickListener(new BreakInAlertsCloseListener(this));
        configure.setButtons(buttons);
        configure.apply();
        // The plural string gets the count twice: once to pick its form and once to fill it in.
        int count = countNewReports(this);
        ((TextView) findViewById(R.id.tv_desc)).setText(getResources().getQuantityString(R.plurals.break_in_alerts_count, count, count));
        try (Cursor cursor = BreakInAlertManager.getInstance(this).queryReports()) {
            // With no reports, no photo is shown and the last-seen time stays unchanged.
            if (cursor.moveToFirst()) {
                ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(
                        BitmapFactory.decodeFile(cursor.getString(cursor.getColumnIndex("file_path"))));
                // Records the first row's timestamp, so the next countNewReports counts only rows
                // newer than it.
                getSharedPreferences("app_lock", MODE_PRIVATE).edit()
                        .putLong("last_seen_break_in_timestamp", cursor.getLong(cursor.getColumnIndex("timestamp"))).apply();
            }
        }
    }
}
