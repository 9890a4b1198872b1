/*
 * Click handler with three actions, chosen by kind. Kind 0 passes an om_2 target and the view to
 * nm_2.a. Kind 1 sets an AppCompatSeekBar to progress 100. Any other kind toggles selection of the
 * item bound to a view holder and tells the holder's listener the outcome.
 */
package ads.internal;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.inmobi.media.nm_2;
import com.inmobi.media.om_2;

import selection.ItemSelector;

import viewholder.ItemViewHolder;

public final class SeekBarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SeekBarClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                nm_2.a((om_2) this.target, view);
                return;
            case 1:
                ((AppCompatSeekBar) this.target).setProgress(100);
                return;
            default:
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.target;
                ItemSelector itemSelector = itemViewHolder.itemSelector;
                int position = itemViewHolder.getItemPosition();
                // A position of -1 means there is no item to act on, and the click is ignored.
                if (position != -1) {
                    // The return value of toggleSelection picks the callback: true leads to
                    // onItemSelected, false to onItemDeselected. For example, a click at position
                    // 2 that makes toggleSelection return true fires onItemSelected once.
                    if (itemSelector.toggleSelection(itemSelector.getItem(position))) {
                        itemViewHolder.listener.onItemSelected();
                        return;
                    } else {
                        itemViewHolder.listener.onItemDeselected();
                        return;
                    }
                }
                return;
        }
    }
}
