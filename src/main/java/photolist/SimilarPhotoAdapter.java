/*
 * Shows groups of similar photos as one flat list and tracks which photos are marked for removal.
 * Each group takes one header row followed by one row per photo, and positionOf turns a flat row
 * number into a group index and a photo index. The marks live in each group's selectedPhotos set.
 * setGroups, selectAll and a checkbox tap all change the marks and then call recount. recount
 * totals the marked photos' count and byte size and passes them to the listener.
 */
package photolist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photomodel.SimilarPhotoGroup;

import utils.SizeFormatter;

/**
 * The groups of similar photos: a header row for each group, then a row for each photo with a
 * box that marks it for removal. selectedCount and selectedSize follow the marks.
 */
public final class SimilarPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told after the marks change. */
    public interface SelectionListener {
        /**
         * count is the number of marked photos across all groups; size is the sum of their file
         * lengths in bytes.
         */
        void onSelectionChanged(int count, long size);
    }

    public final List<SimilarPhotoGroup> groups = new ArrayList<>();
    /**
     * Both totals are only refreshed by recount, so set them through it rather than directly.
     */
    public int selectedCount;
    public long selectedSize;
    public SelectionListener listener;

    /**
     * The list is copied into groups, so later changes to newGroups are not seen by the adapter.
     */
    public void setGroups(List<SimilarPhotoGroup> newGroups) {
        groups.clear();
        groups.addAll(newGroups);
        notifyDataSetChanged();
        // Any marks the new groups already carry are counted, and the listener hears the new
        // totals.
        recount();
    }

    public Object getGroup(int index) {
        return groups.get(index);
    }

    /** Marks every photo but the first of each group, so one of each stays. */
    public void selectAll() {
        for (SimilarPhotoGroup group : groups) {
            group.selectedPhotos.clear();
            // Clearing first makes the result the same whatever was marked before. A group with no
            // photos makes subList(1, 0) throw, so every group needs at least one photo here.
            group.selectedPhotos.addAll(group.photos.subList(1, group.photos.size()));
        }
        notifyDataSetChanged();
        recount();
    }

    /**
     * Rebuilds both totals from scratch rather than adjusting them, so they stay right after any
     * kind of change to the marks.
     */
    public void recount() {
        selectedCount = 0;
        selectedSize = 0;
        for (SimilarPhotoGroup group : groups) {
            for (File photo : group.selectedPhotos) {
                selectedCount++;
                // File.length() is 0 for a file that no longer exists, so a vanished photo adds to
                // the count but not to the size.
                selectedSize += photo.length();
            }
        }
        onSelectionChanged();
    }

    public void onSelectionChanged() {
        if (listener != null) {
            listener.onSelectionChanged(selectedCount, selectedSize);
        }
    }

    /** The group and the photo (-1 for the header) of a row. */
    private int[] positionOf(int position) {
        // Each group takes photos.size() + 1 rows. For groups of 3 and 2 photos (4 and 3 rows),
        // row 5 is not below 4, so it becomes 1, which is below 3, giving {1, 0}: the second
        // group's first photo.
        for (int i = 0; i < groups.size(); i++) {
            int rows = groups.get(i).photos.size() + 1;
            if (position < rows) {
                return new int[]{i, position - 1};
            }
            position -= rows;
        }
        // A row at or past getItemCount() falls through every group and ends here.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (SimilarPhotoGroup group : groups) {
            count += group.photos.size() + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is a header and type 1 is a photo; onCreateViewHolder relies on these
        // values.
        return positionOf(position)[1] < 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            // RecyclerView.ViewHolder is abstract, so the header gets an empty anonymous subclass.
            return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }
        return new PhotoViewHolder(inflater.inflate(R.layout.list_item_similar_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] pos = positionOf(position);
        SimilarPhotoGroup group = groups.get(pos[0]);
        if (pos[1] < 0) {
            ((TextView) holder.itemView).setText(holder.itemView.getContext().getString(R.string.similar_photo_group, group.photos.size()));
            return;
        }
        File photo = group.photos.get(pos[1]);
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        Glide.with(holder.itemView.getContext()).load(photo).into(photoHolder.image);
        photoHolder.size.setText(SizeFormatter.formatSize(1, photo.length()));
        // The checkbox reflects the group's set on every bind because rows are recycled.
        photoHolder.checkBox.setChecked(group.selectedPhotos.contains(photo));
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView size;
        public final CheckBox checkBox;

        PhotoViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
            size = view.findViewById(R.id.tv_size);
            checkBox = view.findViewById(R.id.cb_select);
            // A click listener is used rather than a checked-change one, so setChecked during
            // binding does not toggle the mark.
            checkBox.setOnClickListener(v -> {
                // The row is resolved when the tap happens, so it stays correct if rows have moved
                // since binding.
                int[] pos = positionOf(getBindingAdapterPosition());
                SimilarPhotoGroup group = groups.get(pos[0]);
                File photo = group.photos.get(pos[1]);
                // Set.remove returns false when the photo was not marked, so one tap toggles the
                // mark either way.
                if (!group.selectedPhotos.remove(photo)) {
                    group.selectedPhotos.add(photo);
                }
                recount();
            });
        }
    }
}
