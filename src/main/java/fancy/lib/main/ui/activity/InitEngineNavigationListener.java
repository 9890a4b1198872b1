package fancy.lib.main.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fancy.clean.ui.activity.MainActivity;

import interstitial.InterstitialAdHelper;

/**
 * hasNavigated makes MainActivity start at most once across onActivityReady and onAdSkipped. The
 * launcher's action and extras (a shortcut's or reminder's feature) are handed on to it.
 */
public final class InitEngineNavigationListener implements InterstitialAdHelper.InterstitialAdCallback {
	public final InitEngineActivity initActivity;
	public boolean hasNavigated;

	public InitEngineNavigationListener(InitEngineActivity activity) {
		initActivity = activity;
		hasNavigated = false;
	}

	@Override
	public final void onFinished() {
		initActivity.finish();
	}

	@Override
	public final void onActivityReady(Activity ad) {
		InitEngineActivity activity = initActivity;
		if (!hasNavigated) {
			hasNavigated = true;
			activity.startActivity(new Intent(activity.getIntent()).setClass(activity, MainActivity.class));
		}
		activity.finish();
	}

	/**
	 * Unlike onActivityReady, skipping does not finish this activity here.
	 */
	@Override
	public final void onAdSkipped() {
		if (!hasNavigated) {
			hasNavigated = true;
			Context context = initActivity;
			context.startActivity(new Intent(initActivity.getIntent()).setClass(context, MainActivity.class));
		}
	}
}
