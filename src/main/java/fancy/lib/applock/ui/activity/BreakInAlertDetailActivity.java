/*
 * Reads the report id and photo path from the intent, titles the screen with the photo file's
 * last-modified date and time, and decodes the photo into the image view. Back and photo taps go
 * to listener classes given this activity. The delete button removes the report and its photo
 * through BreakInAlertManager and then closes the screen.
 */
package fancy.lib.applock.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import app.applock.listener.BreakInAlertDetailAnimateOutListener;
import app.applock.listener.BreakInAlertDetailCloseListener;

import applock.BreakInAlertManager;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;

/**
 * One break-in photo, full screen. A tap on the photo hides or shows the bars; the bottom bar
 * deletes the report.
 */
public class BreakInAlertDetailActivity extends AppLockSecureBaseActivity {
    public TitleBar titleBar;
    public View bottomBar;
    public boolean isAnimating;
    public boolean isBarsShown = true;
    public long reportId;
    public String photoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_in_alert_detail);
        // -1 when the intent carries no report id.
        reportId = getIntent().getLongExtra("report_id", -1L);
        photoPath = getIntent().getStringExtra("photo_path");
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        // With no path the time 0 is formatted; lastModified also returns 0 for a file that
        // doesn't exist.
        configure.setTitle(DateUtils.formatDateTime(this, photoPath == null ? 0L : new File(photoPath).lastModified(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        configure.setBackClickListener(new BreakInAlertDetailCloseListener(this));
        configure.apply();
        bottomBar = findViewById(R.id.v_bottom_bar);
        ImageView photoView = (ImageView) findViewById(R.id.iv_photo);
        if (photoPath != null) {
            // decodeFile returns null for a file it can't read, which leaves the view empty.
            photoView.setImageBitmap(BitmapFactory.decodeFile(photoPath));
        }
        photoView.setOnClickListener(new BreakInAlertDetailAnimateOutListener(this));
        ((TextView) findViewById(R.id.btn_delete)).setOnClickListener(v -> {
            // The report id and photo path both go to the manager, and the screen closes right
            // after.
            BreakInAlertManager.getInstance(this).deleteReport(reportId, photoPath);
            finish();
        });
    }
}
