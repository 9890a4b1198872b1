/*
 * Recycler adapter for the album picker: each row binds one AlbumInfo from list, showing its
 * cover, name and item count, and is marked selected when its cover equals selectedCover. A row
 * tap passes that album to listener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fancyclean.security.battery.phonemaster.R;

import jalrivia.ui.AlbumSelectListener;

import java.util.List;

import model.AlbumInfo;
import model.MediaItem;

/** Rows of the album sheet: cover, name and count; the row whose cover is selectedCover is marked. */
public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.ViewHolder> {
    /**
     * Raw list; every element is cast to AlbumInfo at bind time, so an element of any other type
     * fails there.
     */
    public final List list;
    public final MediaItem selectedCover;
    public AlbumSelectListener listener;

    public AlbumListAdapter(List list, MediaItem selectedCover) {
        this.list = list;
        this.selectedCover = selectedCover;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_photo_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AlbumInfo album = (AlbumInfo) list.get(position);
        holder.nameView.setText(album.name);
        // Converted to a string because setText with an int would treat it as a resource id.
        holder.countView.setText(String.valueOf(album.count));
        // An album without a cover is never marked selected, and its cover image is not loaded.
        holder.itemView.setSelected(album.cover != null && album.cover.equals(selectedCover));
        if (album.cover != null) {
            Glide.with(holder.coverView.getContext()).load(album.cover.path).into(holder.coverView);
        }
        // Reset on every bind so a recycled row reports the album it now shows; with no listener
        // the tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlbumSelected(album);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverView;
        public final TextView nameView;
        public final TextView countView;

        public ViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            countView = itemView.findViewById(R.id.tv_count);
        }
    }
}
