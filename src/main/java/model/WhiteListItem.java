/*
 * Wraps an SSID so that items compare and hash by SSID, null included, and gives RecyclerView's
 * DiffUtil a callback built on that equality.
 */
package model;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * A network the user trusts, by SSID.
 */
public class WhiteListItem {
    public final String ssid;

    public WhiteListItem(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WhiteListItem && Objects.equals(ssid, ((WhiteListItem) o).ssid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(ssid);
    }

    /**
     * Both checks use the same test because the SSID is the only state, so a changed SSID shows up
     * as one removal plus one insertion.
     */
    public static class DiffCallback extends DiffUtil.ItemCallback<WhiteListItem> {
        @Override
        public boolean areItemsTheSame(WhiteListItem oldItem, WhiteListItem newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(WhiteListItem oldItem, WhiteListItem newItem) {
            return oldItem.equals(newItem);
        }
    }
}
