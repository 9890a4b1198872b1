package fancy.lib.screenshotclean.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RecycleBinAdapter;

import app.recyclebin.RecycleBinDatabase;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.screenshotclean.model.RecycleBinScreenshot;
import fancy.lib.similarphoto.model.RecycleBinPhoto;
import fancy.lib.similarphoto.ui.presenter.PhotoRecycleBinPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import model.RecycleBinScreenshotGroup;

import photomodel.RecycleBinDayGroup;

import photorecycle.RecycleBinPhotoManager;

/** The screenshots deleted in the last seven days, by days left: the checked ones are restored or removed. */
public class ScreenshotRecycleBinActivity extends AppBaseActivity<Object> {
    private static RecycleBinDatabase sDatabase;
    public RecycleBinAdapter adapter;
    public RecycleBinPhotoManager recycleBin;

    /** The screenshot bin: a photo recycle bin of its own database and folder. */
    public static synchronized RecycleBinPhotoManager getRecycleBin(Context context) {
        if (sDatabase == null) {
            sDatabase = new RecycleBinDatabase(context.getApplicationContext(), "screenshot_recycle_bin.db", 2);
        }
        return new RecycleBinPhotoManager(context, sDatabase, "screenshot_recycle_bin");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_photo_recycle_bin);
        ((TitleBar) findViewById(R.id.title_bar)).getConfigure().setTitle(R.string.title_screenshot_recycle_bin)
                .setBackClickListener(v -> finish()).apply();
        findViewById(R.id.lv_photos).setVisibility(View.GONE);
        recycleBin = getRecycleBin(this);
        adapter = new RecycleBinAdapter();
        RecyclerView recyclerView = findViewById(R.id.rv_photos);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_restore).setOnClickListener(v -> {
            for (RecycleBinScreenshot screenshot : adapter.getSelectedItems()) {
                recycleBin.restore(screenshot.photo);
            }
            loadScreenshots();
        });
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            for (RecycleBinScreenshot screenshot : adapter.getSelectedItems()) {
                recycleBin.remove(screenshot.photo);
            }
            loadScreenshots();
        });
        loadScreenshots();
    }

    public void loadScreenshots() {
        PhotoRecycleBinPresenter loader = new PhotoRecycleBinPresenter();
        loader.recycleBinManager = recycleBin;
        List<RecycleBinScreenshotGroup> groups = new ArrayList<>();
        for (RecycleBinDayGroup day : loader.loadPhotos()) {
            List<RecycleBinScreenshot> items = new ArrayList<>();
            for (RecycleBinPhoto photo : day.photos) {
                items.add(new RecycleBinScreenshot(photo, recycleBin.getBinFile(photo)));
            }
            groups.add(new RecycleBinScreenshotGroup(day.daysLeft, items));
        }
        adapter.setGroups(groups);
    }
}
