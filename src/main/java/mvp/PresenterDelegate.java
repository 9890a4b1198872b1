package mvp;

import presenter.Presenter;

/**
 * Creates the presenter named by the view's {@link BindPresenter}, attaches the view to it, and drops the view
 * again when the view is destroyed.
 */
public class PresenterDelegate<P> {
    private final Object view;
    private P presenter;
    private boolean destroyed;

    public PresenterDelegate(Object view) {
        this.view = view;
    }

    /** The bound presenter, created and given the view on first use; null when the view binds none. */
    public P getPresenter() {
        if (presenter == null && !destroyed) {
            presenter = createPresenter();
            if (presenter instanceof Presenter && view instanceof BaseView) {
                ((Presenter) presenter).attachView((BaseView) view);
            }
        }
        return presenter;
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        BindPresenter bind = view.getClass().getAnnotation(BindPresenter.class);
        if (bind == null) {
            return null;
        }
        try {
            java.lang.reflect.Constructor<?> constructor = bind.value().getDeclaredConstructor();
            constructor.setAccessible(true);
            return (P) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Fail to create presenter " + bind.value().getName(), e);
        }
    }

    public void onStart() {
        if (getPresenter() instanceof Presenter) {
            ((Presenter) presenter).start();
        }
    }

    public void onStop() {
        if (presenter instanceof Presenter) {
            ((Presenter) presenter).stop();
        }
    }

    /** Detaches the view and tells the presenter's listeners; the presenter is not created again. */
    public void onDestroy() {
        destroyed = true;
        if (presenter instanceof Presenter) {
            Presenter p = (Presenter) presenter;
            p.detachView();
            p.notifyDestroy();
        }
    }
}
