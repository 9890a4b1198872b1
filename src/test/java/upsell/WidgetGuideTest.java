package upsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import fancy.lib.widget.activity.WidgetFunctionActivity;
import fancy.lib.widget.activity.WidgetManualGuideActivity;

import fancyclean.security.battery.phonemaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The widget screen opens the manual guide; the guide's button closes it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetGuideTest {
    @Test
    public void widgetScreenOpensTheGuideAndTheGuideCloses() {
        WidgetFunctionActivity activity = Robolectric.buildActivity(WidgetFunctionActivity.class).setup().get();
        activity.findViewById(R.id.btn_try).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WidgetManualGuideActivity.class.getName(), next.getComponent().getClassName());

        WidgetManualGuideActivity guide = Robolectric.buildActivity(WidgetManualGuideActivity.class, next).setup().get();
        guide.findViewById(R.id.btn_try).performClick();
        assertTrue(guide.isFinishing());
    }
}
