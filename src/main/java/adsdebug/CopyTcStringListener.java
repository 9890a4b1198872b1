/*
 * Dialog button handler that ignores which dialog and button were clicked. tcString is fixed when
 * the handler is built.
 */
package adsdebug;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * Copies the consent TC string to the clipboard.
 */
public final class CopyTcStringListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final String tcString;

    public CopyTcStringListener(Fragment fragment, String tcString) {
        this.fragment = fragment;
        this.tcString = tcString;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = fragment.getContext();
        // A fragment not attached to a host has no context, and the click then does nothing.
        if (context == null) {
            return;
        }
        // Without a clipboard service the copy is skipped. Otherwise the clip is labelled
        // "TCString".
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("TCString", tcString));
        }
    }
}
