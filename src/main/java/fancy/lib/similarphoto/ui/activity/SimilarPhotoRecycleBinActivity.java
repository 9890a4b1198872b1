/*
 * Shows the binned photos as a multiple-choice list whose rows are plain strings, with the photos
 * list kept in step so row i is photos.get(i). loadPhotos rebuilds both from the presenter's day
 * groups; the restore and delete buttons pass the checked photos to the presenter and then reload.
 */
package fancy.lib.similarphoto.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.similarphoto.model.RecycleBinPhoto;
import fancy.lib.similarphoto.ui.presenter.PhotoRecycleBinPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mvp.BaseView;
import mvp.BindPresenter;

import photomodel.RecycleBinDayGroup;

/** The photos deleted from similar photos in the last seven days: the checked ones are restored or removed. */
@BindPresenter(PhotoRecycleBinPresenter.class)
public class SimilarPhotoRecycleBinActivity extends AppBaseActivity<PhotoRecycleBinPresenter> implements BaseView {
    public final List<RecycleBinPhoto> photos = new ArrayList<>();
    public ListView listView;
    public ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_photo_recycle_bin);
        ((TitleBar) findViewById(R.id.title_bar)).getConfigure().setTitle(R.string.recycle_bin)
                .setBackClickListener(v -> finish()).apply();
        listView = findViewById(R.id.lv_photos);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        listView.setAdapter(adapter);
        // Reloading after the presenter call rebuilds the rows from the bin's current contents and
        // clears the checks.
        findViewById(R.id.btn_restore).setOnClickListener(v -> {
            presenterDelegate.getPresenter().restorePhotos(checkedPhotos());
            loadPhotos();
        });
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            presenterDelegate.getPresenter().removePhotos(checkedPhotos());
            loadPhotos();
        });
        loadPhotos();
    }

    public void loadPhotos() {
        // All three are cleared together: a stale check or leftover row would shift the index
        // pairing that checkedPhotos relies on.
        photos.clear();
        adapter.clear();
        listView.clearChoices();
        for (RecycleBinDayGroup group : presenterDelegate.getPresenter().loadPhotos()) {
            for (RecycleBinPhoto photo : group.photos) {
                photos.add(photo);
                // Only the file name is shown, e.g. "/sdcard/DCIM/a.jpg" becomes "a.jpg", together
                // with the group's days left.
                adapter.add(getString(R.string.similar_photo_days_left, new File(photo.sourcePath).getName(), group.daysLeft));
            }
        }
    }

    public List<RecycleBinPhoto> checkedPhotos() {
        List<RecycleBinPhoto> checked = new ArrayList<>();
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        // Walks photos rather than the checked array; positions.get(i) is false for any index
        // never checked.
        for (int i = 0; i < photos.size(); i++) {
            if (positions.get(i)) {
                checked.add(photos.get(i));
            }
        }
        return checked;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
