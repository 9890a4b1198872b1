/*
 * Lists today's per-app usage: onResume asks the presenter to load it, and the presenter calls
 * back showSummary, which hands the summary to the adapter. The title bar gets one settings button
 * and a back listener, and each is a listener class given this activity and an action number. The
 * needRefresh flag lets a single resume skip the reload.
 */
package fancy.lib.appdiary.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.view.TitleBar;

import app.applock.listener.ClickDispatcher;
import app.dialog.TargetView;
import app.listener.UninstallClickListener;
import app.usage.adapter.AppUsageAdapter;

import fancy.lib.appdiary.ui.presenter.AppDiaryPresenter;
import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

import mvp.BindPresenter;

import usagestats.AppUsageSummary;

/** The app diary screen: today's app usage; its title bar goes back and opens the diary settings. */
@BindPresenter(AppDiaryPresenter.class)
public class AppDiaryActivity extends AppBaseActivity<AppDiaryPresenter> implements TargetView {
    public static int classInitMarker;
    /** Cleared when the settings screen is opened from here. */
    public boolean needRefresh = true;
    /**
     * The adapter lives as long as the activity, so each new summary goes into the same list.
     */
    public final AppUsageAdapter adapter = new AppUsageAdapter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_diary);
        ArrayList<TitleBar.ButtonItem> buttons = new ArrayList<>();
        buttons.add(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_setting),
                new TitleBar.TextRes(R.string.settings), new ClickDispatcher(this, 1)));
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_diary);
        titleBar.buttonItems = buttons;
        configure.setBackClickListener(new UninstallClickListener(this, 2));
        configure.apply();
        RecyclerView recyclerView = findViewById(R.id.rv_app_usage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set back to true after every resume, so clearing it skips only the next
        // reload.
        if (needRefresh) {
            presenterDelegate.getPresenter().loadUsage();
        }
        needRefresh = true;
    }

    @Override
    public void showSummary(AppUsageSummary summary) {
        // The whole summary is replaced at once, so the full list is redrawn rather than single
        // items.
        adapter.usage = summary;
        adapter.notifyDataSetChanged();
    }
}
