package fancy.lib.photocompress.ui.activity;

import android.os.Bundle;

import java.util.ArrayList;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import jalrivia.ui.JalriViaGalleryFragment;

/**
 * Photo compress entry: the gallery to pick photos from, then their preview; selectedPhotos holds
 * the picked photos (MediaItem) in the order they were picked.
 */
public class PhotoCompressSelectActivity extends AppBaseActivity<Object> {
    public final ArrayList selectedPhotos = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_compress_select);
        // The Tools tab shows its red dot, and the reminder comes, three days after this entry.
        getSharedPreferences("photo_compressor", MODE_PRIVATE).edit()
                .putLong("last_enter_photo_compress_time", System.currentTimeMillis()).apply();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.v_fragment_container, new JalriViaGalleryFragment(), "JalriViaGalleryFragment").commit();
        }
    }

    /** Compressing has been handed on: the selection is over. */
    public void finishSelection() {
        selectedPhotos.clear();
        finish();
    }
}
