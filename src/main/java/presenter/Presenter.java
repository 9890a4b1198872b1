package presenter;

import lifecycle.DestroyListener;

import mvp.BaseView;

/**
 * Lifecycle contract between a view and its presenter, plus destroy listeners.
 */
public interface Presenter {

    void attachView(BaseView view);

    void detachView();

    void addLifecycleListener(DestroyListener listener);

    void start();

    void stop();

    void notifyDestroy();

    interface LifecycleListener {
        void onDestroy();
    }

    void checkThread();
}
