/*
 * Click listener whose kind, fixed at construction, picks the action taken on the stored target.
 * Kind 0 passes the target and the clicked view to K3.a, and kind 1 finishes a
 * ToolbarSettingActivity. Any other kind finishes a WebBrowserBookmarkActivity. The target must
 * have the type its kind casts it to.
 */
package ads.internal;

import android.view.View;

import com.inmobi.media.K3;

import fancy.lib.securebrowser.ui.activity.WebBrowserBookmarkActivity;
import fancy.lib.toolbar.ui.activity.ToolbarSettingActivity;

import logging.Logger;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1, e.g. 2, reaches the bookmark-activity branch.
     */
    public final int kind;
    public final Object target;

    public SettingsClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                K3.a((K3) obj, view);
                return;
            case 1:
                ToolbarSettingActivity toolbarSettingActivity = (ToolbarSettingActivity) obj;
                int i2 = ToolbarSettingActivity.STATE;
                toolbarSettingActivity.finish();
                return;
            default:
                WebBrowserBookmarkActivity webBrowserBookmarkActivity = (WebBrowserBookmarkActivity) obj;
                Logger logger = WebBrowserBookmarkActivity.LOG;
                webBrowserBookmarkActivity.finish();
                return;
        }
    }
}
