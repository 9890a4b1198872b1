/*
 * Opens the album bottom sheet from the gallery title, but only once the photos have loaded.
 * Before opening, it rebuilds the fragment's album map, so that AlbumSelectListener can turn a
 * picked row back into its media holder.
 */
package jalrivia.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import model.AlbumInfo;
import model.MediaItemHolder;

import holder.DataHolder;

public final class AlbumClickListener implements View.OnClickListener {

    public final JalriViaGalleryFragment fragment;

    public AlbumClickListener(JalriViaGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        final JalriViaGalleryFragment f = fragment;
        final HashMap selectedMap = f.selectedMap;

        if (!f.loaded) {
            // 相册目录还未加载好不显示弹窗
            return;
        }

        final ArrayList items = f.presenterDelegate.getPresenter().getAlbums();
        final ArrayList list = new ArrayList();
        // The map is cleared first so that albums from an earlier opening can no longer be
        // resolved; each new AlbumInfo is then keyed to its holder, in the presenter's order.
        selectedMap.clear();
        for (Object e : items) {
            final MediaItemHolder holder = (MediaItemHolder) e;
            final AlbumInfo album = new AlbumInfo(holder.cover, holder.name, holder.photos.size());
            selectedMap.put(album, holder);
            list.add(album);
        }

        // 当前相册为空时显示空状态
        if (items.isEmpty() || ((MediaItemHolder) items.get(0)).photos.isEmpty()) {
            // In the empty case the sheet is shown without this list being put into DataHolder.
            new JalriViaGalleryFragment.AlbumSheetFragment()
                    .sheetHelper.show(f, "AlbumDialogFragment");
            return;
        }

        final JalriViaGalleryFragment.AlbumSheetFragment dialog = new JalriViaGalleryFragment.AlbumSheetFragment();
        // The sheet reads this key in its onCreateView, so the list has to be stored before show
        // is called.
        DataHolder.getInstance().put(list, "album_list");
        dialog.sheetHelper.show(f, "AlbumDialogFragment");
    }
}
