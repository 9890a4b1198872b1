package fancy.lib.widget.provider;

import android.os.Handler;
import android.os.HandlerThread;

/** The background thread the widget updates run on, started on first use. */
public final class WidgetProviderHolder {
    public static final LazyHandler handler = new LazyHandler();

    public static final class LazyHandler {
        private Handler handler;

        public synchronized Handler get() {
            if (handler == null) {
                HandlerThread thread = new HandlerThread("widget-update");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }
}
