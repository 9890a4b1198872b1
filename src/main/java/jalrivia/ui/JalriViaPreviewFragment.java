/*
 * Shows a before-and-after comparison of the photos chosen for compression. The image list comes
 * from DataHolder, and a horizontal snapping strip selects the current image. The quality bar
 * reruns the presenter's loadPreview at the new quality. showPreviewLoading locks the controls,
 * and loadPreview checks both files and then loads the pair into the compare view on a background
 * thread. A child confirmation dialog starts the actual compression with the last chosen quality.
 */
package jalrivia.ui;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PreviewImageAdapter;

import app.launch.AppPreferencesStore;

import app.ui.callbacks.AdSessionCallback;
import app.ui.callbacks.WifiSecurityActions;

import transform.ItemTransformer;

import com.applovin.impl.PreviewDebugMenuClickListener;
import com.ironsource.adqualitysdk.sdk.R;
import com.welvelix.common.ui.dialog.BaseDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import compare.ImageSource;
import compare.LoadCallback;
import compare.LoadImagesTask;

import contract.PreviewPresenter;
import contract.PreviewView;

import fancy.lib.photocompress.ui.presenter.PhotoCompressPreviewPresenter;
import fancy.lib.photocompress.ui.view.CompressQualitySeekBar;
import fancy.lib.photocompress.ui.view.beforeafterlayout.BeforeAfterCompareView;
import fancy.lib.photocompress.ui.view.beforeafterlayout.BeforeAfterImageView;
import fancy.lib.photocompress.ui.view.scrollerview.ScrollerLayoutManager;

import mvp.BindPresenter;

import mvpui.PresenterFragment;

import holder.DataHolder;
import utils.DensityUtils;

import handlers.ActionClickListener;

import model.MediaItem;

import recycler.SpacingItemDecoration;

import common.Executors;

import units.ByteUnits;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩预览
 */
@BindPresenter(PhotoCompressPreviewPresenter.class)
public class JalriViaPreviewFragment extends PresenterFragment<PreviewPresenter> implements PreviewView {

    public BeforeAfterCompareView compareView;
    public CompressQualitySeekBar qualitySeekBar;
    public PreviewImageAdapter previewAdapter;
    /**
     * A copy of the list read from DataHolder in onViewCreated; the adapter keeps its own separate
     * copy.
     */
    public ArrayList images;
    /**
     * The last image passed to loadPreview; showPreviewLoading compares against it to tell a
     * quality change apart from a switch to another image.
     */
    public MediaItem currentImage;
    public View loadingView;
    public TextView beforeSizeText;
    public TextView afterSizeText;
    public ThinkRecyclerView recyclerView;
    /**
     * The last chosen compression quality, 50 until the seek bar reports a change; the confirm
     * listener sends it to the compressing screen.
     */
    public int quality = 50;
    public TitleBar titleBar;
    /**
     * Toggled from the debug menu and then passed to the compare view.
     */
    public boolean debugMode = false;

    @Override
    public void showPreviewLoading(MediaItem entity) {
        // 加载图片时禁止操作
        qualitySeekBar.setEnabled(false);
        recyclerView.setIsInteractive(false);

        afterSizeText.setText(getString(R.string.loading));
        // currentImage is set only in loadPreview, so this check compares against the image loaded
        // before and is null on the first load. For the same image, only the after-size text
        // changes.
        if (currentImage == null || entity.id != currentImage.id) {
            // 切换到其他图片时重置对比视图
            compareView.reset();
            loadingView.setVisibility(View.VISIBLE);
            beforeSizeText.setText(ByteUnits.format(3, entity.size));
        }
    }

