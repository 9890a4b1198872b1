package lambdas;

import app.toolbar.service.ToolbarManager;

/** Deferred toolbar start: starts the toolbar service if the toolbar is enabled. */
public final class ToolbarStartRunnable implements Runnable {
    public final ToolbarManager manager;
    public final int kind;

    public ToolbarStartRunnable(ToolbarManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            manager.startServiceOnAppCreateIfNeeded();
            return;
        }
        manager.startServiceWithPriority();
    }
}
