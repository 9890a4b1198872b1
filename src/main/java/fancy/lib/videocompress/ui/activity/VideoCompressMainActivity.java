/*
 * Lists the device's videos in a three-column grid and tracks which ones are picked for
 * compression. loadVideos queries the media store on a background executor and posts the result to
 * the main-thread handler; showVideos carries the previous choice over by name, replaces allItems
 * and calls applySortOrder, which turns the sorted videos into header and video rows for
 * CompressListAdapter. The adapter edits selectedItems directly and calls refreshSelectionState.
 * openPreview starts the preview for a result; an OK result clears the choice and reloads. Picking
 * beyond one video is gated by canSelectMore, with showRewardDialog as the fallback.
 */
package fancy.lib.videocompress.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.admob.RewardedAdProvider;
import app.ads2.AdsManager;
import app.launch.ProVersionChecker;
import app.videocompress.listener.ActionClickListener;
import app.videocompress.listener.AdShowRetryRunnable;
import app.videocompress.listener.CompressConfirmClickListener;
import app.videocompress.listener.GridSpanSizeLookup;
import app.videocompress.listener.ItemIdMapper;
import app.videocompress.listener.ItemSelectClickListener;
import app.videocompress.listener.MissingFileFilter;
import app.videocompress.listener.MultiActionClickListener;
import app.videocompress.listener.MultiActionConsumer;
import app.videocompress.listener.SameGroupPredicate;
import app.videocompress.listener.SelectedItemFilter;
import app.videocompress.listener.SortOrderClickListener;
import app.videocompress.listener.UpgradeClickListener;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.view.TitleBar;

import common.Executors;

import compressutil.SortOrderHolder;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import listing.FileItem;
import listing.LabelPair;

import logging.Logger;

import taskmanager.BackgroundTaskManager;

import units.ByteUnits;

/**
 * Video compress entry: the device's videos (media store) in a grid, by day newest first or by size, largest
 * first; the chosen ones go to the preview. Without pro, a second video can be chosen only within a day of a
 * watched rewarded ad ("last_reward_multi_select_time").
 */
