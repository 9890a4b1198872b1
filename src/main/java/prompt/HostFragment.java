package prompt;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/**
 * The notification-permission tip: its grant button asks for the permission and its result button
 * reports whether notifications are now enabled.
 */
public class HostFragment extends ThinkDialogFragment<Object> {
    /** Called once the runtime prompt or the permission guide has been opened; the tip has done its part. */
    public void onPermissionRequested(FragmentActivity activity) {
        dismissSafely(activity);
    }
}
