/*
 * Shows photo sections as a grouped grid and keeps a multi-select over them. Selection lives in
 * each section's selectedPhotos. setData, selectAll and the two kinds of check box change it,
 * refresh rows, and only then call updateSelection, so a listener reading getSelectedPhotos or
 * isAllSelected sees the new state. Rows map back to a section and a photo index through
 * PositionHelper.getPosition over groups. TYPE_HEADER rows get the header layout and every other
 * row gets a photo cell.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import b10.MainMenuClickListener;

import com.bumptech.glide.Glide;

import fancyclean.security.battery.phonemaster.R;

import handlers.TabMenuPresenter;

import java.util.ArrayList;
import java.util.List;

import model.MediaItem;
import model.PhotoSection;

import recycler.GroupedAdapter;

/**
 * The gallery grid: a header per section (title, select-the-section box) and its photos (tap
 * opens the viewer, the box selects). photos is the flat list of all photos, without headers.
 */
public class PhotoGalleryAdapter extends GroupedAdapter<PhotoSection> {
    public TabMenuPresenter listener;
    public final ArrayList photos = new ArrayList();

    public void setData(ArrayList sections) {
        // groups gets its own list, so later changes to the caller's list don't alter the grid.
        // photos is then rebuilt from it in section order.
        groups = new ArrayList<PhotoSection>(sections);
        photos.clear();
        for (PhotoSection section : groups) {
            photos.addAll(section.photos);
        }
        notifyDataSetChanged();
        updateSelection();
    }

    /** Selected photos in grid order. */
    public List<MediaItem> getSelectedPhotos() {
        ArrayList<MediaItem> selected = new ArrayList<>();
        // Walks the sections and their photos rather than the selection sets, so the result
        // follows grid order and leaves out any selected item no longer in its section's photos.
        for (PhotoSection section : groups) {
            for (MediaItem item : section.photos) {
                if (section.selectedPhotos.contains(item)) {
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    public boolean isAllSelected() {
        // An empty gallery is never all selected. Otherwise the counts are compared, e.g. 3
        // selected of 3 photos gives true.
        return !photos.isEmpty() && getSelectedPhotos().size() == photos.size();
    }

    public void selectAll(boolean selected) {
        for (PhotoSection section : groups) {
            selectSection(section, selected);
        }
        notifyDataSetChanged();
        updateSelection();
    }

    static void selectSection(PhotoSection section, boolean selected) {
        if (selected) {
            section.selectedPhotos.addAll(section.photos);
        } else {
            section.selectedPhotos.clear();
        }
    }

    /** Tells the listener that the selection changed. */
    public void updateSelection() {
        if (listener != null) {
            listener.onSelectionChanged(this);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.list_item_photo_gallery_header, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.list_item_photo_gallery_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Position pos = PositionHelper.getPosition(position, groups);
        PhotoSection section = getGroup(pos.group);
        // A position that maps to no section binds nothing.
        if (section == null) {
            return;
        }
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.titleView.setText(section.title);
            // Counts are compared, so a section with no photos shows its box checked.
            header.checkBox.setChecked(section.selectedPhotos.size() == section.photos.size());
            return;
        }
        ViewHolder photoHolder = (ViewHolder) holder;
        MediaItem item = section.getPhoto(pos.child);
        photoHolder.checkBox.setChecked(section.selectedPhotos.contains(item));
        // Glide loads the photo's path into the cell, replacing whatever the recycled view was
        // loading before.
        Glide.with(photoHolder.imageView.getContext()).load(item.path).into(photoHolder.imageView);
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final CheckBox checkBox;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            checkBox = itemView.findViewById(R.id.cb_select);
            // The click has already toggled the box, so isChecked is the new state. Every row is
            // refreshed because every photo cell in the section changes.
            checkBox.setOnClickListener(v -> {
                // The position is read at click time, since the holder may have moved since it was
                // bound.
                PhotoSection section = getGroup(PositionHelper.getPosition(getBindingAdapterPosition(), groups).group);
                if (section != null) {
                    selectSection(section, checkBox.isChecked());
                    notifyDataSetChanged();
                    updateSelection();
                }
            });
        }
    }

    /** A photo cell; a tap opens it in the viewer (MainMenuClickListener's photo branch). */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final PhotoGalleryAdapter adapter = PhotoGalleryAdapter.this;
        public final ImageView imageView;
        public final CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_photo);
            checkBox = itemView.findViewById(R.id.cb_select);
            itemView.setOnClickListener(new MainMenuClickListener(this, 2));
            checkBox.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                Position pos = PositionHelper.getPosition(position, groups);
                PhotoSection section = getGroup(pos.group);
                // A stale position that maps to no section or photo ends the click without
                // touching the selection.
                MediaItem item = section == null ? null : section.getPhoto(pos.child);
                if (item == null) {
                    return;
                }
                if (checkBox.isChecked()) {
                    section.selectedPhotos.add(item);
                } else {
                    section.selectedPhotos.remove(item);
                }
                // Only the header row needs refreshing, since this cell's box already shows the
                // click. With 0-based child indexes following the header, child 2 at row 7 gives 7
                // - 2 - 1 = 4, the section's header, so its select-all box follows.
                notifyItemChanged(position - pos.child - 1, 1);
                updateSelection();
            });
        }
    }
}
