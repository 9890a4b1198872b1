package listener;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
