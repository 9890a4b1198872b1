/*
 * Click listener shared by several screens, where the kind fixed at construction picks the action
 * taken on the stored target. Kinds 0 to 3 pass the click to ae_2.b, finish the app-open ad
 * activity, invoke a ClickAction, or confirm the lock pattern; any other kind finishes a
 * SettingsActivity. The target must have the type its kind casts it to, or onClick throws
 * ClassCastException.
 */
package ads.internal;

import android.view.View;

import com.inmobi.media.ae_2;

import fancy.lib.ads.ui.activity.NativeAppOpenActivity;
import fancy.lib.ads.ui.view.NativeAppOpenTopBar;
import fancy.lib.applock.ui.activity.ChooseLockPatternActivity;
import fancy.lib.main.ui.activity.SettingsActivity;

import handlers.ClickAction;

import logging.Logger;

import ui.callbacks.CallbackForwarder;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 3 have their own case; every other value, e.g. 4 or -1, reaches the default
     * branch.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ae_2.b((ae_2) obj, view);
                return;
            case 1:
                NativeAppOpenTopBar nativeAppOpenTopBar = (NativeAppOpenTopBar) obj;
                // Clicks are ignored until the top bar reports finished, and also when no callback
                // is set.
                if (nativeAppOpenTopBar.finished) {
                    NativeAppOpenTopBar.OpenTopBarCallback openTopBarCallback = nativeAppOpenTopBar.callback;
                    if (openTopBarCallback != null) {
                        // The callback must be a CallbackForwarder whose target is a
                        // NativeAppOpenActivity; any other implementation throws
                        // ClassCastException here.
                        NativeAppOpenActivity nativeAppOpenActivity = (NativeAppOpenActivity) ((CallbackForwarder) openTopBarCallback).target;
                        Logger logger = NativeAppOpenActivity.LOG;
                        nativeAppOpenActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((ClickAction) obj).invoke();
                return;
            case 3:
                ChooseLockPatternActivity chooseLockPatternActivity = (ChooseLockPatternActivity) obj;
                ChooseLockPatternActivity.LOG.info("Success to set Lock Pattern.", null);
                // The pattern passed on is the one the activity already holds in its own field.
                chooseLockPatternActivity.onPatternSet(chooseLockPatternActivity.pattern);
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                int i2 = SettingsActivity.STATE;
                settingsActivity.finish();
                return;
        }
    }
}
