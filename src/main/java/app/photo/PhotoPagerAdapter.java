/*
 * Drives the photo pager from the owning fragment's data source, which it reads on every call.
 * Each page inflates the page layout and wraps it in the fragment's inner view holder, and binding
 * a position hands that holder's PhotoView to the source to fill.
 */
package app.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fancyclean.security.battery.phonemaster.R;

public final class PhotoPagerAdapter extends RecyclerView.Adapter<PhotoViewFragment.PhotoViewHolder> {
    public final PhotoViewFragment fragment;

    public PhotoPagerAdapter(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return fragment.dataSource.getCount();
    }

    @NonNull
    @Override
    public final PhotoViewFragment.PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_photo_view, parent, false);
        // The qualified fragment.new form is required because PhotoViewHolder is an inner class,
        // and its outer field is how the scale listener reaches this fragment.
        return fragment.new PhotoViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull PhotoViewFragment.PhotoViewHolder viewHolder, int position) {
        // The source loads the photo for this position into the reused PhotoView, replacing
        // whatever an earlier position left there.
        fragment.dataSource.bindPhoto(viewHolder.photoView, position);
    }
}
