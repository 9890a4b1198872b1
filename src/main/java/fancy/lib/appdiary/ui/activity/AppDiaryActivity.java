package fancy.lib.appdiary.ui.activity;

import android.os.Bundle;

import com.welvelix.common.ui.view.TitleBar;

import app.applock.listener.ClickDispatcher;
import app.listener.UninstallClickListener;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

/** The app diary screen: its title bar goes back and opens the diary settings. */
public class AppDiaryActivity extends AppBaseActivity {
    public static int classInitMarker;
    /** Cleared when the settings screen is opened from here. */
    public boolean needRefresh = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_diary);
        ArrayList<TitleBar.TitleButtonInfo> buttons = new ArrayList<>();
        buttons.add(new TitleBar.TitleButtonInfo(new TitleBar.ButtonIcon(R.drawable.ic_vector_setting),
                new TitleBar.ButtonText(R.string.settings), new ClickDispatcher(this, 1)));
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_diary);
        titleBar.titleButtonInfos = buttons;
        configure.setBackButtonListener(new UninstallClickListener(this, 2));
        configure.apply();
    }
}
