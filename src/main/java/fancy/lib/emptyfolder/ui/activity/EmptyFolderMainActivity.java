/*
 * Scans external storage on a plain thread from onCreate and shows the result through
 * runOnUiThread. showFolders then loads the list into FolderAdapter, writes the count and enables
 * the clean button only when something was found. Until then the clean button stays disabled, so
 * it cannot act on a partial list. The back key first closes the overlay when it is visible, and
 * only otherwise finishes the screen. The settings button in the title bar opens
 * EmptyFolderSettingsActivity.
 */
package fancy.lib.emptyfolder.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.activityactions.ActivityClickListener;
import app.ui.activityactions.FinishAndOpenClickListener;
import app.ui.activityactions.VisibilityClickListener;

import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.ui.view.TitleBar;

import fancyclean.security.battery.phonemaster.R;

import folders.FolderInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the empty folders on the storage (Android/ only when the settings allow it); the list can
 * be looked at in an overlay, and the clean button hands the folders to the clean screen.
 */
public class EmptyFolderMainActivity extends ThinkActivity {
    public View overlayView;
    public TextView countTextView;
    public Button cleanButton;
    public final FolderAdapter folderAdapter = new FolderAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_folder_main);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getConfigure().setTitle(R.string.title_empty_folder_cleaner).setBackClickListener(new ActivityClickListener(this, 3))
                .setButtons(Collections.singletonList(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_setting),
                        new TitleBar.TextRes(R.string.settings), v -> startActivity(new Intent(this, EmptyFolderSettingsActivity.class)))))
                .apply();
        overlayView = findViewById(R.id.v_overlay);
        countTextView = findViewById(R.id.tv_count);
        ((ListView) findViewById(R.id.lv_folders)).setAdapter(folderAdapter);
        findViewById(R.id.btn_view).setOnClickListener(new VisibilityClickListener(this, 3));
        cleanButton = findViewById(R.id.btn_clean);
        cleanButton.setEnabled(false);
        cleanButton.setOnClickListener(new FinishAndOpenClickListener(this, 2));
        countTextView.setText(R.string.empty_folder_scanning);
        // Read once, before the thread starts, so a change in settings takes effect on the next
        // scan; it defaults to false, so Android/ is skipped unless the setting is turned on.
        boolean scanAndroid = getSharedPreferences("empty_folder", MODE_PRIVATE).getBoolean("need_to_scan_android_folder_v2", false);
        new Thread(() -> {
            List<FolderInfo> found = new ArrayList<>();
            File root = Environment.getExternalStorageDirectory();
            File[] children = root.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Only the top-level Android folder is matched by name, so a folder called
                    // Android deeper down is still scanned; loose files and the storage root
                    // itself are never reported.
                    if (child.isDirectory() && (scanAndroid || !child.getName().equals("Android"))) {
                        findEmptyFolders(child, found);
                    }
                }
            }
            runOnUiThread(() -> showFolders(found));
        }).start();
    }

    /** Adds every folder under dir (dir included) that holds nothing at all. */
    public static void findEmptyFolders(File dir, List<FolderInfo> found) {
        File[] children = dir.listFiles();
        // null means dir cannot be listed or is not a folder, so it is neither reported nor
        // searched.
        if (children == null) {
            return;
        }
        // A folder that holds only empty folders is not empty itself: for A/B with B empty, only B
        // is reported, and A can only be found by a later scan once B is gone.
        if (children.length == 0) {
            found.add(new FolderInfo(dir.getAbsolutePath()));
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                findEmptyFolders(child, found);
            }
        }
    }

    public void showFolders(List<FolderInfo> found) {
        // Runs on the main thread; the adapter keeps the found list itself rather than a copy, so
        // the scan must not change it afterwards.
        folderAdapter.folders = found;
        folderAdapter.notifyDataSetChanged();
        countTextView.setText(getResources().getQuantityString(R.plurals.text_empty_folders_found, found.size(), found.size()));
        cleanButton.setEnabled(!found.isEmpty());
    }

    @Override
    public void onBackPressed() {
        if (overlayView.getVisibility() == View.VISIBLE) {
            overlayView.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /** The folders found, one path a row. */
    public static final class FolderAdapter extends BaseAdapter {
        public List<FolderInfo> folders = new ArrayList<>();

        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public Object getItem(int position) {
            return folders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is and only its text changes; new rows use the
            // platform's one-line list item.
            TextView view = convertView != null ? (TextView) convertView : (TextView) View.inflate(parent.getContext(),
                    android.R.layout.simple_list_item_1, null);
            view.setText(folders.get(position).path);
            return view;
        }
    }
}
