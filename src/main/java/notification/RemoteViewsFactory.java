package notification;

import android.widget.RemoteViews;

import fancyclean.security.battery.phonemaster.R;

import java.util.function.IntFunction;

/**
 * Builds a notice's custom view from a layout id. Kind 0: the virus-pattern update reminder (title,
 * text and antivirus icon; it has no action buttons).
 */
public final class RemoteViewsFactory implements IntFunction<Object> {
    public final NotificationHelper helper;
    public final int kind;

    public RemoteViewsFactory(NotificationHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Object apply(int layoutId) {
        RemoteViews views = new RemoteViews(helper.appContext.getPackageName(), layoutId);
        views.setTextViewText(R.id.tv_title, helper.appContext.getString(R.string.title_antivirus));
        views.setTextViewText(R.id.tv_content, helper.appContext.getString(R.string.text_check_virus_pattern_update));
        views.setImageViewResource(R.id.iv_logo, R.drawable.keep_ic_notification_antivirus_small);
        views.setViewVisibility(R.id.fl_action, 8);
        return views;
    }
}
