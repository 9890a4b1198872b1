/*
 * Recycler adapter for the notification cleaner's list. Rows come from items, shifted down by one
 * when showOpenSuccess adds a banner row at position 0; getItem maps positions back and builds
 * that banner on demand. Taps and swipes go to listener, whose defaults open a detail sheet, or on
 * swipe either open the banner or delete the notification through the presenter. remove drops a
 * row locally: the banner by turning showOpenSuccess off, others by taking them out of items.
 */
package adapters;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fancy.lib.notificationclean.model.JunkNotificationInfo;
import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

/**
 * The notification cleaner's kept notifications, one row each; with showOpenSuccess an extra first
 * row (interceptType -1) tells that the cleaner is on.
 */
public class JunkNotificationAdapter extends RecyclerView.Adapter<JunkNotificationAdapter.NotificationViewHolder> {
    /** What a row does; the defaults are the screen's behaviour. */
    public interface Listener {
        /** A tapped row opens its details in a bottom sheet. */
        default void onItemClicked(NotificationCleanMainActivity activity, JunkNotificationInfo info) {
            // The info travels as a parcelable argument under notification_info, so the sheet can
            // be rebuilt from its arguments.
            NotificationCleanMainActivity.NotificationDetailSheet sheet = new NotificationCleanMainActivity.NotificationDetailSheet();
            Bundle arguments = new Bundle();
            arguments.putParcelable("notification_info", info);
            sheet.setArguments(arguments);
            sheet.show(activity.getSupportFragmentManager(), "NotificationDetailSheet");
        }

        /** A row swiped away leaves the list and the store. */
        default void onItemSwiped(NotificationCleanMainActivity activity, JunkNotificationInfo info) {
            // interceptType -1 marks the banner row built by getItem; it has no stored entry, so
            // it is opened instead of deleted.
            if (info.interceptType == -1) {
                activity.openNotification(info);
            } else {
                activity.presenterDelegate.getPresenter().deleteJunkNotification(info);
            }
        }
    }

    public final NotificationCleanMainActivity activity;
    public Listener listener;
    public ArrayList<JunkNotificationInfo> items;
    /**
     * Changed only through setShowOpenSuccess, so every change redraws the list.
     */
    private boolean showOpenSuccess;

    public JunkNotificationAdapter(NotificationCleanMainActivity activity) {
        this.activity = activity;
    }

    public void setShowOpenSuccess(boolean show) {
        // An unchanged value skips the full redraw.
        if (showOpenSuccess != show) {
            showOpenSuccess = show;
            notifyDataSetChanged();
        }
    }

    public JunkNotificationInfo getItem(int position) {
        if (showOpenSuccess) {
            if (position == 0) {
                // A fresh object on each call, carrying this app's own package name so the row
                // shows this app's icon, and the current time.
                JunkNotificationInfo row = new JunkNotificationInfo(activity.getPackageName());
                row.interceptType = -1;
                row.title = activity.getString(R.string.title_notification_clean);
                row.content = activity.getString(R.string.desc_noti_title);
                row.timestamp = System.currentTimeMillis();
                return row;
            }
            // With the banner on, stored rows sit one further down: position 3 reads items.get(2).
            position--;
        }
        return items.get(position);
    }

    /** Drops a row after it was opened, deleted or swiped away. */
    public void remove(JunkNotificationInfo info) {
        if (info.interceptType == -1) {
            setShowOpenSuccess(false);
        } else if (items != null && items.remove(info)) {
            notifyDataSetChanged();
        }
    }

    public void onItemSwiped(int position) {
        JunkNotificationInfo info = getItem(position);
        // The row is dropped before the listener runs, so the list no longer shows it when the
        // swipe is handled.
        remove(info);
        if (listener != null) {
            listener.onItemSwiped(activity, info);
        }
    }

    @Override
    public int getItemCount() {
        // Null items count as empty, so with the banner on the list holds just that one row.
        int count = items == null ? 0 : items.size();
        return showOpenSuccess ? count + 1 : count;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_junk_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        JunkNotificationInfo info = getItem(position);
        holder.title.setText(info.title);
        holder.content.setText(info.content);
        try {
            holder.icon.setImageDrawable(activity.getPackageManager().getApplicationIcon(info.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package clears the icon so a recycled row doesn't keep another
            // notification's icon.
            holder.icon.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(activity, info);
            }
        });
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView content;

        public NotificationViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tv_title);
            content = view.findViewById(R.id.tv_content);
        }
    }
}
