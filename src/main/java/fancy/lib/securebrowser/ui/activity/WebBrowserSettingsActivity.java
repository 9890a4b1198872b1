/*
 * Builds a two-row settings list and keeps the search engine row's comment in step with the stored
 * choice. onCreate configures the title bar, gives both rows one SecureBrowserActions listener,
 * attaches them to the list and then fills in the engine name, which getSearchEngine reads from
 * the "secure_browser" preferences. The nested dialog fragments are bound to this activity: one
 * lists engine names from a string array, the other asks before having CookieManager drop every
 * cookie.
 */
package fancy.lib.securebrowser.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import app.core.DialogClickHandler;
import app.ui.callbacks.SecureBrowserActions;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/**
 * The private browser's settings: the search engine (item 2) and clearing the cookies (item 4).
 */
public class WebBrowserSettingsActivity extends AppBaseActivity<Object> {
    /**
     * Kept as a field so refreshSearchEngine can rewrite its comment; that method must not run
     * before onCreate has set it.
     */
    public ThinkItem searchEngineItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_browser_settings);
        configure.setBackClickListener(v -> finish());
        configure.apply();
        // Both rows get this same listener instance, each row built with its own id (2 and 4).
        ThinkItem.ItemClickListener listener = new SecureBrowserActions(this);
        List<ThinkItem> items = new ArrayList<>();
        searchEngineItem = new ThinkItem(this, 2, getString(R.string.title_search_engine));
        searchEngineItem.setThinkItemClickListener(listener);
        items.add(searchEngineItem);
        ThinkItem clearCookiesItem = new ThinkItem(this, 4, getString(R.string.title_clear_cookies));
        clearCookiesItem.setThinkItemClickListener(listener);
        items.add(clearCookiesItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
        // Runs last, once searchEngineItem exists, so the row opens showing the saved engine name.
        refreshSearchEngine();
    }

    public String getSearchEngine() {
        // Falls back to "Google" until a "search_engine" value has been stored; the stored name is
        // returned as is, with no check against the engine list.
        return getSharedPreferences("secure_browser", MODE_PRIVATE).getString("search_engine", "Google");
    }

    public void refreshSearchEngine() {
        searchEngineItem.setComment(getSearchEngine());
    }

    /** Lists the search engines; the chosen one is saved and shown on the screen. */
    public static class SearchEngineDialogFragment extends ThinkDialogFragment<WebBrowserSettingsActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String[] engines = getResources().getStringArray(R.array.browser_search_engines);
            // The same array goes to setItems and to DialogClickHandler, so the handler is given
            // the very names the rows show.
            return new ThinkDialogFragment.Builder(getActivity()).setTitle(R.string.title_search_engine)
                    .setItems(engines, new DialogClickHandler(1, this, engines)).create();
        }
    }

    /**
     * Adds nothing to its parent: it builds the same engine list dialog under another class name.
     */
    public static class ChooseSearchEngineDialogFragment extends SearchEngineDialogFragment {
    }

    /** Asks before all the browser's cookies are removed. */
    public static class ConfirmClearCookiesDialogFragment extends ThinkDialogFragment<WebBrowserSettingsActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new ThinkDialogFragment.Builder(getActivity()).setMessage(R.string.msg_confirm_clear_cookies)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        // Passing null means no callback reports whether the removal succeeded;
                        // the platform runs the removal asynchronously, so the toast below can
                        // appear before it finishes.
                        CookieManager.getInstance().removeAllCookies(null);
                        Toast.makeText(getActivity(), R.string.msg_cookies_cleared, Toast.LENGTH_SHORT).show();
                    })
                    .setNegativeButton(R.string.cancel, null).create();
        }
    }
}
