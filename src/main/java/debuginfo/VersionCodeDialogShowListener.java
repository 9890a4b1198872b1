/*
 * Takes over the version-code dialog's OK button once the dialog shows, so that the typed value
 * can be checked before the dialog closes.
 */
package debuginfo;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;

/**
 * Once the version-code dialog shows, its OK button saves the typed number as
 * "fresh_install_version_code"; an empty or invalid entry keeps the dialog open.
 */
public final class VersionCodeDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final EditText editText;
    public final MiscInfoDebugActivity.UpdateVersionCodeDialogFragment fragment;

    public VersionCodeDialogShowListener(AlertDialog dialog, EditText editText,
                                         MiscInfoDebugActivity.UpdateVersionCodeDialogFragment fragment) {
        this.dialog = dialog;
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The listener is set in onShow because the button exists only after the dialog is shown;
        // replacing the default handler also stops the dialog from dismissing itself on OK.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
            int versionCode;
            try {
                // Surrounding spaces are trimmed, so " 42 " saves 42; an empty field or "4a"
                // throws, and the dialog stays open with an error on the field.
                versionCode = Integer.parseInt(editText.getText().toString().trim());
            } catch (NumberFormatException e) {
                editText.setError("Not a number");
                return;
            }
            MiscInfoDebugActivity activity = (MiscInfoDebugActivity) fragment.getActivity();
            // When the fragment is detached, nothing is saved and the dialog stays open.
            if (activity == null) {
                return;
            }
            activity.getSharedPreferences("main", Context.MODE_PRIVATE).edit()
                    .putInt("fresh_install_version_code", versionCode).apply();
            activity.showInfoItems();
            dialog.dismiss();
        });
    }
}
