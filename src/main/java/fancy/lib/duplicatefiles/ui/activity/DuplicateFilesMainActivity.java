package fancy.lib.duplicatefiles.ui.activity;

import android.os.Bundle;
import android.os.Environment;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;
import fancy.lib.duplicatefiles.ui.presenter.DuplicateFilesMainPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Duplicate files: the groups of files with the same contents on the storage, in the big-files
 * list, each group's copies one after another; all copies but the first of each group are checked,
 * and the checked ones are deleted after a confirm.
 */
public class DuplicateFilesMainActivity extends ScanBigFilesActivity {
    /** Each listed file's group number, from 1. */
    public final Map<File, Integer> groupOf = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).getConfigure().setTitle(R.string.title_duplicate_files_cleaner).apply();
    }

    @Override
    public void scan() {
        statusTextView.setText(R.string.duplicate_files_scanning);
        deleteButton.setEnabled(false);
        new Thread(() -> {
            List<List<File>> groups = DuplicateFilesMainPresenter.findDuplicateFiles(Environment.getExternalStorageDirectory());
            runOnUiThread(() -> showGroups(groups));
        }).start();
    }

    public void showGroups(List<List<File>> groups) {
        groupOf.clear();
        List<File> files = new ArrayList<>();
        for (int g = 0; g < groups.size(); g++) {
            for (File file : groups.get(g)) {
                groupOf.put(file, g + 1);
                files.add(file);
            }
        }
        showFiles(files);
        for (int i = 1; i < files.size(); i++) {
            fileList.setItemChecked(i, groupOf.get(files.get(i)).equals(groupOf.get(files.get(i - 1))));
        }
    }

    @Override
    public String itemName(File file) {
        String root = Environment.getExternalStorageDirectory().getPath();
        String path = file.getPath().startsWith(root + "/") ? file.getPath().substring(root.length() + 1) : file.getPath();
        return groupOf.get(file) + ". " + path;
    }
}
