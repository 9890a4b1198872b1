/*
 * Shows a single toggle row whose starting state is read from the "similar_photo" preferences;
 * what flipping it does is left to the MultiTaskCallback it is given, and the back button is
 * handled by a DialogActionClickListener.
 */
package fancy.lib.similarphoto.ui.activity;

import android.os.Bundle;

import app.ui.sheetcallbacks.DialogActionClickListener;
import app.ui.sheetcallbacks.MultiTaskCallback;

import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import fancyclean.security.battery.phonemaster.R;

import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/**
 * Developer switches of the similar photo cleaner: item 1 shows debug info (show_debug_info in
 * the "similar_photo" preferences).
 */
public class SimilarPhotoDeveloperActivity extends ThinkActivity {
    public ThinkToggleItem showDebugInfoItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the simple developer layout, which supplies the title_bar and tl_main views
        // looked up below.
        setContentView(R.layout.activity_simple_developer);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getConfigure().setTitle(R.string.title_similar_photos)
                .setBackClickListener(new DialogActionClickListener(this, 0)).apply();

        List<ThinkItem> items = new ArrayList<>();
        // When show_debug_info has never been stored, the toggle starts off.
        boolean showDebugInfo = getSharedPreferences("similar_photo", MODE_PRIVATE).getBoolean("show_debug_info", false);
        // The label is a literal rather than a string resource, so it is not translated.
        showDebugInfoItem = new ThinkToggleItem(this, 1, "Show Debug Info", showDebugInfo);
        showDebugInfoItem.setToggleButtonClickListener(new MultiTaskCallback(this, 0));
        items.add(showDebugInfoItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
    }
}
