/*
 * One listener class with two roles, chosen by what target holds. As a click listener, it casts
 * target to a traffic stats record and opens the network traffic screen from that record's
 * context. As the preview's quality bar listener, it casts target to the preview fragment.
 */
package jalrivia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import fancy.lib.photocompress.ui.view.CompressQualitySeekBar;

import traffic.TrafficStatsRecord;

public final class TrafficActivityLauncher implements CompressQualitySeekBar.Listener, View.OnClickListener {

    public final Object target;

    public TrafficActivityLauncher(Object target) {
        this.target = target;
    }

    @Override public void onClick(View view) {
        final TrafficStatsRecord entry = (TrafficStatsRecord) target;
        final Context context = entry.context;
        final Intent intent = new Intent(context, NetworkTrafficMainActivity.class);
        // Starting an activity from a context that is not an Activity requires the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The preview's quality bar: the photo is compressed again at the new quality. */
    @Override public void onQualityChanged(int quality) {
        final JalriViaPreviewFragment fragment = (JalriViaPreviewFragment) target;
        // The quality is stored even when no image is loaded, so the confirm dialog later reads
        // the last chosen value.
        fragment.quality = quality;
        if (fragment.currentImage != null) {
            fragment.presenterDelegate.getPresenter().loadPreview(fragment.currentImage, quality);
        }
    }
}
