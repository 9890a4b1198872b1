/*
 * Serves two roles through one target and alpha pair. As a stream source, subscribe marks every
 * locked app as disguise-locked and emits how many rows changed. As a message supplier, get
 * returns a value built from the target, chosen by alpha: with 1 the AdError target is handed to
 * the callback helper, and otherwise a multi-line waterfall polling log is built.
 */
package app.tasks3;

import android.content.ContentValues;

import app.core.FormatHelper;
import adsdk.AdError;

import applock.AppLockManager;

import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;

import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.dao.DatabaseWrapper;
import ads.WaterfallPoller;
import app.database.ClipboardDbHelper;
import reactive.SourceOnSubscribe;
import stream.Source;

public final class ResultSupplier implements logging.MessageSupplier, SourceOnSubscribe {
  public final Object target;
  public final int alpha;

  public ResultSupplier(Object target, int alpha) {
    this.alpha = alpha;
    this.target = target;
  }

  @Override
  public final void subscribe(Source.Emitter emitter) {
    AppLockManager manager = ((DisguiseLockPresenter) target).appLockManager;
    DatabaseWrapper wrapper = manager.lockedAppStore;
    ContentValues values = new ContentValues();
    values.put("disguise_lock", Integer.valueOf(1));
    // A null where clause updates every row of locked_app, and update returns the number of rows
    // changed.
    int count = ((ClipboardDbHelper) wrapper.dbHelper).getWritableDatabase().update("locked_app", values, null, null);
    // Listeners are notified only when at least one row changed; an empty table yields 0 and no
    // notification.
    if (count > 0) {
      ConfigChangeController.notifyConfigChanged(13, manager.appContext);
    }
    DisguiseLockPresenter.LOG.info("Disguise lock apps, succeed count: " + count);
    // Emits exactly one value, which may be 0, and then completes.
    emitter.emit(count);
    emitter.complete();
  }

  @Override
  public final Object get() {
    switch (alpha) {
      case 1:
        return AdResponseAdProcessCallback.k((AdError) target);
      default: {
        WaterfallPoller poller = (WaterfallPoller) target;
        AdsFormat format = poller.adsFormat;
        String waterfallId = poller.waterfallId;
        // ConcurrentLinkedQueue's size and iteration are weakly consistent, so under concurrent
        // changes the count in the header can differ from the number of lines listed.
        ConcurrentLinkedQueue adUnits = poller.adUnits;
        String header = FormatHelper.concat(adUnits.size(), ")",
            new StringBuilder("(").append(format).append(") Polling completed (waterfallId - ").append(waterfallId)
                .append(", ad unit count - "));
        StringBuilder builder = new StringBuilder(header);
        for (Waterfall.Result.AdUnit unit : (ConcurrentLinkedQueue<Waterfall.Result.AdUnit>) adUnits) {
          // Each unit adds a line such as "\n> adUnitId - u1, price - 1.2, status - " followed by
          // its status.
          String line = "adUnitId - " + unit.getAdUnitId() + ", price - " + unit.getPrice() + ", status - "
              + unit.getStatus();
          builder.append("\n> " + line);
        }
        return builder.toString();
      }
    }
  }
}
