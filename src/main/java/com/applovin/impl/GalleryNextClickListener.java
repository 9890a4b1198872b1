/*
 * With kind 1, handles the gallery's next button: it copies the selected photos and stops if there
 * are none. Otherwise it fills the host's list when the host is a PhotoCompressSelectActivity,
 * stores the photos in DataHolder and pushes a JalriViaPreviewFragment onto the back stack.
 */
package com.applovin.impl;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import fancy.lib.photocompress.ui.activity.PhotoCompressSelectActivity;

import fancyclean.security.battery.phonemaster.R;

import holder.DataHolder;

import jalrivia.ui.JalriViaGalleryFragment;
import jalrivia.ui.JalriViaPreviewFragment;

import java.util.ArrayList;

/**
 * The app's merged click listener in an SDK package. Kind 1: the gallery's next button hands the
 * selected photos to the select screen and the preview (under "photo_compress://images") and opens
 * the preview.
 */
public final class GalleryNextClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GalleryNextClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            JalriViaGalleryFragment fragment = (JalriViaGalleryFragment) target;
            // A copy, so later selection changes in the adapter do not alter the list passed on.
            ArrayList selected = new ArrayList(fragment.adapter.getSelectedPhotos());
            if (selected.isEmpty()) {
                return;
            }
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof PhotoCompressSelectActivity) {
                ArrayList selectedPhotos = ((PhotoCompressSelectActivity) activity).selectedPhotos;
                // Cleared first, so the activity's list holds exactly this selection and not an
                // older one as well.
                selectedPhotos.clear();
                selectedPhotos.addAll(selected);
            }
            DataHolder.getInstance().put(selected, "photo_compress://images");
            // Added over the container and put on the back stack, so back removes the preview and
            // the gallery beneath shows again.
            fragment.getParentFragmentManager().beginTransaction()
                    .add(R.id.v_fragment_container, new JalriViaPreviewFragment(), "JalriViaPreviewFragment")
                    .addToBackStack(null).commit();
        }
    }
}
