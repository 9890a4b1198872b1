/*
 * Runs two small activity subclasses under Robolectric with a plain Application, so only the
 * shared base activity classes are exercised and not the app's own startup. The presenter test
 * drives the lifecycle through an ActivityController, so destroy can be triggered and its effect
 * read back from the same instance. The clean-result test steps the main looper's clock by hand to
 * pin down when the result fragment appears.
 */
package framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import cleanresult.ResultInfo;
import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.common.ui.activity.PerformCleanActivity;
import fancyclean.security.battery.phonemaster.R;
import mvp.BaseView;
import mvp.BindPresenter;
import presenter.BasePresenter;

/**
 * A screen on AppBaseActivity gets its bound presenter, shows its title bar, and the presenter drops it on destroy; a
 * clean screen hands over to its result page, and leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppBaseActivityTest {

    /**
     * An empty presenter is enough here, because the test only checks its view link, which
     * BasePresenter holds.
     */
    public static class ScreenPresenter extends BasePresenter<BaseView> {
    }

    /**
     * The annotation names the presenter class that the base activity's delegate supplies, and the
     * test reads it back through presenterDelegate.
     */
    @BindPresenter(ScreenPresenter.class)
    public static class Screen extends AppBaseActivity<ScreenPresenter> implements BaseView {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The base onCreate runs first so that the presenter is bound before the screen builds
            // its views.
            super.onCreate(savedInstanceState);
            TitleBar titleBar = new TitleBar(this);
            setContentView(titleBar);
            // The title is later read through the title bar's own view id th_tv_title, which ties
            // the test to TitleBar's layout; the back listener is never exercised.
            titleBar.getConfigure().setTitle("Screen title").setBackClickListener(v -> finish()).apply();
        }
    }

    /**
     * An object result type is enough, because the test only drives showCleanResult and back.
     */
    public static class CleanScreen extends PerformCleanActivity<Object> {
    }

    @Test
    public void cleanScreenHandsOverToItsResultPageAfterTheDelay() {
        CleanScreen screen = Robolectric.buildActivity(CleanScreen.class).setup().get();
        screen.showCleanResult(4, android.R.id.content, new ResultInfo("Cleaned", "12 MB freed"), null, null, 500);
        // Only 400 ms of the 500 ms delay has passed, so the result fragment must not exist yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(screen.resultFragment);

        // The remaining 100 ms reaches the 500 ms delay exactly, so the fragment must now sit in
        // the container passed to showCleanResult.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView title = screen.findViewById(R.id.tv_result_title);
        assertEquals("Cleaned", title.getText().toString());
        assertSame(screen.resultFragment, screen.getSupportFragmentManager().findFragmentById(android.R.id.content));

        // Back on the result page asks for scene B's interstitial first; with none, the screen closes.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screenGetsPresenterAndTitleAndPresenterDropsItOnDestroy() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        // The presenter is read right after setup, so it already exists once onCreate has run.
        ScreenPresenter presenter = screen.presenterDelegate.getPresenter();

        assertSame(screen, presenter.view);
        TextView title = screen.findViewById(R.id.th_tv_title);
        assertEquals("Screen title", title.getText().toString());

        // Destroy must clear the presenter's view, yet the delegate keeps handing back the same
        // presenter object.
        controller.destroy();
        assertNull(presenter.view);
        assertSame(presenter, screen.presenterDelegate.getPresenter());
    }
}
