/*
 * Click handler with three actions, chosen by kind. Kind 0 passes a Function1 target and the view
 * to Ug.f. Kind 1 closes a FlexibleUpdateByGpDialogActivity. Any other kind forwards the click to
 * the presenter of a NotificationCleanMainActivity.
 */
package ads.internal;

import android.view.View;

import com.inmobi.media.Ug;
import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;

import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;

import functions.Function1;

import logging.Logger;

import notificationclean.NotificationCleanView;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public UpdateDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Ug.f((Function1) target, view);
                return;
            case 1:
                FlexibleUpdateByGpDialogActivity flexibleUpdateByGpDialogActivity = (FlexibleUpdateByGpDialogActivity) target;
                int unusedIntValue = FlexibleUpdateByGpDialogActivity.unusedIntValue;
                // This branch only finishes the dialog activity; no update is started from it.
                flexibleUpdateByGpDialogActivity.finish();
                return;
            default:
                NotificationCleanMainActivity notificationCleanMainActivity = (NotificationCleanMainActivity) target;
                Logger logger = NotificationCleanMainActivity.LOG;
                ((NotificationCleanView) notificationCleanMainActivity.presenterDelegate.getPresenter()).onActionClicked();
                return;
        }
    }
}
