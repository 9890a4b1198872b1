/*
 * Builds the settings list in refreshSettings: seven rows with fixed ids, all wired to one
 * SettingsItemListener created with the activity. Only the temperature row carries a comment. It
 * is read from the temperature_unit preference each time the list is built, so calling
 * refreshSettings again after that preference changes shows the new unit.
 * TemperatureUnitDialogFragment offers the two units as a list whose clicks go to
 * TemperatureUnitListener.
 */
package fancy.lib.main.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import ads.internal.ClickHandler;

import app.ui.listeners.SettingsItemListener;
import app.ui.listeners.TemperatureUnitListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancy.clean.ui.presenter.SettingsPresenter;
import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import mvp.BindPresenter;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/**
 * Settings: notification, antivirus and browser settings, temperature unit, language, privacy and
 * about. Item ids are the ones SettingsItemListener dispatches on.
 */
@BindPresenter(SettingsPresenter.class)
public class SettingsActivity extends AppBaseActivity<SettingsPresenter> {
    public static int unusedIntValue;
    public static int STATE;
    /**
     * Created once with the activity and shared by every row, so no row gets a listener of its
     * own.
     */
    public final SettingsItemListener itemListener = new SettingsItemListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.settings);
        configure.setBackClickListener(new ClickHandler(this, 4));
        configure.apply();
        refreshSettings();
    }

    /**
     * Replaces the whole adapter instead of updating rows, so each call rereads the preference and
     * rebuilds all seven items.
     */
    public void refreshSettings() {
        List<ThinkItem> items = new ArrayList<>();
        addItem(items, 4, getString(R.string.title_notification_settings), null);
        addItem(items, 5, getString(R.string.title_antivirus), null);
        addItem(items, 6, getString(R.string.title_secure_browser), null);
        // Defaults to 1. Only the value 2 shows Fahrenheit, so 1 and any other stored value show
        // Celsius.
        int unit = getSharedPreferences("main", Context.MODE_PRIVATE).getInt("temperature_unit", 1);
        addItem(items, 101, getString(R.string.title_temperature_unit), getString(unit == 2 ? R.string.fahrenheit : R.string.celsius));
        addItem(items, 102, getString(R.string.title_language), null);
        addItem(items, 103, getString(R.string.title_privacy), null);
        addItem(items, 104, getString(R.string.title_about), null);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
    }

    /**
     * A null comment leaves the row without one, and every row gets the shared itemListener.
     */
    private void addItem(List<ThinkItem> items, int id, String title, String comment) {
        ThinkItem item = new ThinkItem(this, id, title);
        if (comment != null) {
            item.setComment(comment);
        }
        item.setThinkItemClickListener(itemListener);
        items.add(item);
    }

    public static class TemperatureUnitDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<SettingsActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.title_temperature_unit);
            // Celsius is listed first and Fahrenheit second, and that order sets the position each
            // click reports.
            builder.setItems(new CharSequence[]{getString(R.string.celsius), getString(R.string.fahrenheit)}, new TemperatureUnitListener(this));
            return builder.create();
        }
    }
}
