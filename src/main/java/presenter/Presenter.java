/*
 * Presenter contract: attach and detach a view, start, stop, and notify registered destroy
 * listeners.
 */
package presenter;

import mvp.BaseView;

public interface Presenter {

    void attachView(BaseView view);

    void detachView();

    void addLifecycleListener(LifecycleListener listener);

    void start();

    void stop();

    void notifyDestroy();

    interface LifecycleListener {
        void onDestroy();
    }

    void checkThread();
}
