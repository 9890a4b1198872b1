/*
 * Opens the browser settings screen, taps its search-engine item and picks the second entry of the
 * dialog that appears. It then checks that the choice is stored as Bing under the search_engine
 * key of the secure_browser preferences.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import fancy.lib.securebrowser.ui.activity.WebBrowserSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The browser settings: the search engine chosen in its dialog is saved and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserSettingsTest {

    @Test
    public void chosenSearchEngineIsSaved() {
        WebBrowserSettingsActivity activity = Robolectric.buildActivity(WebBrowserSettingsActivity.class).setup().get();
        activity.searchEngineItem.performClick();
        // The dialog fragment is added through a posted transaction, so the looper is idled before
        // the fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ChooseSearchEngineDialogFragment");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        // Item position 1 with id 1 selects the second engine in the list, which the assertion
        // expects to be saved as Bing.
        dialog.getListView().performItemClick(null, 1, 1);
        // Idling lets any posted dismissal or save finish before the preference is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bing", activity.getSharedPreferences("secure_browser", Context.MODE_PRIVATE).getString("search_engine", null));
    }
}
