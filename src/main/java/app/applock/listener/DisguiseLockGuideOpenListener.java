/*
 * Title bar button on the disguise lock screen that opens the disguise lock guide with an explicit
 * intent. The current screen is not finished, so it stays open beneath the guide.
 */
package app.applock.listener;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.DisguiseLockActivity;
import fancy.lib.applock.ui.activity.DisguiseLockGuideActivity;

public final class DisguiseLockGuideOpenListener implements TitleBar.OnButtonClickListener {
    public final DisguiseLockActivity activity;

    public DisguiseLockGuideOpenListener(DisguiseLockActivity disguiseLockActivity) {
        this.activity = disguiseLockActivity;
    }

    @Override
    public final void onButtonClick(View view) {
        this.activity.startActivity(new Intent(this.activity, DisguiseLockGuideActivity.class));
    }
}
