/*
 * Binds a list of browser tab items to grid cells in a RecyclerView, showing each tab's title, a
 * thumbnail, a favicon, a close button and a highlight on the tab whose id equals selectedTabId.
 * Both bind paths read the tabs list and selectedTabId at bind time. TabDiffCallback compares
 * snapshots of an old and a new list, together with the old and new selected ids. It yields an
 * integer payload so that the three-argument onBindViewHolder can refresh only the title text or
 * the background instead of redoing the whole cell. A full bind loads the thumbnail from an
 * in-memory bitmap when ThumbnailHolder refers to the same tab id, and otherwise from a per-tab
 * file.
 */
package app.browser.tabs;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.FavIconStore;
import app.core.ThumbnailHolder;

import cachekey.ModifiedTimeKey;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import presenter.TabMenuPresenter;
import app.file.FileNameUtils;
import transform.ThumbnailTransformation;

public final class BrowserTabsAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of BrowserTabItem; adapter positions index straight into it, so its order is the
     * on-screen order.
     */
    public final ArrayList tabs;
    public final WebBrowserManageTabActivity activity;

    public TabMenuPresenter menuPresenter;
    /**
     * Starts at -1, which highlights nothing unless some tab's id is -1.
     */
    public long selectedTabId = -1;

    public BrowserTabsAdapter(WebBrowserManageTabActivity activity) {
        this.activity = activity;
        this.tabs = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }


    @Override
    public final long getItemId(int i) {
        // Returns the tab's own id, the same value TabDiffCallback uses to decide that two entries
        // are the same tab.
        return ((BrowserTabItem) this.tabs.get(i)).id;
    }

    /**
     * Because the selected ids are part of the content, moving the selection marks both the
     * previously and the newly selected tab as changed, even when their titles and URLs are
     * identical.
     */
    public static final class TabDiffCallback extends DiffUtil.Callback {
        public final long newSelectedId;
        public final ArrayList newTabs;
        public final long oldSelectedId;
        public final ArrayList oldTabs;

        public TabDiffCallback(ArrayList oldList, ArrayList newList, long oldSelectedId, long newSelectedId) {
            // Shallow copies, so adding or removing entries in the adapter's list afterwards does
            // not change what is being compared.
            this.oldTabs = new ArrayList(oldList);
            this.newTabs = new ArrayList(newList);
            this.oldSelectedId = oldSelectedId;
            this.newSelectedId = newSelectedId;
        }

        @Override
        public final int getOldListSize() {
            return this.oldTabs.size();
        }

        @Override
        public final int getNewListSize() {
            return this.newTabs.size();
        }

        @Override
        public final boolean areItemsTheSame(int i, int i2) {
            // Identity is the id alone, so a tab that navigates to a new URL counts as the same
            // item with changed contents rather than a removal plus an insert.
            return ((BrowserTabItem) this.oldTabs.get(i)).id == ((BrowserTabItem) this.newTabs.get(i2)).id;
        }

        @Override
        public final boolean areContentsTheSame(int i, int i2) {
            BrowserTabItem browserTabItem = (BrowserTabItem) this.oldTabs.get(i);
            BrowserTabItem browserTabItem2 = (BrowserTabItem) this.newTabs.get(i2);
            // For example, if the old selected id is 5 and the new one is 7, tab 5 was selected
            // and now is not, so it differs even with an unchanged title and URL.
            return Objects.equals(browserTabItem.title, browserTabItem2.title) && Objects.equals(browserTabItem.url, browserTabItem2.url) && (browserTabItem.id == this.oldSelectedId) == (browserTabItem2.id == this.newSelectedId);
        }

        // Payload bits: 1 = title changed, 2 = url changed, 4 = selection changed
        @Override
        public final Object getChangePayload(int i, int i2) {
            // Worked case: same title, different URL, and the tab lost the selection gives 2 | 4 =
            // 6.
            BrowserTabItem browserTabItem = (BrowserTabItem) this.oldTabs.get(i);
            BrowserTabItem browserTabItem2 = (BrowserTabItem) this.newTabs.get(i2);
            int i3 = Objects.equals(browserTabItem.title, browserTabItem2.title) ? 0 : 1;
            if (!Objects.equals(browserTabItem.url, browserTabItem2.url)) {
                i3 |= 2;
            }
            if ((browserTabItem.id == this.oldSelectedId) != (browserTabItem2.id == this.newSelectedId)) {
                i3 |= 4;
            }
            // Returning null rather than 0 means no payload is queued, so the position gets an
            // empty payload list and a full bind.
            if (i3 != 0) {
                return Integer.valueOf(i3);
            }
            return null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TabViewHolder tabViewHolder = (TabViewHolder) viewHolder;
        BrowserTabItem browserTabItem = (BrowserTabItem) this.tabs.get(i);
        // A null entry returns early, leaving the recycled cell showing whatever it displayed
        // last.
        if (browserTabItem == null) {
            return;
        }
        TextView textView = tabViewHolder.titleView;
        ImageView imageView = tabViewHolder.closeButton;
        ImageView thumbnailView = tabViewHolder.thumbnailView;
        ImageView favIconView = tabViewHolder.favIcon;
        WebBrowserManageTabActivity activity = this.activity;
        textView.setText(browserTabItem.getDisplayTitle(activity));
        // ThumbnailHolder carries one bitmap for one tab id; only the matching tab uses it, and
        // every other tab falls back to its saved file.
        Bitmap bitmapForCache = ThumbnailHolder.tabId == browserTabItem.id ? ThumbnailHolder.bitmap : null;

        Priority priority = Priority.HIGH;
        if (bitmapForCache != null) {
            Glide.with(activity).load(bitmapForCache).transform(new ThumbnailTransformation()).priority(priority).into(thumbnailView);
        } else {
            File file = FileNameUtils.getThumbnailFile(thumbnailView.getContext(), browserTabItem.id);
            // The file's last-modified time is part of the Glide cache key, so a rewritten
            // thumbnail at the same path is loaded again instead of being served from cache.
            Glide.with(activity).load(file).transform(new ThumbnailTransformation()).signature(new ModifiedTimeKey(file.lastModified())).placeholder(R.drawable.ic_browser_no_tab_thumbnail).priority(priority).into(thumbnailView);
        }
        // Listeners are set on every full bind because a recycled holder would otherwise act on
        // the tab it showed before.
        tabViewHolder.itemView.setOnClickListener(new TabItemClickListener(this, browserTabItem));
        imageView.setOnClickListener(new TabCloseClickListener(this, browserTabItem));
        imageView.setImageResource(R.drawable.ic_vector_browser_tab_close);
        if (this.selectedTabId == browserTabItem.id) {
            tabViewHolder.itemView.setBackgroundResource(R.drawable.bg_shape_browser_tab_h);
        } else {
            // The background is cleared explicitly because a recycled cell may still carry the
            // highlight of a previously selected tab.
            tabViewHolder.itemView.setBackground(null);
        }
        FavIconStore favIconStore = FavIconStore.getInstance();
        String str = browserTabItem.url;
        favIconStore.getClass();
        // When this is null the default icon is still loaded through Glide, which replaces any
        // earlier favicon request on this recycled ImageView.
        File favIconFile = FavIconStore.getFavIconFile(activity, str);
        if (favIconFile != null) {
            Glide.with(favIconView.getContext()).load(favIconFile).signature(new ModifiedTimeKey(favIconFile.lastModified())).placeholder(R.drawable.ic_vector_browser_fav_default).into(favIconView);
        } else {
            Glide.with(favIconView.getContext()).load(R.drawable.ic_vector_browser_fav_default).into(favIconView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TabViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item_web_browser_tab, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        TabViewHolder tabViewHolder = (TabViewHolder) viewHolder;
        // An empty payload list means a full rebind; RecyclerView.Adapter's default three-argument
        // version forwards to the two-argument onBindViewHolder above.
        if (list.isEmpty()) {
            super.onBindViewHolder(tabViewHolder, i, list);
            return;
        }
        BrowserTabItem browserTabItem = (BrowserTabItem) this.tabs.get(i);
        if (browserTabItem != null) {
            // Several payloads can be queued for one position before it is bound, so they are
            // OR-ed together; for example, [1, 4] becomes 5, which updates both the text and the
            // background.
            Iterator it = list.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                i2 |= ((Integer) it.next()).intValue();
            }
            // A URL change alone also resets the text. The thumbnail and favicon are not reloaded
            // on this path.
            if ((i2 & 1) != 0 || (i2 & 2) != 0) {
                tabViewHolder.titleView.setText(browserTabItem.getDisplayTitle(this.activity));
            }
            if ((i2 & 4) != 0) {
                if (this.selectedTabId == browserTabItem.id) {
                    tabViewHolder.itemView.setBackgroundResource(R.drawable.bg_shape_browser_tab_h);
                } else {
                    tabViewHolder.itemView.setBackground(null);
                }
            }
        }
    }

    /**
     * Looks up the four child views once per inflated cell, so that binds reuse them without
     * repeated findViewById calls.
     */
    public static final class TabViewHolder extends RecyclerView.ViewHolder {
        public final ImageView closeButton;
        public final ImageView favIcon;
        public final TextView titleView;
        public final ImageView thumbnailView;

        public TabViewHolder(View view) {
            super(view);
            this.favIcon = (ImageView) view.findViewById(R.id.iv_fav_icon);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.closeButton = (ImageView) view.findViewById(com.ironsource.adqualitysdk.sdk.R.id.iv_close);
            this.thumbnailView = (ImageView) view.findViewById(R.id.iv_thumbnail);
        }
    }
}