    /**
     * Sets currentImage first, even when the checks below fail, so a later showPreviewLoading
     * treats this image as unchanged. Both failure paths hide the loading view and free the strip,
     * so another image can be picked, but they keep the quality bar disabled.
     */
    @Override
    public void loadPreview(MediaItem entity) {
        currentImage = entity;
        if (!new File(entity.path).exists()) {
            loadingView.setVisibility(View.GONE);
            qualitySeekBar.setEnabled(false);
            recyclerView.setIsInteractive(true);
            Toast.makeText(getContext(), fancyclean.security.battery.phonemaster.R.string.toast_photo_not_exist,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // A compressed path that is empty, or that points to no file, means compression failed for
        // this image.
        String resultPath = entity.compressedPath;
        if (TextUtils.isEmpty(resultPath) || !new File(resultPath).exists()) {
            loadingView.setVisibility(View.GONE);
            qualitySeekBar.setEnabled(false);
            recyclerView.setIsInteractive(true);
            Toast.makeText(getContext(), fancyclean.security.battery.phonemaster.R.string.toast_fail_to_compress, Toast.LENGTH_SHORT).show();
            return;
        }

        // The after size is capped at the original. For example, a 2,000,000-byte photo whose
        // compressed file has 2,300,000 bytes shows 2,000,000 bytes.
        afterSizeText.setText(ByteUnits.format(3, Math.min(entity.compressedSize, entity.size)));
        ImageSource beforeImage = new ImageSource(entity.path);
        ImageSource afterImage = new ImageSource(resultPath);
        BeforeAfterCompareView targetView = compareView;
        com.applovin.mediation.nativeAds.adPlacer.PreviewPairLoadedConsumer consumer = new com.applovin.mediation.nativeAds.adPlacer.PreviewPairLoadedConsumer(this, 1);
        BeforeAfterImageView imageView = targetView.imageView;
        LoadCallback callback = new LoadCallback(targetView, consumer);
        BeforeAfterImageView.logger.debug("==> setImages");
        // 在后台线程加载压缩前后的图片
        Executors.BACKGROUND.execute(new LoadImagesTask(imageView, beforeImage, afterImage, callback));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(fancyclean.security.battery.phonemaster.R.layout.fragment_photo_compress_preview, container, false);
    }


    /**
     * Hiding the fragment clears the compare view; showing it again changes nothing here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            compareView.reset();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayList<TitleBar.ButtonItem> menuItems = new ArrayList<>();
        // A Debug button is added to the title bar only when the debug preference is on; otherwise
        // the list stays empty and the bar gets no buttons.
        if (AppPreferencesStore.isDebugEnabled(view.getContext())) {
            menuItems.add(new TitleBar.ButtonItem(new TitleBar.IconRes(fancyclean.security.battery.phonemaster.R.drawable.th_ic_vector_more),
                    new TitleBar.TextRes("Debug"), new PreviewDebugMenuClickListener(this, 4)));
        }

        titleBar = view.findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(fancyclean.security.battery.phonemaster.R.string.title_photo_compress);
        configure.setBackClickListener(new BackPressListener(this));
        configure.titleBar.buttonItems = menuItems;
        configure.apply();

        loadingView = view.findViewById(fancyclean.security.battery.phonemaster.R.id.v_img_loading);
        recyclerView = (ThinkRecyclerView) view.findViewById(fancyclean.security.battery.phonemaster.R.id.rv_gallery);
        compareView = view.findViewById(fancyclean.security.battery.phonemaster.R.id.before_after);
        beforeSizeText = (TextView) view.findViewById(fancyclean.security.battery.phonemaster.R.id.tv_before_size);
        afterSizeText = (TextView) view.findViewById(fancyclean.security.battery.phonemaster.R.id.tv_after_size);

        // 画质设置
        qualitySeekBar = view.findViewById(fancyclean.security.battery.phonemaster.R.id.compress_quality_seek_bar);
        // Each quality change stores the new value and reloads the current preview at that
        // quality.
        qualitySeekBar.setListener(new TrafficActivityLauncher(this));
        view.findViewById(fancyclean.security.battery.phonemaster.R.id.btn_compress)
                .setOnClickListener(new ActionClickListener(this, 1));

        final ScrollerLayoutManager scrollerLayoutManager = new ScrollerLayoutManager();
        final RecyclerView centerRecyclerView = recyclerView;
        // findViewById gives null when the layout has no such view, and that case throws here.
        if (centerRecyclerView == null) {
            throw new IllegalArgumentException("The attach RecycleView must not null!!");
        } else {
            scrollerLayoutManager.recyclerView = centerRecyclerView;
            scrollerLayoutManager.selectedPosition = Math.max(0, 0);
            centerRecyclerView.setLayoutManager(scrollerLayoutManager);
            // A SnapHelper refuses to attach to a RecyclerView that already has a fling listener,
            // so that listener is cleared first; old scroll listeners are removed so that only the
            // manager's own remains.
            centerRecyclerView.setOnFlingListener(null);
            centerRecyclerView.clearOnScrollListeners();
            scrollerLayoutManager.snapHelper.attachToRecyclerView(centerRecyclerView);
            centerRecyclerView.addOnScrollListener(scrollerLayoutManager.scrollListener);
            scrollerLayoutManager.itemTransformer = new ItemTransformer();
            scrollerLayoutManager.onItemSelectedListener = new WifiSecurityActions(this, 1);

            PreviewImageAdapter adapter = new PreviewImageAdapter();
            previewAdapter = adapter;
            adapter.listener = new AdSessionCallback(this, 1);

            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(2.0F)));

            // The key must hold a List when the view is created, because a null would make the
            // copy throw. The confirm listener later writes an id array under the same key.
            List<Object> list = (List<Object>) DataHolder.getInstance().get("photo_compress://images");
            this.images = new ArrayList<>(list);
            // Cleared so that the first showPreviewLoading resets the compare view and fills in
            // the before size.
            this.currentImage = null;
            PreviewImageAdapter notifyAdapter = previewAdapter;
            ArrayList images1 = notifyAdapter.images;
            // The adapter's list is refilled in place and then fully redrawn.
            images1.clear();
            images1.addAll(this.images);
            notifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Confirmation dialog shown as a child of the preview. Its positive button goes to
     * CompressConfirmListener, and its negative button has no listener of its own.
     */
    public static class ConfirmCompressDialog extends BaseDialogFragment.ChildDialog<JalriViaPreviewFragment> {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = getContext();
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(context);
            builder.setTitle(fancyclean.security.battery.phonemaster.R.string.confirm);
            builder.setMessage(fancyclean.security.battery.phonemaster.R.string.dialog_msg_confirm_photo_compression);
            builder.setPositiveButton(fancyclean.security.battery.phonemaster.R.string.th_continue, new CompressConfirmListener(this), true);
            builder.setNegativeButton(R.string.cancel, null);

            int gray = ContextCompat.getColor(context, fancyclean.security.battery.phonemaster.R.color.th_text_gray);
            // The cancel button text is drawn in the theme's gray.
            builder.negativeButtonColorEnabled = true;
            builder.negativeButtonColor = gray;
            return builder.create();
        }
    }
}
