package fancy.lib.common.ui.activity;

import android.view.View;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

/** The base of the app's screens: a themed activity with the presenter its {@link mvp.BindPresenter} names. */
public class AppBaseActivity<P> extends ThemedBaseActivity<P> {

    /** The insets sides of the content view (see ThinkActivity.getLayoutId()), under the name the ad screens use. */
    public int getAdType() {
        return super.getLayoutId();
    }

    @Override
    public int getLayoutId() {
        return getAdType();
    }

    /** The view that gets the insets padding, under the name the ad screens use. */
    public View getRootView() {
        return super.getContentView();
    }

    @Override
    public View getContentView() {
        return getRootView();
    }

    /** Finishes for real; for screens whose finish() shows an ad first. */
    public void finishAfterAd() {
        super.finish();
    }

    /** Dismisses the dialog fragment with the tag, if it is shown. */
    public void dismissDialogFragmentSafely(String tag) {
        dismissFragment(tag);
    }
}
