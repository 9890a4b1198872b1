package fancy.lib.common.ui.activity;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

/** The base of the app's screens: a themed activity with the presenter its {@link mvp.BindPresenter} names. */
public class AppBaseActivity<P> extends ThemedBaseActivity<P> {
}
