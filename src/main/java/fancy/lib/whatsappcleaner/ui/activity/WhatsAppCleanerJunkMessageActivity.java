/*
 * Finds every non-hidden file of one WhatsApp media type under two storage roots and sorts them
 * newest first. Images and videos show as one thumbnail grid; other types show as month groups in
 * a QuadeTraAdapter list. Selection changes from either adapter go through JunkItemListener, which
 * stores the total in selectedSize and updates the clean button. The grid's group is also handed
 * to the image viewer, so onResume redraws the grid and recounts the size when the user returns.
 */
package fancy.lib.whatsappcleaner.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.whatsapp.FileInfoGroup;

import b10.CleanMessagesClickListener;
import b10.ConfirmCleanDialogClickListener;
import b10.DispatchClickListener;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.whatsappcleaner.model.FileInfo;
import fancy.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerJunkMessagePresenter;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import logging.Logger;

import mvp.BaseView;
import mvp.BindPresenter;

import presenter.CleanPresenter;

import quadetra.ui.QuadeTraAdapter;

import utils.SizeFormatter;

/**
 * Lists the WhatsApp files of one media type, grouped by the month they were received; the files
 * checked are deleted with the clean button.
 */
@BindPresenter(WhatsAppCleanerJunkMessagePresenter.class)
public class WhatsAppCleanerJunkMessageActivity extends AppBaseActivity<CleanPresenter> implements BaseView {
    public static final Logger gDebug = Logger.forClass(WhatsAppCleanerJunkMessageActivity.class);
    public static final String EXTRA_MEDIA_TYPE = "media_type";
    /** The media folder of each type: 1 images, 2 videos, 3 voice notes, 4 audio, 5 documents. */
    public static final String[] MEDIA_FOLDERS = {null, "WhatsApp Images", "WhatsApp Video", "WhatsApp Voice Notes",
            "WhatsApp Audio", "WhatsApp Documents"};
    /**
     * Indexed by the same type number as MEDIA_FOLDERS; entry 0 is a placeholder, so the type
     * indexes both arrays directly.
     */
    public static final int[] MEDIA_TITLES = {0, R.string.whatsapp_images, R.string.whatsapp_videos,
            R.string.whatsapp_voice_notes, R.string.whatsapp_audio, R.string.whatsapp_documents};

    /**
     * Read from the Intent in onCreate; 5 (documents) when the extra is missing.
     */
    public int mediaType;
    public QuadeTraAdapter fileAdapter;
    /** Images and videos show in a grid of their own. */
    public boolean imageOrVideoMode;
    public ImageGridAdapter imageAdapter;
    /**
     * Bytes currently checked, written only by JunkItemListener.
     */
    public long selectedSize;
    public ThinkRecyclerView recyclerView;
    public Button cleanButton;

    /** Every file of the type under both places WhatsApp keeps its media, sub-folders included. */
    public static List<FileInfo> findFiles(int mediaType) {
        File storage = Environment.getExternalStorageDirectory();
        List<FileInfo> files = new ArrayList<>();
        // The same folder name is looked up under the Android/media app root and directly under
        // storage, and files from both go into one list.
        collect(new File(storage, "Android/media/com.whatsapp/WhatsApp/Media/" + MEDIA_FOLDERS[mediaType]), files);
        collect(new File(storage, "WhatsApp/Media/" + MEDIA_FOLDERS[mediaType]), files);
        return files;
    }

