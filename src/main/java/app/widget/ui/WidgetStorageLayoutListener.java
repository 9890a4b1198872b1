/*
 * Renders the storage usage widget preview once, after the activity's root view has been laid out.
 * It fills the widget's progress bar from the used percent, using red, orange and green drawables.
 * It forces the content view to the image view's measured size, lays it out, and builds its
 * drawing cache. It then writes a styled used/total label and copies the cached drawing into the
 * image view. Last, it posts a ShowStorageWidgetPreviewStep on the widget container.
 */
package app.widget.ui;

import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.applovin.impl.adview.ShowStorageWidgetPreviewStep;

import androidx.core.content.ContextCompat;

import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.widget.view.StorageUsageWidgetView;
import fancy.lib.widget.view.WidgetHorizontalProgressBar;

import fancyclean.security.battery.phonemaster.R;

import theme.ThemeHelper;

import span.SpanBuilder;

public final class WidgetStorageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WidgetFunctionActivity activity;

    public WidgetStorageLayoutListener(WidgetFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        final WidgetFunctionActivity widgetFunctionActivity = this.activity;
        // Removing the listener first makes this body run on a single layout pass; by then the
        // image view has measured sizes to copy.
        widgetFunctionActivity.layoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        final StorageUsageWidgetView storageView = widgetFunctionActivity.storageWidgetView;
        final View contentView = storageView.contentView;
        ((WidgetHorizontalProgressBar) contentView.findViewById(com.ironsource.adqualitysdk.sdk.R.id.progressBar)).update(ThemeHelper.getUsedPercent(), ContextCompat.getDrawable(storageView.getContext(), R.drawable.widget_progress_bar_red), ContextCompat.getDrawable(storageView.getContext(), R.drawable.widget_progress_bar_orange), ContextCompat.getDrawable(storageView.getContext(), R.drawable.keep_widget_progress_bar_green));
        final ImageView imageView = storageView.imageView;
        // 1073741824 is MeasureSpec.EXACTLY (1 << 30), so the content is forced to exactly the
        // image view's measured width and height.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(imageView.getMeasuredWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(imageView.getMeasuredHeight(), 1073741824));
        // Lays the content out at the origin so that the drawing cache built next has content to
        // capture.
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        contentView.buildDrawingCache();
        // The formatter returns the used size in two parts, which are joined below.
        final Pair<String, String> sizePair = StorageUsageWidgetView.splitFormattedSize(ThemeHelper.getUsed());
        final StringBuilder sb = new StringBuilder();
        sb.append(sizePair.first);
        sb.append(sizePair.second);
        final String string = sb.toString();
        final String totalSize = StorageUsageWidgetView.formatSize(ThemeHelper.getTotal());
        // Each append is followed by its own size, weight and color settings: the used size is 16,
        // bold and in the main text color, and the total is 12 and gray. create() then applies the
        // styled text to the view.
        final SpanBuilder span = SpanBuilder.with(storageView.textView);
        span.append(string);
        span.setFontSize(16);
        span.bold = true;
        span.foregroundColor = ContextCompat.getColor(storageView.getContext(), R.color.widget_text_main);
        span.append("/" + totalSize);
        span.setFontSize(12);
        span.foregroundColor = Color.parseColor("#76767A");
        span.create();
        // Copies the content view's drawing cache into the image view as its bitmap.
        imageView.setImageBitmap(contentView.getDrawingCache());
        // Posting runs the step in a later message on the main thread, after this layout callback
        // returns.
        widgetFunctionActivity.widgetContainer.post(new ShowStorageWidgetPreviewStep(this, 2));
    }
}
