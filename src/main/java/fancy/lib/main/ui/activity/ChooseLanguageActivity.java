/*
 * Builds the language picker from languageCodes, one row per code, and marks the row whose code
 * equals the stored choice. Each row's id is its index into languageCodes, so the id leads back to
 * the code. Every row gets its own LanguageChangeHandler, built with this activity and kind 0.
 */
package fancy.lib.main.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import logging.Logger;

import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/**
 * The language list, opened from Settings. Row i stands for languageCodes[i]; the empty tag is the
 * Auto choice (the system's language). The choice is stored as "language" in the "main" preferences.
 */
public class ChooseLanguageActivity extends AppBaseActivity<Object> {
    public static final Logger logger = new Logger("ChooseLanguageActivity");
    /**
     * Index 0 must stay the empty tag, because it is the only code shown with the Auto label
     * instead of a locale name.
     */
    public static final String[] languageCodes = {"", "en", "de", "es", "fr", "it", "ja", "ko", "pt", "ru", "zh"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_language);
        configure.setBackClickListener(v -> finish());
        configure.apply();
        // Defaults to the empty tag, so with nothing stored the Auto row is the one marked
        // current.
        String current = getSharedPreferences("main", MODE_PRIVATE).getString("language", "");
        List<ThinkItem> items = new ArrayList<>();
        for (int i = 0; i < languageCodes.length; i++) {
            String code = languageCodes[i];
            Locale locale = Locale.forLanguageTag(code);
            // Each language names itself in its own locale, e.g. "de" shows as Deutsch whatever
            // the system language is.
            ThinkItem item = new ThinkItem(this, i, TextUtils.isEmpty(code) ? getString(R.string.text_language_auto) : locale.getDisplayName(locale));
            item.setThinkItemClickListener(new app.language.LanguageChangeHandler(this, 0));
            // A stored code that is not in languageCodes marks no row.
            if (TextUtils.equals(code, current == null ? "" : current)) {
                item.setComment(getString(R.string.text_language_current));
            }
            items.add(item);
        }
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
    }
}
