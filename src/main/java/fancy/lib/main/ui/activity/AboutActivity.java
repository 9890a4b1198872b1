/*
 * Builds a one-row list showing the app name, with the installed version name as the row's comment
 * when the package manager supplies it. The title bar's back button closes the screen.
 */
package fancy.lib.main.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/** About, opened from Settings: the app's name and version. */
public class AboutActivity extends AppBaseActivity<Object> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_about);
        configure.setBackClickListener(v -> finish());
        configure.apply();
        String version;
        try {
            // Looks up this app's own package; NameNotFoundException is a checked exception, so it
            // must be caught even though the app is installed.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        List<ThinkItem> items = new ArrayList<>();
        ThinkItem versionItem = new ThinkItem(this, 1, getString(R.string.app_name));
        // With no version, the row shows only the name and no comment.
        if (version != null) {
            versionItem.setComment(getString(R.string.text_version, version));
        }
        items.add(versionItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
    }
}