public class VideoCompressMainActivity extends AppBaseActivity<Object> {
    public static final Logger logger = new Logger("VideoCompressMainActivity");
    public static final int initialState = 0;
    /**
     * Request code checked in onActivityResult; results for other codes are ignored here.
     */
    public static final int REQUEST_PREVIEW = 273;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
     */
    public static final long MULTI_SELECT_PERIOD = 24 * 60 * 60 * 1000L;
    /** Every video loaded; fileItems is the sorted list the grid shows. */
    public final ArrayList<FileItem> allItems = new ArrayList<>();
    public List<FileItem> fileItems = new ArrayList<>();
    /**
     * applySortOrder compares against SortOrderHolder.defaultComparator by reference, so only that
     * exact instance gives the day-grouped view.
     */
    public Comparator<FileItem> sortComparator = SortOrderHolder.defaultComparator;
    /**
     * Holds picks in the order made, and openPreview passes them on in that order; a reload
     * reorders them to the new list's order.
     */
    public final LinkedList<FileItem> selectedItems = new LinkedList<>();
    public final CompressListAdapter adapter = new CompressListAdapter(this);
    /**
     * Bound to the main looper so loaded results and ad checks run on the UI thread; onDestroy
     * clears it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Set once the "compress again?" prompt has been shown. */
    public boolean confirmShown;
    /**
     * The reward dialog last shown, kept so onDestroy can dismiss it.
     */
    public Dialog dialog;
    public View watchAdButton;
    public View adHintView;
    public View placeholderView;
    public TitleBar titleBar;
    public TextView sortButton;
    public View compressButton;
    public View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_compress_main);
        // Mode 0 is MODE_PRIVATE; each entry stamps the current time under
        // last_enter_video_compress_time.
        getSharedPreferences("video_compress", 0).edit()
                .putLong("last_enter_video_compress_time", System.currentTimeMillis()).apply();
        titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        titleBar.getConfigure().setTitle(R.string.title_video_compress)
                .setBackClickListener(new ActionClickListener(this, 0)).apply();
        RecyclerView list = findViewById(R.id.rv_videos);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        emptyView = findViewById(R.id.v_empty_view);
        sortButton = findViewById(R.id.tv_sort);
        sortButton.setOnClickListener(new SortOrderClickListener(this));
        compressButton = findViewById(R.id.btn_compress);
        compressButton.setOnClickListener(v -> openPreview());
        refreshSelectionState();
        loadVideos();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Files can be deleted while the screen is in the background.
        List<FileItem> kept = (List<FileItem>) fileItems.stream().filter(new MissingFileFilter(this)).collect(Collectors.toList());
        // Work is done only when some video was filtered out; otherwise the list on screen stays
        // as is.
        if (kept.size() != fileItems.size()) {
            // Drops any choice no longer in allItems before the grid and title are redrawn, and
            // the kept list is shown in the current sort order.
            selectedItems.retainAll(allItems);
            applySortOrder(kept, sortComparator);
            refreshSelectionState();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen videos were compressed: sizes changed, so the list is read again.
        if (requestCode == REQUEST_PREVIEW && resultCode == RESULT_OK) {
            // Cleared before the reload, so showVideos carries no names over and nothing starts
            // out chosen.
            selectedItems.clear();
            loadVideos();
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending runnable on this handler, so neither a queued
        // showVideos nor a pending ad check runs after destruction.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    public void loadVideos() {
        // The media store query runs off the main thread; only showVideos touches views.
        Executors.BACKGROUND.execute(() -> {
            ArrayList<FileItem> videos = queryVideos();
            handler.post(() -> showVideos(videos));
        });
    }

    public ArrayList<FileItem> queryVideos() {
        ArrayList<FileItem> videos = new ArrayList<>();
        // Index order matters: columns[0] to [6] are read below as name, path, size, date added,
        // duration, width and height, in that order for the FileItem constructor.
        String[] columns = {MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT};
        // Newest first by date added. try-with-resources accepts a null cursor, and the loop's
        // null check then ends at once.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(columns[1]));
                // Rows with no path, or whose file is gone, are skipped, so every item points at a
                // file that existed at load time.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                // DATE_ADDED is in seconds; multiplying by 1000 gives milliseconds, e.g. 90
                // becomes 90,000.
                videos.add(new FileItem(cursor.getString(cursor.getColumnIndexOrThrow(columns[0])), path,
                        cursor.getLong(cursor.getColumnIndexOrThrow(columns[2])),
                        cursor.getLong(cursor.getColumnIndexOrThrow(columns[3])) * 1000L,
                        cursor.getLong(cursor.getColumnIndexOrThrow(columns[4])),
                        cursor.getInt(cursor.getColumnIndexOrThrow(columns[5])),
                        cursor.getInt(cursor.getColumnIndexOrThrow(columns[6]))));
            }
        } catch (SecurityException e) {
            // Without read permission the method returns whatever was gathered before the
            // exception, possibly nothing, and the grid shows its empty view.
            logger.error("No permission to read videos", e);
        }
        return videos;
    }

    public void showVideos(List<FileItem> videos) {
        // The result is posted from a background task and can arrive after the screen has closed;
        // views are then left alone.
        if (isDestroyed()) {
            return;
        }
        // A reload keeps the videos that were chosen, matched by name.
        Set<Object> chosen = (Set<Object>) selectedItems.stream().map(new ItemIdMapper()).collect(Collectors.toSet());
        // The selection is rebuilt from the new FileItem objects, so later contains and remove
        // calls find them; every video whose name was chosen is selected, duplicates included, in
        // the list's date order.
        selectedItems.clear();
        for (FileItem item : videos) {
            if (chosen.contains(item.name)) {
                selectedItems.add(item);
            }
        }
        allItems.clear();
        // allItems keeps the unsorted load; onStart trims the selection against it.
        allItems.addAll(videos);
        applySortOrder(videos, sortComparator);
        refreshSelectionState();
    }

    /** Shows the videos in the comparator's order; by date they are grouped under a header per day. */
    public void applySortOrder(List<FileItem> items, Comparator<FileItem> comparator) {
        sortComparator = comparator;
        ArrayList<FileItem> sorted = new ArrayList<>(items);
        sorted.sort(comparator);
        fileItems = sorted;
        boolean byDate = comparator == SortOrderHolder.defaultComparator;
        // Medium date style in the default locale and time zone; videos from the same calendar day
        // share one string.
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        ArrayList<Object> rows = new ArrayList<>();
        String lastDay = null;
        for (FileItem item : sorted) {
            // In date order a day's videos are adjacent, so a header is added only where the
            // string changes. Example: two videos on day A and one on day B give five rows: header
            // A, video, video, header B, video. In size order the day is an empty string and no
            // headers are added.
            String day = byDate ? format.format(new Date(item.createdTime)) : "";
            if (byDate && !day.equals(lastDay)) {
                // The day string is both the key and the shown value; compressItem finds headers
                // by this key.
                rows.add(new LabelPair(day, day));
                lastDay = day;
            }
            rows.add(new LabelPair.PairEntry(day, item));
        }
        adapter.submitList(rows);
        sortButton.setText(byDate ? R.string.sort_by_date : R.string.sort_by_size);
        emptyView.setVisibility(sorted.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Example: three chosen videos put title_selected_count with 3 in the title and enable
     * compress; zero restores the plain title and disables it.
     */
    public void refreshSelectionState() {
        int count = selectedItems.size();
        titleBar.getConfigure().setTitle(count == 0 ? getString(R.string.title_video_compress)
                : getString(R.string.title_selected_count, count)).apply();
        compressButton.setEnabled(count > 0);
    }

    public boolean canSelectMore() {
        long rewardTime = getSharedPreferences("video_compress", 0).getLong("last_reward_multi_select_time", 0L);
        // Pro always passes. Otherwise the stored time defaults to 0, so with no reward ever
        // watched the check fails; a reward two hours ago gives 7,200,000 < 86,400,000 ms and
        // passes.
        return ProVersionChecker.isProVersion(this) || System.currentTimeMillis() - rewardTime < MULTI_SELECT_PERIOD;
    }

    /** Offers a rewarded ad to unlock choosing several videos; its button is enabled once an ad is ready. */
    public void showRewardDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_video_compress_reward, null);
        // Each dialog stores fresh view references in these fields, replacing those of any earlier
        // dialog.
        watchAdButton = view.findViewById(R.id.btn_watch_ad);
        adHintView = view.findViewById(R.id.tv_ad_hint);
        placeholderView = view.findViewById(R.id.v_ad_loading);
        watchAdButton.setEnabled(false);
        watchAdButton.setOnClickListener(new UpgradeClickListener(this, 0));
        view.findViewById(R.id.iv_close).setOnClickListener(new MultiActionClickListener(this, 0));
        dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.show();
        // With no rewarded manager nothing is loaded, yet the readiness check is still scheduled.
        RewardedAdProvider provider = AdsManager.getInstance().rewardedManager;
        if (provider != null) {
            provider.load();
        }
        scheduleAdReadyCheck(0L);
    }

    public void scheduleAdReadyCheck(long elapsed) {
        // Each check runs one second later on the main handler and carries the elapsed value it
        // was given; onDestroy cancels any still pending.
        handler.postDelayed(new AdShowRetryRunnable(this, elapsed), 1000L);
    }

    public void openPreview() {
        // Nothing opens with no video chosen; the compress button is also disabled then.
        if (selectedItems.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, VideoCompressPreviewActivity.class);
        // The copied selection goes in as an ArrayList, which resolves to the Serializable
        // putExtra overload, so FileItem must be serializable.
        intent.putExtra("vlpa:video_list", new ArrayList<>(selectedItems));
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    /** A compressed copy of the video is already in the app's folder. */
    public boolean isCompressed(FileItem item) {
        // Matches only by file name inside the compressed folder, so any file there with the same
        // name counts.
        return new File(BackgroundTaskManager.getInstance(this).compressedDir(), item.name).exists();
    }

    /** Rows: a LabelPair day header, or a LabelPair.PairEntry holding a video. */
    public static final class CompressListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
        public static final int initialState = 0;
        public final VideoCompressMainActivity activity;

        public CompressListAdapter(VideoCompressMainActivity activity) {
            super(new LabelPair.PairDiffCallback());
            this.activity = activity;
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position) instanceof LabelPair ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == 0 ? R.layout.list_item_video_compress_header : R.layout.list_item_video_compress;
            // Both view types use ItemViewHolder; header rows use only its titleText and
            // checkView. As an inner class, the holder is created on the activity instance.
            return activity.new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            Object row = getItem(position);
            if (row instanceof LabelPair) {
                LabelPair header = (LabelPair) row;
                // True when every row matching SameGroupPredicate for this header also passes
                // SelectedItemFilter; with no matching rows allMatch gives true.
                boolean allSelected = getCurrentList().stream().filter(new SameGroupPredicate(header))
                        .allMatch(new SelectedItemFilter(itemHolder));
                itemHolder.titleText.setText(header.value);
                itemHolder.checkView.setImageResource(allSelected ? R.drawable.ic_check_state_checked : R.drawable.ic_check_state_unchecked);
                // A fully chosen group can always be toggled, even without pro; otherwise picking
                // needs canSelectMore, and the tap opens the reward dialog instead.
                itemHolder.checkView.setOnClickListener(allSelected || activity.canSelectMore()
                        ? new ItemSelectClickListener(itemHolder, header, allSelected) : v -> activity.showRewardDialog());
                return;
            }
            LabelPair.PairEntry entry = (LabelPair.PairEntry) row;
            FileItem item = entry.item;
            // Uses equals against selectedItems, which showVideos refills with this list's own
            // objects.
            boolean selected = activity.selectedItems.contains(item);
            Glide.with(itemHolder.thumbView.getContext()).load(item.path).centerCrop().into(itemHolder.thumbView);
            itemHolder.titleText.setText(ByteUnits.format(1, item.size));
            itemHolder.checkView.setImageResource(selected ? R.drawable.ic_check_state_checked : R.drawable.ic_check_state_unchecked);
            itemHolder.itemView.setOnClickListener(new CompressConfirmClickListener(this, activity.isCompressed(item), selected, entry, position));
        }

        /** Chooses the video, or drops it when it was chosen. */
        public void compressItem(LabelPair.PairEntry entry, int position) {
            FileItem item = entry.item;
            // remove returning true means the video was chosen and is now dropped; no gate applies
            // to dropping.
            if (!activity.selectedItems.remove(item)) {
                // The first pick is always free: the gate applies only when something is already
                // chosen. Example: one video chosen, no pro and no reward within a day, so the
                // dialog opens and nothing changes.
                if (!activity.selectedItems.isEmpty() && !activity.canSelectMore()) {
                    activity.showRewardDialog();
                    return;
                }
                activity.selectedItems.add(item);
            }
            new MultiActionConsumer(this, 0).accept(item);
            List<Object> rows = getCurrentList();
            // Every header whose key equals the entry's key is redrawn, so its check mark reflects
            // the new state.
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) instanceof LabelPair && ((LabelPair) rows.get(i)).key.equals(entry.key)) {
                    notifyItemChanged(i);
                }
            }
            // Keeps the title count and compress button in step with the change.
            activity.refreshSelectionState();
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final VideoCompressMainActivity activity = VideoCompressMainActivity.this;
        public final ImageView thumbView;
        public final ImageView checkView;
        public final TextView titleText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_video_thumb);
            checkView = itemView.findViewById(R.id.iv_check);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }
}
