package fancy.lib.whatsappcleaner.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.whatsapp.FileInfoGroup;

import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.whatsappcleaner.model.FileInfo;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import logging.Logger;

import quadetra.ui.QuadeTraAdapter;

import utils.SizeFormatter;

/**
 * Lists the WhatsApp files of one media type, grouped by the month they were received; the files
 * checked are deleted with the clean button.
 */
public class WhatsAppCleanerJunkMessageActivity extends ThinkActivity {
    public static final Logger gDebug = Logger.createLogger(WhatsAppCleanerJunkMessageActivity.class);
    public static final String EXTRA_MEDIA_TYPE = "media_type";
    /** The media folder of each type: 1 images, 2 videos, 3 voice notes, 4 audio, 5 documents. */
    public static final String[] MEDIA_FOLDERS = {null, "WhatsApp Images", "WhatsApp Video", "WhatsApp Voice Notes",
            "WhatsApp Audio", "WhatsApp Documents"};
    public static final int[] MEDIA_TITLES = {0, R.string.whatsapp_images, R.string.whatsapp_videos,
            R.string.whatsapp_voice_notes, R.string.whatsapp_audio, R.string.whatsapp_documents};

    public int mediaType;
    public QuadeTraAdapter fileAdapter;
    public ThinkRecyclerView recyclerView;
    public Button cleanButton;

    /** Every file of the type under both places WhatsApp keeps its media, sub-folders included. */
    public static List<FileInfo> findFiles(int mediaType) {
        File storage = Environment.getExternalStorageDirectory();
        List<FileInfo> files = new ArrayList<>();
        collect(new File(storage, "Android/media/com.whatsapp/WhatsApp/Media/" + MEDIA_FOLDERS[mediaType]), files);
        collect(new File(storage, "WhatsApp/Media/" + MEDIA_FOLDERS[mediaType]), files);
        return files;
    }

    private static void collect(File dir, List<FileInfo> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else if (!child.getName().startsWith(".")) {
                files.add(new FileInfo(child));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_cleaner_junk_message);
        mediaType = getIntent().getIntExtra(EXTRA_MEDIA_TYPE, 5);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getConfigure().setTitle(MEDIA_TITLES[mediaType]).setBackListener(v -> finish()).apply();
        recyclerView = findViewById(R.id.rv_files);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(findViewById(R.id.tv_empty));
        cleanButton = findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(v -> cleanSelected());
        loadFiles();
    }

    /** Groups the files by month, newest first, and shows them with nothing checked. */
    public void loadFiles() {
        List<FileInfo> files = findFiles(mediaType);
        files.sort((a, b) -> Long.compare(b.time, a.time));
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        Map<String, List<FileInfo>> months = new LinkedHashMap<>();
        for (FileInfo file : files) {
            String month = monthFormat.format(new Date(file.time));
            List<FileInfo> monthFiles = months.get(month);
            if (monthFiles == null) {
                monthFiles = new ArrayList<>();
                months.put(month, monthFiles);
            }
            monthFiles.add(file);
        }
        List<FileInfoGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<FileInfo>> entry : months.entrySet()) {
            groups.add(new FileInfoGroup(entry.getKey(), entry.getValue()));
        }
        fileAdapter = new QuadeTraAdapter(groups, mediaType);
        JunkItemListener listener = new JunkItemListener(this);
        fileAdapter.listener = listener;
        recyclerView.setAdapter(fileAdapter);
        listener.onSelectedSizeChanged(fileAdapter.totalSize);
    }

    public void cleanSelected() {
        for (Object item : fileAdapter.getSelectedItems()) {
            FileInfo file = (FileInfo) item;
            if (!new File(file.path).delete()) {
                gDebug.error("Failed to delete " + file.path, null);
            }
        }
        loadFiles();
    }

    /** Keeps the clean button on the size checked. */
    public static final class JunkItemListener {
        public final WhatsAppCleanerJunkMessageActivity activity;

        public JunkItemListener(WhatsAppCleanerJunkMessageActivity activity) {
            this.activity = activity;
        }

        public void onSelectedSizeChanged(long size) {
            activity.cleanButton.setEnabled(size > 0);
            activity.cleanButton.setText(activity.getString(R.string.whatsapp_clean_size, SizeFormatter.formatSize(1, size)));
        }
    }
}
