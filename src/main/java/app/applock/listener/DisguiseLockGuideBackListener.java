/*
 * Back button for the disguise lock guide. While the guide animation is playing, a press skips it;
 * once nothing is playing, a press closes the guide.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.DisguiseLockGuideActivity;

public final class DisguiseLockGuideBackListener implements View.OnClickListener {
    public final DisguiseLockGuideActivity activity;

    public DisguiseLockGuideBackListener(DisguiseLockGuideActivity disguiseLockGuideActivity) {
        this.activity = disguiseLockGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.translationView.isPlaying) {
            this.activity.translationView.skip();
        } else {
            this.activity.finish();
        }
    }
}
