/*
 * Scans the Screenshots folders under Pictures and DCIM, sorts the files newest first, and groups
 * them by local calendar day for the adapter. Every resume scans again. onSelectionChanged syncs
 * the select-all box and the delete button with the adapter's selection. deleteSelected moves the
 * selected files into the screenshot recycle bin and then scans again.
 */
package fancy.lib.screenshotclean.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ScreenshotGroupAdapter;

import app.ui.action.ScreenshotClickListener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.common.ui.view.ImageCheckBox;
import fancy.lib.screenshotclean.model.Screenshot;
import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import model.ScreenshotGroup;

import photorecycle.RecycleBinPhotoManager;

import utils.SizeFormatter;

/**
 * Screenshot clean: the screenshots under Pictures and DCIM by day, newest first; the checked
 * ones go to the screenshot recycle bin (title-bar button).
 */
public class ScreenshotMainActivity extends AppBaseActivity<Object> {
    public ScreenshotGroupAdapter adapter;
    public ImageCheckBox selectAllCheckBox;
    public Button deleteButton;
    public View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenshot_main);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_screenshot_clean).setBackClickListener(v -> finish());
        configure.setButtons(Collections.singletonList(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_recycle_bin),
                new TitleBar.TextRes(R.string.recycle_bin), v -> startActivity(new Intent(this, ScreenshotRecycleBinActivity.class)))));
        configure.apply();
        selectAllCheckBox = findViewById(R.id.cb_select_all);
        // Listener kind 1 on the select-all row. The checkbox state itself is set in
        // onSelectionChanged.
        findViewById(R.id.v_select_all).setOnClickListener(new ScreenshotClickListener(this, 1));
        emptyView = findViewById(R.id.v_empty);
        deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(v -> deleteSelected());
        adapter = new ScreenshotGroupAdapter();
        // The adapter's click listener holds this activity, which lets it call back into the
        // selection handling here.
        adapter.listener = new ScreenshotGroupAdapter.OnScreenshotClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.rv_screenshots);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning on every resume makes screenshots restored in the recycle bin screen show up
        // when the user comes back.
        loadScreenshots();
    }

    public void loadScreenshots() {
        File storage = Environment.getExternalStorageDirectory();
        List<Screenshot> screenshots = new ArrayList<>();
        for (String folder : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            // Looks in <external storage>/Pictures/Screenshots and then in <external
            // storage>/DCIM/Screenshots.
            File[] files = new File(new File(storage, folder), "Screenshots").listFiles();
            // listFiles returns null when the folder is missing or cannot be read, so that folder
            // simply adds nothing.
            if (files != null) {
                for (File file : files) {
                    // Only files count; subfolders inside Screenshots are skipped.
                    if (file.isFile()) {
                        screenshots.add(new Screenshot(file));
                    }
                }
            }
        }
        // Sorting newest first is what puts both the days and the shots within each day in
        // descending time order.
        screenshots.sort((a, b) -> Long.compare(b.time, a.time));
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // LinkedHashMap keeps days in the order they were first seen, which after the sort means
        // newest day first. Two shots from the same local day share one key.
        Map<String, ArrayList<Screenshot>> days = new LinkedHashMap<>();
        for (Screenshot screenshot : screenshots) {
            String day = dayFormat.format(new Date(screenshot.time));
            if (!days.containsKey(day)) {
                days.put(day, new ArrayList<>());
            }
            days.get(day).add(screenshot);
        }
        List<ScreenshotGroup> groups = new ArrayList<>();
        for (Map.Entry<String, ArrayList<Screenshot>> entry : days.entrySet()) {
            groups.add(new ScreenshotGroup(entry.getKey(), entry.getValue()));
        }
        // The empty view shows only when neither folder held any file.
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setGroups(groups);
    }

    public void onSelectionChanged() {
        List<Screenshot> selected = adapter.getSelectedScreenshots();
        long size = 0;
        for (Screenshot screenshot : selected) {
            size += screenshot.size;
        }
        // The select-all box is checked only when there is at least one screenshot and every one
        // of them is selected, so an empty list never shows it checked.
        selectAllCheckBox.setChecked(!adapter.screenshots.isEmpty() && selected.size() == adapter.screenshots.size());
        deleteButton.setEnabled(!selected.isEmpty());
        // The label shows the number of selected screenshots and their total size in bytes,
        // formatted.
        deleteButton.setText(getString(R.string.screenshot_delete, selected.size(), SizeFormatter.formatSize(1, size)));
    }

    public void deleteSelected() {
        RecycleBinPhotoManager recycleBin = ScreenshotRecycleBinPresenter.getRecycleBin(this);
        for (Screenshot screenshot : adapter.getSelectedScreenshots()) {
            // Each selected file is handed to the screenshot recycle bin, which uses its own
            // database and folder.
            recycleBin.recycle(new File(screenshot.path));
        }
        // Scanning again drops the moved files from the groups.
        loadScreenshots();
    }
}
