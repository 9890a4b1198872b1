package mvpui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import mvp.PresenterDelegate;

/**
 * A fragment with a presenter: the one its {@link mvp.BindPresenter} names, bound to it until the fragment is
 * destroyed (its view may be destroyed and made again from the back stack in between).
 */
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
    public void onDestroy() {
        presenterDelegate.onDestroy();
        super.onDestroy();
    }
}