    private static void collect(File dir, List<FileInfo> files) {
        // listFiles returns null for a missing or unreadable folder, so an absent root adds
        // nothing.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else if (!child.getName().startsWith(".")) {
                files.add(new FileInfo(child));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_cleaner_junk_message);
        mediaType = getIntent().getIntExtra(EXTRA_MEDIA_TYPE, 5);
        // Only types 1 and 2 use the grid, three columns wide; every other type uses the grouped
        // list.
        imageOrVideoMode = mediaType == 1 || mediaType == 2;
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getConfigure().setTitle(MEDIA_TITLES[mediaType]).setBackClickListener(new DispatchClickListener(this, 0)).apply();
        recyclerView = findViewById(R.id.rv_files);
        recyclerView.setLayoutManager(imageOrVideoMode ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
        recyclerView.setEmptyView(findViewById(R.id.tv_empty));
        cleanButton = findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(new CleanMessagesClickListener(this));
        loadFiles();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The image viewer may have changed the grid's selection.
        if (imageAdapter != null) {
            // Rebinding refreshes each checkbox from the group, and onSelectionChanged recounts
            // the size for the button.
            imageAdapter.notifyDataSetChanged();
            imageAdapter.onSelectionChanged();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** Groups the files by month, newest first, and shows them with nothing checked. */
    public void loadFiles() {
        List<FileInfo> files = findFiles(mediaType);
        // Newest first. In list mode this order also puts the months newest first, since the
        // LinkedHashMap keeps each month in the order it is first seen.
        files.sort((a, b) -> Long.compare(b.time, a.time));
        if (imageOrVideoMode) {
            // The grid uses one untitled group over all files, so that group's selectedFiles is
            // the whole selection.
            imageAdapter = new ImageGridAdapter(this, new FileInfoGroup("", files));
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.onSelectionChanged();
            return;
        }
        // Keys are the month name and year in the device locale, so files from the same month
        // share one key and land in one group.
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        Map<String, List<FileInfo>> months = new LinkedHashMap<>();
        for (FileInfo file : files) {
            String month = monthFormat.format(new Date(file.time));
            List<FileInfo> monthFiles = months.get(month);
            if (monthFiles == null) {
                monthFiles = new ArrayList<>();
                months.put(month, monthFiles);
            }
            monthFiles.add(file);
        }
        List<FileInfoGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<FileInfo>> entry : months.entrySet()) {
            groups.add(new FileInfoGroup(entry.getKey(), entry.getValue()));
        }
        fileAdapter = new QuadeTraAdapter(groups, mediaType);
        JunkItemListener listener = new JunkItemListener(this);
        fileAdapter.listener = listener;
        recyclerView.setAdapter(fileAdapter);
        // The button starts from the adapter's totalSize rather than waiting for a first change.
        listener.onSelectedSizeChanged(fileAdapter.totalSize);
    }

    /** Asks before the checked files are cleaned; the count and size come in the arguments. */
    public static class ConfirmCleanFilesDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<WhatsAppCleanerJunkMessageActivity> {
        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            // Whoever creates the fragment must supply the arguments; a missing count or size
            // reads as 0.
            int count = getArguments().getInt("count");
            String size = SizeFormatter.formatSize(1, getArguments().getLong("size"));
            return new ThinkDialogFragment.Builder(getActivity()).setTitle(R.string.confirm)
                    .setMessage(getString(R.string.whatsapp_confirm_clean, count, size))
                    .setPositiveButton(R.string.clean, new ConfirmCleanDialogClickListener(this, 0))
                    .setNegativeButton(R.string.cancel, null).create();
        }
    }

    /** The images or videos as a grid of thumbnails: the box checks one, a tap on an image opens it. */
    public static final class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder>
            implements ThinkRecyclerView.EmptyStateAdapter {
        public final WhatsAppCleanerJunkMessageActivity activity;
        public final FileInfoGroup group;
        public final int mediaType;

        public ImageGridAdapter(WhatsAppCleanerJunkMessageActivity activity, FileInfoGroup group) {
            this.activity = activity;
            this.group = group;
            this.mediaType = activity.mediaType;
        }

        public java.util.HashSet<FileInfo> getSelectedItems() {
            // Returns a copy, so callers can change it without touching the group's selection;
            // entries for the same path collapse through FileInfo's equals and hashCode.
            return new java.util.HashSet<>(group.selectedFiles);
        }

        public void onSelectionChanged() {
            long size = 0;
            // Recounts from scratch on each change: checked files of 1000 and 2500 bytes give
            // 3500.
            for (FileInfo file : group.selectedFiles) {
                size += file.size;
            }
            // JunkItemListener holds only the activity, so a new one each time acts the same as a
            // kept one.
            new JunkItemListener(activity).onSelectedSizeChanged(size);
        }

        @Override
        public boolean isEmpty() {
            return group.files.isEmpty();
        }

        @Override
        public int getItemCount() {
            return group.files.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_whatsapp_image, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            FileInfo file = group.files.get(position);
            Glide.with(activity).load(new File(file.path)).into(holder.image);
            // The checkbox is set from the group on every bind, so a recycled holder never keeps
            // the previous file's tick.
            holder.checkBox.setChecked(group.selectedFiles.contains(file));
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final CheckBox checkBox;

            ViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.iv_image);
                checkBox = view.findViewById(R.id.cb_select);
                checkBox.setOnClickListener(v -> {
                    // The position is read at click time, so a recycled holder acts on the file it
                    // shows now.
                    FileInfo file = group.files.get(getBindingAdapterPosition());
                    // remove reports whether the file was there, so a checked file is unchecked
                    // and an unchecked one is added; each click flips it.
                    if (!group.selectedFiles.remove(file)) {
                        group.selectedFiles.add(file);
                    }
                    onSelectionChanged();
                });
                image.setOnClickListener(v -> {
                    // Only images open the viewer, and a tap on a video does nothing. The viewer
                    // gets this same group, so ticks made there land in this grid's selection.
                    if (mediaType == 1) {
                        WhatsAppCleanerImageViewActivity.start(activity, group, getBindingAdapterPosition());
                    }
                });
            }
        }
    }

    /** Keeps the clean button on the size checked. */
    public static final class JunkItemListener {
        public final WhatsAppCleanerJunkMessageActivity activity;

        public JunkItemListener(WhatsAppCleanerJunkMessageActivity activity) {
            this.activity = activity;
        }

        public void onSelectedSizeChanged(long size) {
            activity.selectedSize = size;
            // A total of zero disables the button, so clean can't be pressed with nothing checked;
            // the label shows the total as formatted by SizeFormatter.
            activity.cleanButton.setEnabled(size > 0);
            activity.cleanButton.setText(activity.getString(R.string.whatsapp_clean_size, SizeFormatter.formatSize(1, size)));
        }
    }
}
