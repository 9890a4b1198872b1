package fancy.lib.applock.ui.activity;

import java.util.HashMap;

/**
 * Told when the checked break-in reports change (report id to photo path).
 */
public interface BreakInAlertSelectionCallback {
    void onSelectionChanged(HashMap selectedItems);
}
