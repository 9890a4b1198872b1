/*
 * Reads the junk items that the scan screen left in DataHolder and sums their sizes. It then runs
 * two 2-second animators: the size label counting from the total in MB down to zero, and a colour
 * sweep between two ARGB values. Meanwhile a background thread deletes the contents of each item's
 * paths. The result shows only once both cleanDone and animationDone are true. The thread sets
 * cleanDone on the UI thread and shows the result from there only if animationDone is already set.
 */
package fancy.lib.junkclean.ui.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core.DispatchRunnable2;

import com.welvelix.common.activity.ThinkActivity;

import fancy.lib.common.ui.view.ColorfulBgView;
import fancy.lib.junkclean.ui.view.JunkCleaningView;

import fancyclean.security.battery.phonemaster.R;

import holder.DataHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import junk.JunkItem;

import logging.Logger;

import mireria.DelayedAnimationEndListener;

import mireria.AnimationEndListener;
import mireria.ProgressLabelUpdater;
import mireria.StatusBarColorAnimator;

import utils.DirectoryUtils;
import utils.SizeFormatter;

/**
 * Deletes the junk the scan screen handed on while the size counts down; the result shows once
 * both the cleaning and the animation are done.
 */
public class CleanJunkActivity extends ThinkActivity {
    public static final Logger LOGGER = Logger.forClass(CleanJunkActivity.class);

    /**
     * Never null after onCreate; it is empty when nothing was handed over.
     */
    public List<JunkItem> junkItems;
    public long totalSize;
    /**
     * Set on the UI thread once the deletion thread has gone through every path of every item.
     */
    public volatile boolean cleanDone;
    /**
     * Read by the deletion thread's UI-thread callback: if it is already true when cleaning ends,
     * the result is shown from there.
     */
    public boolean animationDone;
    public boolean animationStarted;
    public View junkIcon;
    public ColorfulBgView headerView;
    public TextView totalSizeTextView;
    public TextView resultTextView;
    public JunkCleaningView junkCleaningView;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_junk);
        headerView = findViewById(R.id.v_header);
        totalSizeTextView = findViewById(R.id.tv_total_size);
        resultTextView = findViewById(R.id.tv_result);
        junkCleaningView = findViewById(R.id.v_junk_cleaning);
        Object items = DataHolder.getInstance().retrieve(ScanJunkActivity.KEY_JUNK_ITEMS);
        // A missing entry gives an empty list, so the total stays 0 and the thread deletes
        // nothing. The unchecked cast relies on the scan screen storing a list of JunkItem.
        junkItems = items != null ? (List<JunkItem>) items : new ArrayList<>();
        for (JunkItem item : junkItems) {
            // For example, items of 3145728 and 1048576 bytes give a totalSize of 4194304.
            totalSize += item.size.get();
        }

        // Converts bytes to MB for the countdown: 4194304 / 1024 / 1024 = 4.0, so the label runs
        // from 4.0 to 0 over 2 s.
        float megabytes = totalSize / 1024f / 1024f;
        ValueAnimator sizeAnimator = ValueAnimator.ofFloat(megabytes, 0f);
        sizeAnimator.setDuration(2000L);
        sizeAnimator.addUpdateListener(new ProgressLabelUpdater(this));
        sizeAnimator.addListener(new AnimationEndListener(this));
        // ofArgb interpolates per colour channel, over the same 2 s as the size countdown.
        ValueAnimator colorAnimator = ValueAnimator.ofArgb(0xFFE53935, 0xFF43A047);
        colorAnimator.setDuration(2000L);
        colorAnimator.addUpdateListener(new StatusBarColorAnimator(this));
        colorAnimator.addListener(new DelayedAnimationEndListener(this));
        junkIcon = findViewById(R.id.iv_junk);
        // Both animators start together with equal durations, so they end together.
        sizeAnimator.start();
        colorAnimator.start();

        // Deletion runs off the UI thread, calling deleteContents on each path of each item in
        // list order.
        new Thread(() -> {
            for (JunkItem item : junkItems) {
                for (String path : item.paths) {
                    DirectoryUtils.deleteContents(new File(path));
                }
            }
            // Switches back to the UI thread, so cleanDone and animationDone are read and written
            // on one thread and the views can be touched.
            runOnUiThread(() -> {
                cleanDone = true;
                if (animationDone) {
                    showResult();
                }
            });
        }).start();
    }

    /**
     * Formats the cleaned total with SizeFormatter (argument 1) into the result text and makes it
     * visible. It then posts a DispatchRunnable2 with code 3 to the cleaning view, so that
     * runnable runs on a later turn of the UI loop.
     */
    public void showResult() {
        LOGGER.debug("==> showResult");
        resultTextView.setText(getString(R.string.junk_cleaned, SizeFormatter.formatSize(1, totalSize)));
        resultTextView.setVisibility(View.VISIBLE);
        junkCleaningView.post(new DispatchRunnable2(junkCleaningView, 3));
    }
}
