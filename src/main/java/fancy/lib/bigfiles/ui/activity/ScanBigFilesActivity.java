/*
 * Finds files of at least MIN_SIZE bytes under external storage and lists them biggest first, with
 * their total size. scan walks the tree on a worker thread and hands the sorted result to
 * showFiles on the UI thread. showFiles replaces bigFiles and the adapter rows in the same order,
 * so list position i always names bigFiles.get(i). The delete button stays off until a non-empty
 * result is shown. Confirming ConfirmDeleteDialogFragment runs deleteCheckedFiles, which deletes
 * by checked position and scans again.
 */
package fancy.lib.bigfiles.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.ui.activityactions.ActivityClickListener;

import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import utils.SizeFormatter;

/** Lists the files of 10 MB or more on the storage, biggest first; the checked ones are deleted after a confirm. */
public class ScanBigFilesActivity extends ThinkActivity {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; a file of exactly this size is included.
     */
    public static final long MIN_SIZE = 10L * 1024 * 1024;

    /**
     * Must stay in the same order as fileAdapter's rows, since deleteCheckedFiles maps checked
     * positions onto it.
     */
    public final List<File> bigFiles = new ArrayList<>();
    public ArrayAdapter<String> fileAdapter;
    public ListView fileList;
    public TextView statusTextView;
    public Button deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_big_files);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getConfigure().setTitle(R.string.title_big_files).setBackClickListener(v -> finish()).apply();
        statusTextView = findViewById(R.id.tv_status);
        fileList = findViewById(R.id.lv_files);
        // Multiple choice lets isItemChecked report each row's check box.
        fileList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        fileAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        fileList.setAdapter(fileAdapter);
        deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(new ActivityClickListener(this, 2));
        scan();
    }

    public void scan() {
        statusTextView.setText(R.string.big_files_scanning);
        deleteButton.setEnabled(false);
        // The file walk runs off the UI thread; found is local to the worker and only reaches
        // views through runOnUiThread.
        new Thread(() -> {
            List<File> found = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), found);
            // Descending by size, e.g. a 50 MB file before a 12 MB one.
            found.sort((a, b) -> Long.compare(b.length(), a.length()));
            runOnUiThread(() -> showFiles(found));
        }).start();
    }

    private static void collect(File dir, List<File> found) {
        File[] children = dir.listFiles();
        // listFiles gives null for a directory it cannot read, so that subtree is skipped rather
        // than failing the scan.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, found);
            } else if (child.length() >= MIN_SIZE) {
                found.add(child);
            }
        }
    }

    public void showFiles(List<File> found) {
        bigFiles.clear();
        bigFiles.addAll(found);
        fileAdapter.clear();
        // A long sum, so totals over 2 GB do not wrap.
        long total = 0L;
        for (File file : found) {
            total += file.length();
            fileAdapter.add(getString(R.string.big_files_item, itemName(file), SizeFormatter.formatSize(1, file.length())));
        }
        // Without this, checks from the old list would stay on whatever rows now sit at those
        // positions.
        fileList.clearChoices();
        statusTextView.setText(SizeFormatter.formatSize(1, total));
        deleteButton.setEnabled(!found.isEmpty());
    }

    public String itemName(File file) {
        return file.getName();
    }

    /** Deletes the checked files and scans again. */
    public void deleteCheckedFiles() {
        // A failed delete is ignored; the file still exists and shows up again after the rescan.
        for (int i = 0; i < bigFiles.size(); i++) {
            if (fileList.isItemChecked(i)) {
                bigFiles.get(i).delete();
            }
        }
        scan();
    }

    public static class ConfirmDeleteDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<ScanBigFilesActivity> {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Cancel has no listener, so it only dismisses the dialog.
            return new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.big_files_confirm_delete)
                    .setPositiveButton(R.string.delete, (dialog, which) -> getHostActivity().deleteCheckedFiles())
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }
    }
}
