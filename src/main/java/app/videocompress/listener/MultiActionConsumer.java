/*
 * Consumer whose action depends on type. Type 0 takes a FileItem and redraws the first
 * compress-list row whose entry has the same name. Any other value takes a link string, routes it
 * through DeepLinkRouter from the main activity and records an app-open analytics event.
 */
package app.videocompress.listener;

import analytics.AnalyticsTracker;
import app.core.JsonValueParser;
import app.launch.DeepLinkRouter;

import fancy.lib.main.ui.activity.BaseMainActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import listing.FileItem;
import listing.LabelPair;
import logging.Logger;
import collection.CollectionUtils2;

public final class MultiActionConsumer implements Consumer {
	public final int type;
	public final Object target;

	public MultiActionConsumer(Object target, int i) {
		this.type = i;
		this.target = target;
	}

	@Override
	public final void accept(Object obj) {
		int type = this.type;
		Object target = this.target;
		switch (type) {
			case 0:
				{
					VideoCompressMainActivity.CompressListAdapter compressListAdapter = (VideoCompressMainActivity.CompressListAdapter) target;
					FileItem fileItem = (FileItem) obj;
					androidx.recyclerview.widget.ListAdapter adapter = compressListAdapter.activity.adapter;
					List list = adapter.getCurrentList();
					// Stays -1 when the list is empty or no name matches, and then the adapter is
					// left untouched.
					int index = -1;
					if (CollectionUtils2.isNotEmpty(list)) {
						for (int i2 = 0; i2 < list.size(); i2++) {
							Object next = list.get(i2);
							if (next instanceof LabelPair.PairEntry) {
								LabelPair.PairEntry pairEntry = (LabelPair.PairEntry) next;
								Object name = fileItem.name;
								String otherName = pairEntry.item.name;
								// The search stops at the first equal name, and two null names
								// count as equal.
								if (Objects.equals(name, otherName)) {
									index = i2;
									break;
								}
							}
						}
					}
					if (index >= 0) {
						adapter.notifyItemChanged(index);
					}
					return;
				}
			default:
				{
					BaseMainActivity baseMainActivity = (BaseMainActivity) target;
					String link = (String) obj;
					Logger logger = BaseMainActivity.logger;
					DeepLinkRouter.route(link, baseMainActivity, null);
					// The event records deep_link as the source and the link itself as the
					// destination.
					AnalyticsTracker.getInstance().sendEvent("OTH_AppOpenTrack", JsonValueParser.pairsToMap("from", "deep_link", "to", link));
					return;
				}
		}
	}
}
