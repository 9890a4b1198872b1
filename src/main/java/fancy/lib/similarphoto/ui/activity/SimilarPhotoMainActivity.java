/*
 * Hosts the similar photo list and drives its presenter through a scan-and-delete loop. onCreate
 * wires the title bar, the v_select_all view and the delete button, then shows the scanning view
 * and starts a scan; showScanResult hides it again and hands the groups to the adapter.
 * deleteSelected collects the chosen files from every group and shows the scanning view while the
 * presenter recycles them and scans again, so the next showScanResult ends the wait. A cancelled
 * scan closes the screen.
 */
package fancy.lib.similarphoto.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.sheetcallbacks.LaunchPermissionClickListener;
import app.ui.sheetcallbacks.RecycleBinClickListener;
import app.ui.sheetcallbacks.ToggleMenuClickListener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.similarphoto.ui.presenter.SimilarPhotoMainPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mvp.BindPresenter;

import photolist.SimilarPhotoAdapter;

import photomodel.SimilarPhotoGroup;

import similarphoto.SimilarPhotoMainView;

import utils.SizeFormatter;

/**
 * Similar photos: the groups of look-alike photos, with one of each kept when all are selected;
 * the chosen ones go to the recycle bin (title-bar button). With none found, junk clean is offered.
 */
@BindPresenter(SimilarPhotoMainPresenter.class)
public class SimilarPhotoMainActivity extends AppBaseActivity<SimilarPhotoMainPresenter> implements SimilarPhotoMainView {
    public SimilarPhotoAdapter photoAdapter;
    public CheckBox selectAllCheckBox;
    public View scanningView;
    public View emptyView;
    public Button deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_photo_main);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_similar_photos).setBackClickListener(v -> finish());
        configure.setButtons(Collections.singletonList(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_recycle_bin),
                new TitleBar.TextRes(R.string.recycle_bin), new RecycleBinClickListener(this, 0))));
        configure.apply();
        scanningView = findViewById(R.id.v_scanning);
        emptyView = findViewById(R.id.v_empty);
        findViewById(R.id.btn_clean_junk).setOnClickListener(new LaunchPermissionClickListener(this, 0));
        selectAllCheckBox = findViewById(R.id.cb_select_all);
        findViewById(R.id.v_select_all).setOnClickListener(new ToggleMenuClickListener(this, 0));
        deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(v -> deleteSelected());
        photoAdapter = new SimilarPhotoAdapter();
        // The adapter reports the selected count and total bytes; a count of zero disables delete,
        // and the label shows both, the size formatted by SizeFormatter.
        photoAdapter.listener = (count, size) -> {
            deleteButton.setEnabled(count > 0);
            deleteButton.setText(getString(R.string.similar_photo_delete, count, SizeFormatter.formatSize(1, size)));
        };
        RecyclerView recyclerView = findViewById(R.id.rv_photos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(photoAdapter);
        // Called only after the listener is set, so whatever it reports reaches the delete button
        // before any scan result exists.
        photoAdapter.onSelectionChanged();
        // Must come before startScan: the scanning view stays until showScanResult hides it.
        scanningView.setVisibility(View.VISIBLE);
        presenterDelegate.getPresenter().startScan();
    }

    public void deleteSelected() {
        List<File> photos = new ArrayList<>();
        // Flattens the selection of all groups into one list; with nothing selected the list is
        // empty and the presenter still rescans.
        for (SimilarPhotoGroup group : photoAdapter.groups) {
            photos.addAll(group.selectedPhotos);
        }
        scanningView.setVisibility(View.VISIBLE);
        presenterDelegate.getPresenter().deletePhotos(photos);
    }

    /** Junk clean has been opened in this screen's place. */
    public void onMireRiaLaunched() {
        finish();
    }

    @Override
    public Context getContext() {
        // The presenter uses this context, for example to build its RecycleBinPhotoManager.
        return this;
    }

    @Override
    public void showScanCancelled() {
        finish();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showScanResult(Object result) {
        List<SimilarPhotoGroup> groups = (List<SimilarPhotoGroup>) result;
        scanningView.setVisibility(View.GONE);
        // An empty list shows the empty view; otherwise it is hidden.
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        // The old select-all tick would not match the new groups, so it is reset.
        selectAllCheckBox.setChecked(false);
        photoAdapter.setGroups(groups);
    }
}
