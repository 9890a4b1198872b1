/*
 * Click handler whose action depends on kind, with target cast to the type that kind expects. Kind
 * 0 opens the system Wi-Fi settings from the Wi-Fi security activity, kind 1 finishes the video
 * compress preview activity, and any other value runs a dialog fragment's action on its host
 * activity.
 */
package ui.handlers;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import fancy.lib.main.ui.activity.BaseMainActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

/**
 * 通用动作点击监听器
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The kind and the target must agree, because onClick casts the target and throws
     * ClassCastException on a mismatch.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                WifiSecurityMainActivity activity = (WifiSecurityMainActivity) target;
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case 1:
                VideoCompressPreviewActivity previewActivity = (VideoCompressPreviewActivity) target;
                previewActivity.finish();
                break;
            default:
                BaseMainActivity.ActionDialogFragment fragment = (BaseMainActivity.ActionDialogFragment) target;
                BaseMainActivity parentActivity = (BaseMainActivity) fragment.getActivity();
                // getActivity returns null once the fragment is detached, and the action is then
                // skipped.
                if (parentActivity != null) {
                    fragment.performAction(parentActivity);
                }
                break;
        }
    }
}
