/*
 * Click listener for two screens, chosen by type. Type 0 dismisses the shortcut suggestion
 * fragment and may also finish its host activity; any other type closes the screen check activity.
 */
package app.zalmenia.ui;

import fancy.lib.gameassistant.ui.activity.GameAssistantMainActivity;
import fancy.lib.screencheck.ui.activity.ScreenCheckActivity;

public final class DialogClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View v) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                GameAssistantMainActivity.ShortcutHostFragment fragment = (GameAssistantMainActivity.ShortcutHostFragment) target;
                android.app.Activity activity = fragment.getActivity();
                // A detached fragment has no activity, and the click then does nothing.
                if (activity != null) {
                    fragment.dismissSafely(fragment.getActivity());
                    // The dialog is dismissed first, and the host activity closes only when
                    // shouldCancelFinish is true.
                    if (fragment.shouldCancelFinish) {
                        GameAssistantMainActivity.logger.debug("pressed cancel to finish activity");
                        activity.finish();
                    }
                }
                break;
            }
            default: {
                ScreenCheckActivity activity = (ScreenCheckActivity) target;
                int i = ScreenCheckActivity.requestCode;
                activity.finish();
                break;
            }
        }
    }
}
