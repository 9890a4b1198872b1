package com.applovin.impl.sdk.nativeAd;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import app.photo.PhotoViewFragment;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;

import units.ByteUnits;

import operators.FilterStream;

/**
 * The app's merged lambda under an SDK name. Kind 5: typed urls of the browser's url editor go on
 * only while a view is attached to take the history they match. Kind 2: the photo viewer's detail
 * button shows the current photo's name, path, size, resolution and date.
 */
public final class j_2 implements FilterStream.Condition<Object>, TitleBar.OnButtonClickListener {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 5) {
            return ((WebBrowserEditUrlPresenter) target).view != null;
        }
        throw new IllegalStateException("j_2 kind " + kind);
    }

    @Override
    public void onClick(View view) {
        PhotoViewFragment fragment = (PhotoViewFragment) target;
        PhotoViewFragment.PhotoInfo info = fragment.dataSource.getPhotoInfo(fragment.pager.getCurrentItem());
        ((TextView) fragment.detailView).setText(info.getName() + "\n" + info.getPath() + "\n"
                + ByteUnits.format(1, info.getSize()) + "  " + info.getWidth() + " x " + info.getHeight() + "\n"
                + DateFormat.getDateFormat(view.getContext()).format(info.getLastModified()));
        fragment.detailView.setVisibility(View.VISIBLE);
    }
}
