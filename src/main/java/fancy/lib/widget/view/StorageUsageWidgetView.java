package fancy.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fancyclean.security.battery.phonemaster.R;

import java.util.Locale;

/**
 * The widget screen's preview of the storage-usage widget: the used/total text, and the usage bar,
 * which is laid out off screen in contentView and shown as a picture in imageView.
 */
public class StorageUsageWidgetView extends FrameLayout {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};
    public final View contentView;
    public final ImageView imageView;
    public final TextView textView;

    public StorageUsageWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_storage_usage_widget, this);
        imageView = findViewById(R.id.iv_storage_usage);
        textView = findViewById(R.id.tv_storage_usage);
        contentView = inflater.inflate(R.layout.widget_storage_usage_bar, null);
    }

    /** The size in bytes as its number (one decimal) and its unit, e.g. ("48.0", "GB"). */
    public static Pair<String, String> splitFormattedSize(long bytes) {
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new Pair<>(String.format(Locale.getDefault(), "%.1f", value), UNITS[unit]);
    }

    public static String formatSize(long bytes) {
        Pair<String, String> pair = splitFormattedSize(bytes);
        return pair.first + pair.second;
    }
}
