/*
 * Shows a preview of the videos chosen for compression and estimates the result before compressing
 * starts. onCreate reads the video list from the intent and passes it to the presenter's
 * loadVideos; the presenter answers through showData, which fills videoItems, sets up a snapping
 * horizontal thumbnail strip and previews the first video. showPreview and updateInfo read
 * videoItems and compressionLevel, and the compression-level seek bar, the thumbnail strip's
 * scroll listener and onStart feed them. onStart drops videos whose files no longer exist and
 * closes the screen once none remain.
 */
package fancy.lib.videocompress.ui.activity;

import app.ads2.AdPlacementOwner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import app.tasks2.UiActionRunnable;
import app.videocompress.listener.CompressLevelSeekBarListener;
import app.videocompress.listener.ExistingFileFilter;
import app.videocompress.listener.PreviewPlayClickListener;
import app.videocompress.listener.ScrollIdleListener;
import listeners.ActionClickListener;
import ui.handlers.DialogClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.welvelix.common.ui.view.TitleBar;

import contract.IPreviewPresenter;
import contract.IPreviewView;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.videocompress.ui.presenter.CompressPreviewPresenter;
import fancy.lib.videocompress.ui.view.CenterSelectLayoutManager;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import mvp.BindPresenter;

import listing.FileItem;

import logging.Logger;

import compressutil.SortOrderHolder;

import units.ByteUnits;

@BindPresenter(CompressPreviewPresenter.class)
public class VideoCompressPreviewActivity extends AppBaseActivity<IPreviewPresenter> implements IPreviewView, AdPlacementOwner {
    public static final Logger logger = new Logger("VideoCompressPreviewActivity");
    /**
     * Backing list for the preview; showPreview indexes into it by position, so it must hold the
     * same items, in the same order, as the adapter.
     */
    public final ArrayList videoItems = new ArrayList();
    public TitleBar titleBar;
    public ImageView thumbView;
    public TextView videoInfoText;
    public TextView afterInfoText;
    public RecyclerView videoList;
    public CenterSelectLayoutManager layoutManager;
    /**
     * The default 2 is the middle value of the {1, 2, 3} levels array in onCreate, where the seek
     * bar starts at progress 1.
     */
    public int compressionLevel = 2;

