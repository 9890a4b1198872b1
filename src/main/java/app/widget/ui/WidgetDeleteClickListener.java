/*
 * Click handler whose behavior is chosen by type. Type 0 runs a DeleteClickWidgetGuideStep, built
 * with the value 2, on the widget function activity. Any other type treats the target as a child
 * row holder in a ScreenshotGroupAdapter and opens the preview for the tapped screenshot. That
 * path maps the row's adapter position to a group and child index, then passes the screenshot's
 * index in the adapter's flat screenshot list to the previewer.
 */
package app.widget.ui;

import adapter.ScreenshotGroupAdapter;

import android.view.View;

import com.applovin.impl.DeleteClickWidgetGuideStep;

import fancy.lib.screenshotclean.model.Screenshot;
import fancy.lib.widget.activity.WidgetFunctionActivity;

import grouplist.GroupedListAdapter;

import model.ScreenshotGroup;

import preview.ScreenshotPreviewer;

public final class WidgetDeleteClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public WidgetDeleteClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                WidgetFunctionActivity activity = (WidgetFunctionActivity) target;
                int i = WidgetFunctionActivity.sFlag;
                activity.runAction(new DeleteClickWidgetGuideStep(activity, 2));
                return;
            }
            default: {
                ScreenshotGroupAdapter.ChildViewHolder holder = (ScreenshotGroupAdapter.ChildViewHolder) target;
                ScreenshotGroupAdapter b = holder.this$0;
                int childPos = holder.getBindingAdapterPosition();
                // A header row takes position 0, so one is subtracted before resolving. For
                // example, with a header, binding position 5 is resolved as 4 across the groups.
                GroupedListAdapter.ItemPosition itemPosition = GroupedListAdapter.Positions.resolve(childPos - (b.hasHeader() ? 1 : 0), b.groups);
                ScreenshotGroup itemGroup = (ScreenshotGroup) b.getGroup(itemPosition.groupIndex);
                // A missing group, a missing screenshot or no listener leaves the click with no
                // effect.
                if (itemGroup != null ) {
                    Screenshot screenshot = itemGroup.getScreenshot(itemPosition.childIndex);
                    if (screenshot != null) {
                        ScreenshotGroupAdapter.OnScreenshotClickListener listener = b.listener;
                        if (listener != null) {
                            // The previewer gets the index in the adapter's whole screenshots
                            // list, not the child index within the group.
                            int j = b.screenshots.indexOf(screenshot);
                            ScreenshotPreviewer.openPreview(listener.this$0, j, null);
                        }
                    }
                }
                return;
            }
        }
    }
}
