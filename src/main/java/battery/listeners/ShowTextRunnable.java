/*
 * Runnable that shows a text message on BatteryInfoMainActivity. It makes the message container
 * visible and hands the text to the message view. It touches views, so it must run on the main
 * thread.
 */
package battery.listeners;

import android.view.View;

import fancy.lib.batteryinfo.ui.activity.BatteryInfoMainActivity;

public final class ShowTextRunnable implements Runnable {
    public final BatteryInfoMainActivity activity;
    public final String text;

    public ShowTextRunnable(BatteryInfoMainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        BatteryInfoMainActivity batteryInfoMainActivity = activity;
        batteryInfoMainActivity.messageContainer.setVisibility(View.VISIBLE);
        batteryInfoMainActivity.messageView.setMessage(text, true);
    }
}
