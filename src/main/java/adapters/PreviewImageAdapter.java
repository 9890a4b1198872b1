/*
 * Builds each thumbnail as a bare ImageView, 56 dp square and center-cropped, and loads the
 * photo's path with Glide. images is filled by the owner, which has to notify the adapter itself.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import model.MediaItem;

import utils.DensityUtils;

/** The photo compress preview's strip: one thumbnail per chosen photo; a tap goes to the listener. */
public final class PreviewImageAdapter extends RecyclerView.Adapter<PreviewImageAdapter.ImageHolder> {
    public interface Listener {
        void onItemClicked(int position);
    }

    public final ArrayList images = new ArrayList();
    public Listener listener;

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // dpToPx turns 56 dp into pixels, so the thumbnail keeps its size across screen densities.
        int size = DensityUtils.dpToPx(56f);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        MediaItem item = (MediaItem) images.get(position);
        Glide.with(holder.imageView.getContext()).load(item.path).centerCrop().into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            // The position is read when clicked rather than the bound one, so after items shift
            // the listener gets the current index. NO_POSITION (-1), for a row being removed, is
            // ignored.
            int current = holder.getBindingAdapterPosition();
            if (listener != null && current >= 0) {
                listener.onItemClicked(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            // The item view is the ImageView itself, since onCreateViewHolder builds nothing
            // around it.
            imageView = (ImageView) itemView;
        }
    }
}
