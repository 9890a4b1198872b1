/*
 * Sends one click handler to one of several targets, chosen by the id given at construction, and
 * casts the stored target to the type that id expects.
 */
package app.listener;

import android.view.View;

import handlers.ClickAction;

import com.inmobi.media.Ug;
import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;
import com.vungle.ads.internal.ui.view.n_2;

import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;
import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Ids 0 and 3 finish an activity, 2 dismisses a dialog fragment,
     * and 1 and any other value pass the target and view to static calls. The target must match
     * the cast for its id, or a ClassCastException follows.
     */
    public final int id;
    public final Object target;

    public ActivityClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override 
    public final void onClick(View view) {
        switch(this.id) {
            case 0: {
                ((AppBackupManagerActivity)this.target).finish();
                return;
            }
            case 1: {
                Ug.h(((ClickAction)this.target), view);
                return;
            }
            case 2: {
                ((FlexibleUpdateByGpDialogActivity.UpdateDialogFragment)this.target).dismiss();
                return;
            }
            case 3: {
                ((NotificationCleanMainActivity)this.target).finish();
                return;
            }
            default: {
                n_2.a(((n_2)this.target), view);
                return;
            }
        }
    }
}
