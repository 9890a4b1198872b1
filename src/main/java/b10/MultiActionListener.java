/*
 * One object that implements four callback interfaces. The target's type depends on which callback
 * is invoked and, for b and get, also on kind. convert maps a time to a sample index for a seek
 * map, b handles title-bar buttons, and onBundle forwards to an analytics delegate. get returns
 * either the result of AdResponseAdProcessCallback.d or a log message.
 */
package b10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ads.WaterfallRequest;

import app.tasks3.HomeFragment;

import com.welvelix.common.ui.view.TitleBar;

import events.BundleListener;

import extractor.SeekMap;
import extractor.Seeker;

import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;
import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;

import measurement.AnalyticsSession;

import suppliers.ValueSupplier;

import util.MathUtil;

public final class MultiActionListener implements TitleBar.OnButtonClickListener, Seeker.Listener, BundleListener,
    ValueSupplier {
  // Selects which action this instance performs.
  public final int kind;

  public final Object target;

  public MultiActionListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public long convert(long positionUs) {
    SeekMap seekMap = (SeekMap) target;
    // Microseconds times samples per second, divided by one million, gives a sample index clamped
    // to 0 and totalSamples - 1. For example, 500000 us at 44100 Hz gives 22050; a position past
    // the end clamps to the last sample.
    return MathUtil.constrain(positionUs * seekMap.sampleRate / 1000000L, 0L, seekMap.totalSamples - 1L);
  }

  @Override
  public void b(View view) {
    switch (kind) {
      case 0:
        WhatsAppCleanerMainActivity whatsAppCleanerMainActivity = (WhatsAppCleanerMainActivity) target;
        whatsAppCleanerMainActivity.startActivity(new Intent(whatsAppCleanerMainActivity, FileRecycleBinActivity.class));
        return;

      default:
        HomeFragment homeFragment = (HomeFragment) target;
        // The upgrade screen opens only while the fragment is attached to an activity, with
        // "EntryProIcon" passed to launch.
        if (homeFragment.getActivity() != null) {
          AppLicenseUpgradeActivity.launch(homeFragment.getContext(), "EntryProIcon");
        }
    }
  }

  @Override
  public void onBundle(Bundle bundle) {
    AnalyticsSession analyticsSession = (AnalyticsSession) target;
    analyticsSession.delegate.onBundle(bundle);
  }

  @Override
  public Object get() {
    switch (kind) {
      // Any kind other than 3 casts the target to WaterfallRequest and returns a message such as
      // "(name) onWaterfallRequestSuccess".
      case 3:
        return AdResponseAdProcessCallback.d((AdResponse) target);

      default:
        WaterfallRequest waterfallRequest = (WaterfallRequest) target;
        return "(" + waterfallRequest.name + ") onWaterfallRequestSuccess";
    }
  }
}
