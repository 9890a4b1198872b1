/*
 * Shows a details overlay for the image currently displayed in the viewer. It builds label/value
 * pairs for name, path, size and capture time, and inflates an overlay layout. The overlay's list
 * shows the pairs through the activity's DetailInfoAdapter, and the overlay is added on top of the
 * window content. The overlay is kept in detailInfoView, and touching it or its list calls
 * hideDetailInfo.
 */
package b10;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

import fancyclean.security.battery.phonemaster.R;

import utils.SizeFormatter;

import java.util.ArrayList;

public final class PhotoDetailClickListener implements TitleBar.OnButtonClickListener {
  public final WhatsAppCleanerImageViewActivity activity;

  public PhotoDetailClickListener(WhatsAppCleanerImageViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void b(View view) {
    ArrayList list = new ArrayList();
    list.add(new Pair(activity.getString(R.string.detail_name), activity.currentFile.name));
    list.add(new Pair(activity.getString(R.string.detail_path), activity.currentFile.path));
    list.add(new Pair(activity.getString(R.string.detail_file_size), SizeFormatter.format(1, activity.currentFile.size)));

    // time is read as epoch milliseconds and formatted for the device locale, showing date, year
    // and time.
    String dateStr = DateUtils.formatDateTime(activity, activity.currentFile.time, DateUtils.FORMAT_SHOW_DATE
            | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    list.add(new Pair(activity.getString(R.string.detail_taken_time), dateStr));

    ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
    HideInfoTouchListener onTouchListener = new HideInfoTouchListener(activity);
    ViewGroup layout = (ViewGroup) View.inflate(activity, R.layout.view_layer_photo_detail_info, null);
    // The same listener goes on both the layout and its ListView, so a touch on either one
    // dismisses the overlay.
    layout.setOnTouchListener(onTouchListener);
    ListView listView = (ListView) layout.findViewById(R.id.lv_infos);
    listView.setOnTouchListener(onTouchListener);
    WhatsAppCleanerImageViewActivity.DetailInfoAdapter detailInfoAdapter = new
            WhatsAppCleanerImageViewActivity.DetailInfoAdapter();
    Context applicationContext = activity.getApplicationContext();
    detailInfoAdapter.items = list;
    detailInfoAdapter.layoutRes = R.layout.list_item_photo_detail_info;
    // The adapter gets its row inflater from the application context rather than from the
    // activity.
    detailInfoAdapter.inflater = (LayoutInflater) applicationContext.getSystemService(Context
            .LAYOUT_INFLATER_SERVICE);
    listView.setAdapter(detailInfoAdapter);
    // The reference is stored before attaching; if no content view is found, the layout is kept
    // but never added.
    activity.detailInfoView = layout;
    if (contentView != null) {
      contentView.addView(layout);
    }
  }
}
