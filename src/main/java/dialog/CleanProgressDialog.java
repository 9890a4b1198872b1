package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner dialog titled with the clean in progress.
 */
public class CleanProgressDialog extends ProgressDialog {
    public CleanProgressDialog(Context context, int titleRes) {
        super(context);
        setMessage(context.getString(titleRes));
        setCancelable(false);
    }
}
