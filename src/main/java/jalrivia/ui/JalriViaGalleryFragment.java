/*
 * Lets the user pick photos to compress from a grouped grid. onViewCreated builds the title bar,
 * grid and listeners, then asks the presenter to load photos. showPhotos fills the adapter and
 * sets loaded, which AlbumClickListener checks before it fills selectedMap and the DataHolder
 * album list. AlbumSheetFragment and AlbumSelectListener read those to switch albums.
 * photoListener lets a photo viewer read and change the selection by flat photo index, which it
 * translates into grouped adapter rows.
 */
package jalrivia.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AlbumListAdapter;
import adapters.PhotoGalleryAdapter;

import app.photo.PhotoViewFragment;

import clicks.MultiClickListener;

import contract.GalleryPresenter;
import contract.GalleryView;

import fastscroll.FastScrollHelper;

import mvp.BindPresenter;

import mvpui.PresenterFragment;

import listeners.BottomSheets;

import com.applovin.impl.GalleryNextClickListener;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.view.ImageCheckBox;
import fancy.lib.photocompress.ui.presenter.PhotoCompressGalleryPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import model.AlbumInfo;
import model.MediaItem;
import model.PhotoSection;

import recycler.GroupedAdapter;
import recycler.SpacingItemDecoration;

import holder.DataHolder;
import utils.DensityUtils;
import utils.ScreenUtils;

import handlers.TabMenuPresenter;

/**
 * 选择要压缩的图片
 */
@BindPresenter(PhotoCompressGalleryPresenter.class)
public class JalriViaGalleryFragment extends PresenterFragment<GalleryPresenter> implements GalleryView, PhotoViewFragment.PhotoDataSourceProvider {

    /**
     * photoListener treats adapter.photos as the flat list of all sections' photos, in section
     * order, and groups as rows laid out as one header followed by that section's photos.
     */
    public PhotoGalleryAdapter adapter;
    public GridLayoutManager layoutManager;
    public ImageCheckBox selectAllCheckBox;
    public View bottomBar;
    public Button nextButton;
    public TextView titleText;
    public View emptyView;

    /**
     * Maps each AlbumInfo shown in the album sheet to its MediaItemHolder; it is rebuilt every
     * time the sheet is opened.
     */
    public final HashMap selectedMap = new HashMap<>();
    /**
     * Stays false until the first showPhotos; until then a tap on the title does not open the
     * album sheet.
     */
    public boolean loaded = false;

