/*
 * Edits an address and hands it back. Each text change, and the prefilled text once at start, goes
 * to the presenter as input, which answers through showHistory; the entries are kept in history
 * and their strings in the adapter at the same positions. Choosing the typed text or a row goes
 * through openUrl, which has the presenter save the url and finishes with it under "url". Paste
 * and long-press delete also go to the presenter, which can set the field through setUrlText.
 */
package fancy.lib.securebrowser.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import contract.EditUrlView;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.securebrowser.model.HistoryInfo;
import fancy.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import mvp.BindPresenter;

/**
 * The browser's address field: typing lists the visited pages that match; "go" or a tap on a
 * page hands the url back to the browser, a long press forgets the page.
 */
@BindPresenter(WebBrowserEditUrlPresenter.class)
public class WebBrowserEditUrlActivity extends AppBaseActivity<WebBrowserEditUrlPresenter> implements EditUrlView {
    public static final String EXTRA_URL = "url";
    /**
     * Same order as the adapter's strings, so a list position maps straight to its entry.
     */
    public final List<HistoryInfo> history = new ArrayList<>();
    public EditText urlText;
    public ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser_edit_url);
        urlText = findViewById(R.id.et_url);
        urlText.setText(getIntent().getStringExtra(EXTRA_URL));
        // The prefilled text is selected so typing replaces it.
        urlText.selectAll();
        urlText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs for setText, including setUrlText from the presenter, so those changes
                // are sent as input too.
                presenterDelegate.getPresenter().onUrlInput(s.toString());
            }
        });
        urlText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Go action opens; returning false leaves other actions to the default
            // handling.
            if (actionId != EditorInfo.IME_ACTION_GO) {
                return false;
            }
            // Trimmed, so text of spaces alone counts as empty and openUrl ignores it.
            openUrl(urlText.getText().toString().trim());
            return true;
        });
        findViewById(R.id.btn_paste).setOnClickListener(v -> presenterDelegate.getPresenter().pasteFromClipboard());
        ListView list = findViewById(R.id.lv_history);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> openUrl(history.get(position).url));
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            HistoryInfo info = history.get(position);
            // The current text is passed with the id of the entry to forget.
            presenterDelegate.getPresenter().deleteHistory(info.id, urlText.getText().toString());
            return true;
        });
        // The watcher was added after the prefilled text was set, so the first input is sent here
        // by hand.
        presenterDelegate.getPresenter().onUrlInput(urlText.getText().toString());
    }

    public void openUrl(String url) {
        // Empty text leaves the screen open and saves nothing.
        if (url.isEmpty()) {
            return;
        }
        presenterDelegate.getPresenter().saveUrl(url);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_URL, url));
        finish();
    }

    @Override
    public void setUrlText(String url) {
        urlText.setText(url);
        if (url != null) {
            // Puts the cursor at the end; a null url leaves it where setText puts it.
            urlText.setSelection(url.length());
        }
    }

    @Override
    public void showHistory(List<HistoryInfo> history) {
        this.history.clear();
        this.history.addAll(history);
        adapter.clear();
        for (HistoryInfo info : history) {
            // An entry without a title shows its url alone; otherwise the title and url go on two
            // lines.
            adapter.add(info.title == null || info.title.isEmpty() ? info.url : info.title + "\n" + info.url);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
