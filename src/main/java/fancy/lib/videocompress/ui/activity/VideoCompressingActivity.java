/*
 * Runs a compression job over the videos passed in the intent and shows progress and then the
 * results of each one. onCreate hands the list to the presenter's startCompress. The presenter's
 * callbacks are moved onto the UI thread with runOnUiThread, or, for per-video results, posted 300
 * ms later on a main-looper handler. While a video is compressing, it appears on one of three
 * progress thumbnails, picked by list index. Finished outcomes go into compressionResults, keyed
 * by path, and the result list's adapter reads them on every bind. Leaving the screen empties
 * BackgroundTaskManager's pending and queued videos, and onStart/onStop keep its inForeground flag
 * in step with visibility.
 */
package fancy.lib.videocompress.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ads.internal.NotificationAccessClickListener;

import actions.ResultThumbClickListener;

import app.notification.reminder.ReminderManager;
import app.tasks3.BackgroundTaskRunnable;
import videolisteners.CompressingVideosRunnable;
import app.videocompress.listener.ProgressUpdateRunnable;

import com.applovin.impl.ConfirmCancelCompressStep;
import com.applovin.impl.CompressDoneStep;
import com.applovin.impl.sdk.RecordCompressResultStep;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welvelix.common.ui.view.TitleBar;

import contract.ICompressingPresenter;
import contract.ICompressingView;

import fancy.lib.common.taskresult.view.AdsCardView;
import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.videocompress.ui.presenter.VideoCompressingPresenter;
import fancy.lib.videocompress.ui.view.VideoCompressProgressView;

import fancyclean.security.battery.phonemaster.R;

import mvp.BindPresenter;

import listeners.DialogClickListener;

import listing.FileItem;
import listing.ListEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import taskmanager.BackgroundTaskManager;

import compat.ReceiverRegistrar;

import units.ByteUnits;