    /**
     * An empty list shows the empty view but still sets loaded and keeps the bottom bar visible.
     */
    @Override public void showPhotos(ArrayList sections) {
        bottomBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(sections);
        loaded = true;
        // Jumps back to the top, so a newly picked album starts at its first row.
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // A configuration change can arrive before onViewCreated has created the layout manager,
        // or after the fragment is detached, so both are checked.
        final Context context = getContext();
        if (layoutManager == null || context == null) {
            return;
        }

        final int width = (int) ScreenUtils.getScreenWidthDp(context);
        // Columns are about 140 dp wide, with at least three. For example, 411 dp gives 2, which
        // is raised to 3, and 840 dp gives 6. This is the same rule as in onViewCreated.
        final int spanCount = Math.max(3, width / 140);
        layoutManager.setSpanCount(spanCount);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.fragment_photo_compress_gallery, container, false);
    }

    @Override public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);

        // A custom title view sits in the middle of the bar; tapping its root opens the album
        // sheet, and its text shows the current album name.
        final View titleView = View.inflate(getContext(), R.layout.view_title_seletor, null);
        titleText = titleView.findViewById(R.id.tv);
        final TitleBar.Configure configure = ((TitleBar) view.findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar)).getConfigure();
        configure.titleBar.middleView = titleView;
        configure.setBackClickListener(new BackClickListener(this));
        configure.apply();
        titleText.setText(R.string.recently);
        titleView.findViewById(R.id.v_root).setOnClickListener(new AlbumClickListener(this));

        adapter = new PhotoGalleryAdapter();
        adapter.listener = new TabMenuPresenter(this);
        emptyView = view.findViewById(R.id.v_empty_view);
        selectAllCheckBox = view.findViewById(R.id.cb_select_all);
        bottomBar = view.findViewById(R.id.v_bottom_bar);
        nextButton = view.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new GalleryNextClickListener(this, 1));
        view.findViewById(R.id.v_select_all_area).setOnClickListener(new MultiClickListener(this, 2));

        final RecyclerView recyclerView = view.findViewById(R.id.rv_images);
        final int width = (int) ScreenUtils.getScreenWidthDp(view.getContext());
        final int spanCount = Math.max(3, width / 140);
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GallerySpanSizeLookup(this));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The fast-scroll bubble shows the title of the group that holds the row under it.
        FastScrollHelper.attach(recyclerView, false, new AlbumTitleProvider(this));
        // Loading starts only after every view exists, because showPhotos writes to them.
        presenterDelegate.getPresenter().loadPhotos();
    }

    @Override public PhotoViewFragment.PhotoDataSource getDataSource() {
        return photoListener;
    }

    /**
     * Positions passed to this source are indexes into the flat photo list, not adapter rows; only
     * setPhotoSelected has to translate them.
     */
    public final PhotoViewFragment.PhotoDataSource photoListener = new PhotoViewFragment.PhotoDataSource() {

        @Override public int getCount() {
            return adapter.photos.size();
        }

        @Override public int getSelectedCount() {
            return adapter.getSelectedPhotos().size();
        }

        @Override public void bindPhoto(PhotoView imageView, int position) {
            final MediaItem mediaItem = (MediaItem) adapter.photos.get(position);
            Glide.with(imageView.getContext())
                    .load(mediaItem.path)
                    .into(imageView);
        }

        @Override public PhotoViewFragment.PhotoInfo getPhotoInfo(int position) {
            return (PhotoViewFragment.PhotoInfo) adapter.photos.get(position);
        }

        // Walks the sections to turn the flat index into an adapter row, counting one header row
        // per section. Example with sections of 3 and 2 photos: the rows are header 0, photos 1-3,
        // header 4, photos 5-6. For position 4, the first section gives a total of 3, which is not
        // above 4, so offset becomes 4 and groupCount 3. The second section gives headerEnd 5 and
        // total 5, so the row is 5 + 4 - 3 = 6.
        @Override public void setPhotoSelected(int position, boolean selected) {
            final PhotoGalleryAdapter adapter = JalriViaGalleryFragment.this.adapter;

            // 默认操作图片位置
            int adapterPosition = 0;
            // 当前分组在列表中的起始位置
            int offset = 0;
            // 当前分组之前的图片数量
            int groupCount = 0;

            final List<PhotoSection> sections = adapter.groups;
            for (PhotoSection section : sections) {
                final int headerEnd = offset + 1;
                final int size = section.photos.size();
                final int total = groupCount + size;
                // If the position lies past every section, adapterPosition stays 0.
                if (total > position) {
                    // 找到当前图片在列表中的位置
                    adapterPosition = headerEnd + position - groupCount;
                    break;
                }
                offset = headerEnd + size;
                groupCount = total;
            }

            // The row is then resolved back into a group and a child to fetch the photo; a missing
            // section or photo ends the call without any change.
            final GroupedAdapter.Position pos = GroupedAdapter.PositionHelper.getPosition(adapterPosition, sections);
            final PhotoSection section = (PhotoSection) adapter.getGroup(pos.group);
            if (section == null) {
                return;
            }
            final MediaItem item = section.getPhoto(pos.child);
            if (item == null) {
                return;
            }
            // Selection is kept in each section's own set, so adding an already selected photo, or
            // removing one that is absent, leaves the set unchanged.
            final HashSet selectedMediaItems = section.selectedPhotos;
            if (selected) {
                selectedMediaItems.add(item);
            } else {
                selectedMediaItems.remove(item);
            }

            // Payload 1 is passed to the adapter's bind call so that it can update the cell in
            // part.
            adapter.notifyItemChanged(adapterPosition, 1);
            // 刷新grid头部checkbox选择状态
            adapter.notifyItemChanged(adapterPosition - pos.child - 1, 1);
            adapter.updateSelection();
        }

        @Override public boolean isPhotoSelected(int position) {
            // The item is looked up in the adapter's combined selection, not only in its own
            // section.
            final MediaItem item = (MediaItem) adapter.photos.get(position);
            return adapter.getSelectedPhotos().contains(item);
        }
    };

    /**
     * Bottom sheet that lists the albums. It reads the list that AlbumClickListener put into
     * DataHolder, and row picks go to AlbumSelectListener.
     */
    public static class AlbumSheetFragment extends BottomSheets.ChildSheet<JalriViaGalleryFragment> {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(fancyclean.security.battery.phonemaster.R.layout.sheet_photo_compress_album_list, container, false);

            final View emptyView = view.findViewById(fancyclean.security.battery.phonemaster.R.id.v_empty_view);
            RecyclerView recyclerView = view.findViewById(fancyclean.security.battery.phonemaster.R.id.rv_albums);

            List list = (List) DataHolder.getInstance().get("album_list");
            // With no stored list, or an empty one, only the empty view is shown and the list gets
            // no adapter.
            if (list == null || list.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                return view;
            }

            // The first album's cover is passed to the adapter as the selected entry.
            final MediaItem selectedAlbum = ((AlbumInfo) list.get(0)).cover;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(4.0F)));
            AlbumListAdapter albumAdapter = new AlbumListAdapter(list, selectedAlbum);
            albumAdapter.listener = new AlbumSelectListener(this);
            recyclerView.setAdapter(albumAdapter);
            return view;
        }
    }
}
