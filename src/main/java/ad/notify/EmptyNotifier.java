/*
 * Task taking an ad like the other notifiers, but it keeps nothing and running it has no effect.
 */
package ad.notify;

import app.ui.icons.Task;

public final class EmptyNotifier implements Task
{
    // Notification ----------------------------------------------------------------------

    // Intentionally does nothing.
    @Override
    public void run() { }

    // Constructors ----------------------------------------------------------------------

    public EmptyNotifier(final Ad ad) { }
}
