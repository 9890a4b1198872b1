package fancy.lib.whatsappcleaner.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.ui.view.TitleBar;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.SizeFormatter;

/**
 * The WhatsApp cleaner's recycle bin: the files the cleaner moved there, newest first, with their
 * total size; the checked ones are deleted for good.
 */
public class FileRecycleBinActivity extends ThinkActivity {
    public final List<File> recycledFiles = new ArrayList<>();
    public ArrayAdapter<String> fileAdapter;
    public ListView fileList;
    public TextView sizeTextView;
    public Button deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_big_files);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getConfigure().setTitle(R.string.recycle_bin).setBackListener(v -> finish()).apply();
        sizeTextView = findViewById(R.id.tv_status);
        fileList = findViewById(R.id.lv_files);
        fileList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        fileAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        fileList.setAdapter(fileAdapter);
        deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(v -> deleteCheckedFiles());
        loadFiles();
    }

    /** A recycled file is named "time_name" by the cleaner; the list shows the name and size. */
    public void loadFiles() {
        recycledFiles.clear();
        File[] files = new File(getFilesDir(), "file_recycle_bin").listFiles();
        if (files != null) {
            recycledFiles.addAll(Arrays.asList(files));
        }
        recycledFiles.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        fileAdapter.clear();
        long total = 0L;
        for (File file : recycledFiles) {
            total += file.length();
            String name = file.getName();
            fileAdapter.add(getString(R.string.big_files_item, name.substring(name.indexOf('_') + 1),
                    SizeFormatter.formatSize(1, file.length())));
        }
        fileList.clearChoices();
        sizeTextView.setText(SizeFormatter.formatSize(1, total));
        deleteButton.setEnabled(!recycledFiles.isEmpty());
    }

    public void deleteCheckedFiles() {
        for (int i = 0; i < recycledFiles.size(); i++) {
            if (fileList.isItemChecked(i)) {
                recycledFiles.get(i).delete();
            }
        }
        loadFiles();
    }
}
