/*
 * Click handler bound to an activity, with its action chosen by kind. Kind 0 opens the system
 * Wi-Fi settings. Any other kind shows a confirmation dialog before compressing videos. The dialog
 * holds a checkbox that starts checked. The continue button's listener receives that checkbox
 * together with the preview activity, so the user's choice is read when they continue.
 */
package ui.handlers;

import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import app.videocompress.listener.DismissDialogClickListener;
import app.videocompress.listener.StartCompressClickListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import fancyclean.security.battery.phonemaster.R;

/**
 * 对话框点击监听器
 */
public final class DialogClickListener implements View.OnClickListener {
    public final AppBaseActivity activity;
    public final int kind;

    public DialogClickListener(AppBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((WifiSecurityMainActivity) activity).startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            default:
                // Any non-zero kind requires the activity to be a VideoCompressPreviewActivity.
                VideoCompressPreviewActivity previewActivity = (VideoCompressPreviewActivity) activity;
                // Inflated without a parent because the dialog builder takes this view as its
                // content view.
                View dialogLayout = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_confirm_replace_original_video, null);
                CheckBox checkBox = dialogLayout.findViewById(R.id.cb_replace_original);
                checkBox.setChecked(true);
                ThinkDialogFragment.Builder dialog = new ThinkDialogFragment.Builder(v.getContext());
                dialog.setPositiveButton(R.string.th_continue, new StartCompressClickListener(previewActivity, checkBox), true);
                // The cancel button only dismisses the dialog.
                dialog.setNegativeButton(com.ironsource.adqualitysdk.sdk.R.string.cancel, new DismissDialogClickListener());
                // The video count is passed twice, once to choose the plural form and once as the
                // format argument; with 3 videos, the plural form is chosen and shows 3.
                dialog.message = previewActivity.getResources().getQuantityString(R.plurals.confirm_video_compress_replaced_hint, previewActivity.videoItems.size(), previewActivity.videoItems.size());
                dialog.contentView = dialogLayout;
                dialog.create().show();
                break;
        }
    }
}
