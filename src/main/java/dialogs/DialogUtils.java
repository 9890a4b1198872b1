package dialogs;

import logging.Logger;

/**
 * The log of the dialog helpers (closing a dialog fragment safely).
 */
public final class DialogUtils {
    public static final Logger LOG = new Logger("DialogUtils");
}