@BindPresenter(VideoCompressingPresenter.class)
public class VideoCompressingActivity extends AppBaseActivity<ICompressingPresenter>
        implements ICompressingView {
    public static final int initialState = 0;
    /**
     * Still empty when onCreate builds the counter, so the counter first reads "0/0".
     */
    public final ArrayList videoList = new ArrayList();
    /**
     * Maps a video's path to its ListEntry outcome; a path with no entry is shown as not
     * compressed.
     */
    public final HashMap compressionResults = new HashMap();
    public final ListAdapter adapter = new ListAdapter(
            new FileItem.ItemDiffCallback()) {
        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ResultViewHolder(parent);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ResultViewHolder resultHolder = (ResultViewHolder) holder;
            FileItem item = (FileItem) getItem(position);
            ImageView warnIcon = resultHolder.warnIcon;
            ImageView thumbView = resultHolder.thumbView;
            TextView exceptionResultText = resultHolder.exceptionResultText;
            TextView exceptionDescText = resultHolder.exceptionDescText;
            VideoCompressingActivity activity = VideoCompressingActivity.this;
            HashMap compressionResults = activity.compressionResults;
            String path = item.path;
            long size = item.size;
            ListEntry entry = (ListEntry) compressionResults.get(path);
            int noEntry = 1;
            int expanded = entry != null && entry.expanded ? 1 : 0;
            int compressed = entry != null && entry.item.size > entry.startTime ? 1 : 0;
            resultHolder.contentGroup.setVisibility(
                    expanded != 0 && compressed != 0 ? View.VISIBLE : View.GONE);
            resultHolder.exceptionGroup.setVisibility(
                    expanded != 0 && compressed != 0 ? View.GONE : View.VISIBLE);
            if (expanded != 0) {
                exceptionDescText.setVisibility(View.GONE);
                if (compressed != 0) {
                    // The 100L forces long arithmetic for large byte counts. Example: size 200 MB
                    // and output 50 MB give 100 - 25 = 75, shown as "-75%".
                    resultHolder.ratioText.setText(
                            String.format(Locale.getDefault(), "-%d%%",
                                    100L - entry.startTime * 100L / size));
                    resultHolder.originalSizeText.setText(ByteUnits.format(1, size));
                    int rot = item.state % 180;
                    // Same rotation swap as the preview: at 90 or 270 degrees, flags and position
                    // trade places.
                    int width = rot == 90 ? item.flags : item.position;
                    int height = rot == 90 ? item.position : item.flags;
                    resultHolder.originalResolutionText.setText(
                            String.format(Locale.getDefault(), "%d*%d", width,
                                    height));
                    resultHolder.compressSizeText.setText(
                            ByteUnits.format(1, entry.startTime));
                    // The output resolution comes from entry.startIndex and entry.endIndex.
                    resultHolder.compressResolutionText.setText(
                            String.format(Locale.getDefault(), "%d*%d",
                                    entry.startIndex, entry.endIndex));
                } else {
                    warnIcon.setImageResource(R.drawable.ic_vector_compress_tip);
                    exceptionResultText.setTextColor(
                            ReceiverRegistrar.getColor(resultHolder.itemView.getContext(),
                                    R.color.video_compression_not_further_compress));
                    exceptionResultText.setText(R.string.cannot_be_compress_further);
                }
            } else {
                if (entry != null) {
                    noEntry = 0;
                }
                exceptionDescText.setVisibility(View.VISIBLE);
                // noEntry stays 1 only when no result was recorded, choosing the note icon and
                // warn colour over the error ones.
                warnIcon.setImageResource(noEntry != 0 ? R.drawable.ic_vector_compress_note
                        : R.drawable.ic_vector_compress_warn);
                exceptionDescText.setTextColor(activity.getResources().getColor(noEntry != 0 ?
                        R.color.video_compression_warn : R.color.video_compression_error));
                exceptionResultText.setTextColor(activity.getResources().getColor(noEntry != 0 ?
                        R.color.video_compression_warn : R.color.video_compression_error));
                exceptionResultText.setText(
                        noEntry != 0 ? R.string.not_compressed : R.string.failed);
                exceptionDescText.setText(
                        noEntry != 0 ? activity.getResources().getString(R.string.compress_cancelled) : entry.summary);
            }
            ((RequestBuilder) Glide.with(thumbView.getContext()).load(item.path).centerCrop()).into(thumbView);
            thumbView.setOnClickListener(new ResultThumbClickListener(1, entry, item));
        }
    };
    public TitleBar titleBar;
    public TextView countText;
    public TextView resultMessageText;
    public View okIcon;
    public View resultSummaryView;
    public AdsCardView adsView;
    @NonNull
    public Runnable cancelAction = new ConfirmCancelCompressStep(this, 5);
    /**
     * Empty until onCreate fills it; bindProgressView uses its size as a divisor, so it must not
     * be called before then.
     */
    public List<VideoCompressProgressView> progressViews = Collections.emptyList();

    /**
     * Main-looper handler used to post result updates with a delay.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public androidx.appcompat.app.AlertDialog dialog;

    /** Puts the video (or nothing) on the progress view for its place in the list, at 0%. */
    public final void bindProgressView(FileItem item, int index) {
        // A negative index means there is no slot to bind, so the views are left unchanged.
        if (index < 0) {
            return;
        }
        // The three views are reused in turn: index 4 with 3 views lands on view 1.
        VideoCompressProgressView progressView = progressViews.get(index % progressViews.size());
        // The tag records which item the view now shows; a null item clears it and loads no
        // thumbnail.
        progressView.setTag(item);
        progressView.setProgress(0);
        if (item != null) {
            Glide.with(progressView.getContext()).load(item.path).centerCrop().into(progressView);
        }
    }

    @Override
    public final void onVideoStarted(FileItem item) {
        runOnUiThread(new com.bytedance.sdk.component.kj.pcc.VideoStartedTask(1, this, item));
    }

    @Override
    public final void showCompressingVideos(ArrayList list) {
        runOnUiThread(new CompressingVideosRunnable(this, list));
    }

    @Override
    public final void showCompressResults(List<FileItem> list) {
        CompressDoneStep runnable = new CompressDoneStep(3, this, list);
        runOnUiThread(runnable);
    }

    @Override
    public final void updateVideoProgress(FileItem item, int progress) {
        runOnUiThread(new ProgressUpdateRunnable(this, item, progress));
    }

    @Override
    public final void onVideoResult(ListEntry entry) {
        // The result is applied 300 ms later on the main thread, wrapped in a runnable that also
        // holds a WeakReference to this activity.
        RecordCompressResultStep resultRunnable = new RecordCompressResultStep(2, this, entry);
        WeakReference reference = new WeakReference(this);
        handler.postDelayed(new com.ironsource.sdk.controller.ActivityGuardedRunnable(1, reference, resultRunnable), 300L);
    }

    @Override
    public final void finish() {
        // Before the screen closes, the manager's pending and queued videos are emptied and a task
        // is submitted to its executor.
        BackgroundTaskManager manager = BackgroundTaskManager.getInstance(this);
        manager.pendingVideos.clear();
        manager.queuedVideos = Collections.emptyList();
        manager.executor.submit(new BackgroundTaskRunnable(manager, 1));
        super.finish();
    }

    @Override
    public final void onBackPressed() {
        // Back goes through cancelAction, not the default finish.
        cancelAction.run();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_compressing);
        titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setBackClickListener(new NotificationAccessClickListener(this, 1));
        configure.apply();
        // The three thumbnail slots that bindProgressView cycles through.
        progressViews = Arrays.asList(findViewById(R.id.v_thumb_1),
                findViewById(R.id.v_thumb_2),
                findViewById(R.id.v_thumb_3));
        TextView stopCompressText = findViewById(R.id.tv_stop_compress);
        stopCompressText.getPaint().setFlags(stopCompressText.getPaint().getFlags() | 8);
        stopCompressText.setOnClickListener(new DialogClickListener(this, 3));
        resultMessageText = findViewById(R.id.tv_result_message);
        okIcon = findViewById(R.id.iv_ok);
        resultSummaryView = findViewById(R.id.v_result_summary);
        countText = findViewById(R.id.tv_count_progress);
        // The counter starts at initialState over the list size, which is still 0 here.
        countText.setText(String.format(Locale.getDefault(), "%d/%d", initialState,
                videoList.size()));
        adsView = findViewById(R.id.ads_view);
        RecyclerView resultList = findViewById(R.id.rv_compress_results);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(adapter);
        // The intent list goes to the presenter only after every view is set up, because its
        // callbacks write to them.
        Object list = getIntent().getSerializableExtra("vca:video_list");
        presenterDelegate.getPresenter().startCompress((ArrayList) list);
    }

    @Override
    public final void onDestroy() {
        // The ad view is torn down before the base class finishes destroying the activity.
        adsView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any pending reminder notification with this id is cleared whenever the screen is shown.
        ReminderManager.getInstance(this).cancelNotification(230412);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The manager's inForeground flag is true only between onStart and onStop.
        BackgroundTaskManager.getInstance(getApplicationContext()).inForeground = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        BackgroundTaskManager.getInstance(getApplicationContext()).inForeground = false;
    }

    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;
        public final TextView ratioText;
        public final TextView originalSizeText;
        public final TextView originalResolutionText;
        public final TextView compressSizeText;
        public final TextView compressResolutionText;
        public final TextView exceptionResultText;
        public final TextView exceptionDescText;
        public final ImageView warnIcon;
        public final Group contentGroup;
        public final Group exceptionGroup;

        /**
         * Inflates the result row itself from the parent's context, so callers pass only the
         * parent.
         */
        public ResultViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video_compress_result, parent,
                    false));
            thumbView = itemView.findViewById(R.id.iv_video_thumb);
            ratioText = itemView.findViewById(R.id.tv_compress_ratio);
            originalSizeText = itemView.findViewById(R.id.tv_original_size);
            originalResolutionText = itemView.findViewById(R.id.tv_original_resolution);
            compressSizeText = itemView.findViewById(R.id.tv_compress_size);
            compressResolutionText = itemView.findViewById(R.id.tv_compress_resolution);
            exceptionResultText = itemView.findViewById(R.id.tv_exception_result);
            exceptionDescText = itemView.findViewById(R.id.tv_exception_desc);
            warnIcon = itemView.findViewById(R.id.iv_warn);
            contentGroup = itemView.findViewById(R.id.content_group);
            exceptionGroup = itemView.findViewById(R.id.exception_group);
        }
    }
}
