package framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancyclean.security.battery.phonemaster.R;
import mvp.BaseView;
import mvp.BindPresenter;
import presenter.BasePresenter;

/** A screen on AppBaseActivity gets its bound presenter, shows its title bar, and the presenter drops it on destroy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppBaseActivityTest {

    public static class ScreenPresenter extends BasePresenter<BaseView> {
    }

    @BindPresenter(ScreenPresenter.class)
    public static class Screen extends AppBaseActivity<ScreenPresenter> implements BaseView {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TitleBar titleBar = new TitleBar(this);
            setContentView(titleBar);
            titleBar.getConfigure().setTitle("Screen title").setBackListener(v -> finish()).apply();
        }
    }

    @Test
    public void screenGetsPresenterAndTitleAndPresenterDropsItOnDestroy() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        ScreenPresenter presenter = screen.presenterDelegate.getPresenter();

        assertSame(screen, presenter.view);
        TextView title = screen.findViewById(R.id.th_tv_title);
        assertEquals("Screen title", title.getText().toString());

        controller.destroy();
        assertNull(presenter.view);
        assertSame(presenter, screen.presenterDelegate.getPresenter());
    }
}
