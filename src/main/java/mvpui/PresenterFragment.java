package mvpui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import mvp.PresenterDelegate;

/** A fragment with a presenter: the one its {@link mvp.BindPresenter} names, bound to it while its view exists. */
public class PresenterFragment<P> extends Fragment {
    public final PresenterDelegate<P> presenterDelegate = new PresenterDelegate<>(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenterDelegate.getPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenterDelegate.onStart();
    }

    @Override
    public void onStop() {
        presenterDelegate.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        presenterDelegate.onDestroy();
        super.onDestroyView();
    }
}
