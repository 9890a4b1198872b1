/*
 * Forwards each rewarded ad event by posting a Runnable through AppContextHolder.post instead of
 * acting inline. The WrappedSupplier goes to the shown, dismiss and failure tasks. The shared
 * AtomicBoolean reaches only the dismiss task. The click task gets only the placement and a
 * constant.
 */
package app.admob;

import com.ironsource.RewardedAdShownTask;

import common.AppContextHolder;
import ads.preload.j_2;
import ads.preload.r_2;
import app.videocompress.listener.WrappedSupplier;
import app.remoteconfig.TimeoutOrClickRunnable;
import rh.d_2;
import rh.e_2;
import viewutil.ShowFailedRunnable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardedAdListener implements e_2 {
	public final RewardedAdProvider provider;
	public final String adUnitId;
	public final d_2 adCallback;
	public final String placement;
	/**
	 * The same instance the caller passed in; of the posted tasks, only RewardedAdDismissRunnable
	 * receives it.
	 */
	public final AtomicBoolean shown;
	public final WrappedSupplier adListener;

	public RewardedAdListener(RewardedAdProvider provider, String adUnitId, d_2 adCallback, String placement,
	                          AtomicBoolean shown, WrappedSupplier adListener) {
		this.provider = provider;
		this.adUnitId = adUnitId;
		this.adCallback = adCallback;
		this.placement = placement;
		this.shown = shown;
		this.adListener = adListener;
	}

	@Override
	public final void b() {
		AppContextHolder.post(new RewardedAdShownTask(this.adCallback, this.adListener, this.placement));
	}

	@Override
	public final void c() {
		AppContextHolder.post(new RewardedAdDismissRunnable(this.shown, this.adListener, this.placement, this.adCallback));
	}

	@Override
	public final void onAdClicked() {
		AppContextHolder.post(new TimeoutOrClickRunnable(this.placement, 1));
	}

	@Override
	public final void e(j_2 i) {
		// Passes this listener itself, so the posted task can reach the provider through its
		// public field.
		AppContextHolder.post(new RewardedVideoCompressRunnable(this, this.adUnitId, this.adCallback, i, this.placement));
	}

	@Override
	public final void f(r_2 error) {
		// The error value is not forwarded: only the WrappedSupplier and callback reach the task.
		AppContextHolder.post(new ShowFailedRunnable(this.adListener, this.adCallback));
	}
}
