package fancy.lib.whatsappcleaner.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import b10.DispatchTaskRunnable;
import b10.MainMenuClickListener;
import b10.MultiActionListener;

import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.ui.view.TitleBar;

import common.Executors;

import fancy.lib.whatsappcleaner.model.FileInfo;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import utils.SizeFormatter;

/**
 * The WhatsApp cleaner: counts the WhatsApp files of each media type (step 1, scanning) and lists
 * the types with their count and size (step 3); a type opens its files, the title bar the recycle bin.
 */
public class WhatsAppCleanerMainActivity extends ThinkActivity {
    public ListView categoryList;
    public View scanningView;
    public ArrayAdapter<String> categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_cleaner_main);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getConfigure().setTitle(R.string.title_whatsapp_cleaner).setBackClickListener(new MainMenuClickListener(this, 0))
                .setButtons(Collections.singletonList(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_recycle_bin),
                        new TitleBar.TextRes(R.string.recycle_bin), new MultiActionListener(this, 0)))).apply();
        scanningView = findViewById(R.id.v_scanning);
        categoryList = findViewById(R.id.lv_categories);
        categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, WhatsAppCleanerJunkMessageActivity.class)
                        .putExtra(WhatsAppCleanerJunkMessageActivity.EXTRA_MEDIA_TYPE, position + 1)));
    }

    /** Step 1 on the way back here, step 2 (DispatchTaskRunnable kind 0) while the folders are read, then step 3. */
    @Override
    public void onResume() {
        super.onResume();
        showStep(1);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new DispatchTaskRunnable(this, 0));
        Executors.BACKGROUND.execute(this::listCategories);
    }

    /** Reads the folders on the calling (background) thread, then shows the counts on the UI thread. */
    public void listCategories() {
        List<String> summaries = new ArrayList<>();
        for (int type = 1; type < WhatsAppCleanerJunkMessageActivity.MEDIA_FOLDERS.length; type++) {
            List<FileInfo> files = WhatsAppCleanerJunkMessageActivity.findFiles(type);
            long size = 0;
            for (FileInfo file : files) {
                size += file.size;
            }
            summaries.add(getString(R.string.whatsapp_category_summary,
                    getString(WhatsAppCleanerJunkMessageActivity.MEDIA_TITLES[type]), files.size(),
                    SizeFormatter.formatSize(1, size)));
        }
        runOnUiThread(() -> {
            categoryAdapter.clear();
            categoryAdapter.addAll(summaries);
            showStep(3);
        });
    }

    /** Step 3 shows the media types; any earlier step the scanning progress. */
    public void showStep(int step) {
        scanningView.setVisibility(step == 3 ? View.GONE : View.VISIBLE);
        categoryList.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
    }
}
