package fancy.lib.whatsappcleaner.ui.activity;

import android.os.Bundle;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.bigfiles.ui.activity.ScanBigFilesActivity;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The WhatsApp cleaner's recycle bin: the files the cleaner moved there, newest first, with their
 * total size, in the big-files list; the checked ones are deleted for good.
 */
public class FileRecycleBinActivity extends ScanBigFilesActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).getConfigure().setTitle(R.string.recycle_bin).apply();
        deleteButton.setOnClickListener(v -> deleteCheckedFiles());
    }

    @Override
    public void scan() {
        List<File> files = new ArrayList<>();
        File[] recycled = new File(getFilesDir(), "file_recycle_bin").listFiles();
        if (recycled != null) {
            files.addAll(Arrays.asList(recycled));
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        showFiles(files);
    }

    /** A recycled file is named "time_name" by the cleaner; the list shows the name. */
    @Override
    public String itemName(File file) {
        return file.getName().substring(file.getName().indexOf('_') + 1);
    }
}