    /**
     * Thumbnail strip adapter; FileItem.ItemDiffCallback decides which rows change when a new list
     * is submitted.
     */
    public final ListAdapter adapter = new ListAdapter(new FileItem.ItemDiffCallback()) {
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(
                @NonNull ViewGroup parent,
                int viewType) {
            return new VideoThumbHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video_thumb, parent,
                    false));
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VideoThumbHolder thumbHolder = (VideoThumbHolder) holder;
            FileItem item = (FileItem) getItem(position);
            ImageView itemThumb = thumbHolder.thumbView;
            ((RequestBuilder) Glide.with(itemThumb.getContext()).load(item.path).centerCrop()).into(itemThumb);
            // Set on every bind, so a recycled holder never keeps the listener it had for an
            // earlier item.
            thumbHolder.itemView.setOnClickListener(new ActionClickListener(thumbHolder, 3));
        }
    };

    @Override
    public final void showData(List<FileItem> list) {
        logger.debug("==> showData, list.size: " + list.size());
        if (list.isEmpty()) {
            finish();
            return;
        }
        videoItems.clear();
        videoItems.addAll(list);
        videoList = findViewById(R.id.rv_video_list);
        layoutManager = new CenterSelectLayoutManager();
        videoList.setLayoutManager(layoutManager);
        videoList.addOnScrollListener(new ScrollIdleListener(this));
        videoList.setAdapter(adapter);
        new LinearSnapHelper().attachToRecyclerView(videoList);
        // A copy is submitted so that later clear/addAll calls on videoItems never change the list
        // the ListAdapter is diffing against.
        adapter.submitList(new ArrayList<>(videoItems));
        showPreview(0);
    }

    @Override
    public final void showLoading() {
        logger.debug("showLoading");
    }

    public final void showPreview(int pos) {
        // Glide.with refuses a destroyed activity, so a late call, such as one from a scroll
        // callback after the screen closes, returns here.
        if (isDestroyed()) {
            return;
        }
        FileItem item = (FileItem) videoItems.get(pos);
        RequestBuilder<Drawable> request = Glide.with(thumbView.getContext()).load(item.path);
        request.transition(DrawableTransitionOptions.withCrossFade()).into(thumbView);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) thumbView.getLayoutParams();
        // item.state is taken as the rotation in degrees; at 90 or 270 the stored sizes are
        // swapped. Example: state 270, position 1920, flags 1080 gives 270 % 180 = 90, so width
        // 1080 and height 1920.
        int angle = item.state % 180;
        int width = angle == 90 ? item.flags : item.position;
        int height = angle == 90 ? item.position : item.flags;
        // The ConstraintLayout ratio, e.g. "1080:1920", sizes the large thumbnail to the video's
        // displayed shape.
        layoutParams.dimensionRatio = width + ":" + height;
        thumbView.setLayoutParams(layoutParams);
        thumbView.setOnClickListener(new PreviewPlayClickListener(this, item));
        videoInfoText.setText(String.format(Locale.getDefault(), "%s %d x %d",
                ByteUnits.format(1, item.size), width, height));
        updateInfo(item);
        TitleBar.Configure configure = titleBar.getConfigure();
        // Position is 1-based in the title: previewing index 0 of 5 videos passes 1 and 5.
        configure.setTitle(getResources()
                .getString(R.string.video_preview_title, pos + 1, videoItems.size()));
        configure.apply();
    }

    /**
     * Works out the resolution and size to expect after compression at the current level. Only
     * level 3 halves the resolution, and only when both halves stay at least 360. Example: 1920 x
     * 1080 gives 960 and 540, both at least 360, so the result is 960 x 540. 640 x 480 gives 320 <
     * 360, so it stays 640 x 480.
     */
    public final void updateInfo(FileItem item) {
        int angle = item.state;
        int width = angle % 180 == 90 ? item.flags : item.position;
        int height = angle % 180 == 90 ? item.position : item.flags;
        int level = compressionLevel;
        int multiple = level == 3 && width / 2 >= 360 && height / 2 >= 360 ? 1 : 0;
        if (multiple != 0) {
            width /= 2;
        }
        if (multiple != 0) {
            height /= 2;
        }
        Object[] args = new Object[3];
        // The estimate uses the possibly halved size, the level and item.modifiedTime.
        long estimatedSize = SortOrderHolder.estimateCompressedSize(width, height, level, item.modifiedTime);
        TextView afterInfo = afterInfoText;
        Locale locale = Locale.getDefault();
        // Capped at the original size, so the "after" size never shows larger than the file as it
        // is now.
        args[0] = ByteUnits.format(1, Math.min(item.size, estimatedSize));
        args[1] = width;
        args[2] = height;
        afterInfo.setText(String.format(locale, "%s %d x %d", args));
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success from the started screen is passed back to this screen's caller, and the preview
        // closes.
        if (requestCode == 274 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vidoe_compress_preview);
        int[] compressionLevels = new int[]{1, 2, 3};
        View centerPoint = findViewById(R.id.v_center_point);
        SeekBar seekBar = findViewById(R.id.sb_compression_level);
        // Three seek bar positions, 0 to 2, one for each entry of compressionLevels; progress 1 is
        // the middle one.
        seekBar.setMax(2);
        seekBar.setProgress(1);
        seekBar.setOnSeekBarChangeListener(
                new CompressLevelSeekBarListener(this, compressionLevels, centerPoint));
        titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setBackClickListener(new ui.handlers.ActionClickListener(this, 1));
        configure.apply();
        thumbView = findViewById(R.id.iv_video_thumb);
        videoInfoText = findViewById(R.id.tv_video_info);
        afterInfoText = findViewById(R.id.tv_after_info);
        findViewById(R.id.btn_compress).setOnClickListener(new DialogClickListener(this, 1));
        ArrayList list = (ArrayList) getIntent().getSerializableExtra("vlpa:video_list");
        // A missing or empty extra closes the screen before the presenter is asked for anything.
        if (list != null && !list.isEmpty()) {
            presenterDelegate.getPresenter().loadVideos(list);
        } else {
            finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        List filtered = (List) videoItems.stream().filter(
                new ExistingFileFilter()).collect(Collectors.toList());
        // The filter only removes items, so an equal size means nothing was removed. On the first
        // start videoItems is still empty and both sizes are 0, so it returns here.
        if (filtered.size() == videoItems.size()) {
            return;
        }
        if (filtered.isEmpty()) {
            finish();
            return;
        }
        videoItems.clear();
        videoItems.addAll(filtered);
        UiActionRunnable runnable = new UiActionRunnable(this,
                2);
        // The runnable is passed as the commit callback, so it runs only after the adapter has
        // applied the shortened list.
        adapter.submitList(filtered, runnable);
    }

    public final class VideoThumbHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;
        public final VideoCompressPreviewActivity outer = VideoCompressPreviewActivity.this;

        public VideoThumbHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_video_thumb);
        }
    }
}
