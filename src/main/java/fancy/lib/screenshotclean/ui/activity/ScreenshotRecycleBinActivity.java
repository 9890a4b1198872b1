/*
 * Shows the screenshot recycle bin by days left, using the adapter's groups. The restore and
 * delete buttons send the checked items to the presenter with restore set to true or false. The
 * presenter then calls showScreenshots and refreshView on this activity through
 * ScreenshotRecycleBinView.
 */
package fancy.lib.screenshotclean.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RecycleBinAdapter;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.screenshotclean.ui.presenter.ScreenshotRecycleBinPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.List;

import model.RecycleBinScreenshotGroup;

import mvp.BindPresenter;

import screenshotcleanui.ScreenshotRecycleBinView;

/** The screenshots deleted in the last seven days, by days left: the checked ones are restored or removed. */
@BindPresenter(ScreenshotRecycleBinPresenter.class)
public class ScreenshotRecycleBinActivity extends AppBaseActivity<ScreenshotRecycleBinPresenter> implements ScreenshotRecycleBinView {
    public RecycleBinAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the similar-photo recycle bin layout, hiding its list view and showing its
        // RecyclerView instead.
        setContentView(R.layout.activity_similar_photo_recycle_bin);
        ((TitleBar) findViewById(R.id.title_bar)).getConfigure().setTitle(R.string.title_screenshot_recycle_bin)
                .setBackClickListener(v -> finish()).apply();
        findViewById(R.id.lv_photos).setVisibility(View.GONE);
        adapter = new RecycleBinAdapter();
        RecyclerView recyclerView = findViewById(R.id.rv_photos);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // true restores the checked screenshots and false removes them for good. Both go through
        // restoreOrRemove, which queues a refresh afterwards.
        findViewById(R.id.btn_restore).setOnClickListener(v -> presenterDelegate.getPresenter().restoreOrRemove(adapter.getSelectedItems(), true));
        findViewById(R.id.btn_delete).setOnClickListener(v -> presenterDelegate.getPresenter().restoreOrRemove(adapter.getSelectedItems(), false));
    }

    @Override
    public Context getContext() {
        // The presenter takes this context to open the screenshot recycle bin when it attaches.
        return this;
    }

    @Override
    public void refreshView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showScreenshots(List<RecycleBinScreenshotGroup> groups) {
        // Replaces the adapter's day groups with the ones the presenter built from the bin's rows.
        adapter.setGroups(groups);
    }
}
