/*
 * Base presenter that keeps the attached view, a list of destroy listeners and a main-thread
 * Handler. Its final lifecycle entry points call overridable hooks. attachView stores the view and
 * then calls onViewAttached. detachView calls onViewDetached, drops pending Handler messages and
 * only then clears the view, so the hook can still use it.
 */
package presenter;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

import mvp.BaseView;

public class BasePresenter<V> implements Presenter {

    /**
     * The view.
     */
    public BaseView view;
    /**
     * A copy-on-write list lets listeners be added while notifyDestroy iterates, without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<LifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * {@inheritDoc}
     */
    @Override
    public final void attachView(BaseView view) {
        this.view = view;
        onViewAttached(view);
    }

    public void onViewAttached(BaseView view) {
        // empty
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void detachView() {
        onViewDetached();
        // A null token removes every pending callback and message, so nothing posted earlier runs
        // after detach.
        mainHandler.removeCallbacksAndMessages(null);
        //noinspection ConstantConditions
        this.view = null;
    }

    @Override
    public final void addLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    @Override
    public final void start() {
        onStart();
    }

    @Override
    public final void stop() {
        onStop();
    }

    @Override
    public final void notifyDestroy() {
        // Listeners fire in the order they were added and are never removed, so a second call
        // notifies them all again.
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onDestroy();
        }
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onViewDetached() {

    }

    @Override
    public final void checkThread() {
        // The current thread is looked up but not checked.
        Thread.currentThread();
    }
}
