package fancy.lib.main.ui.activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Registered enabled, it stops back from finishing the activity.
 */
public final class InitEngineBackPressedCallback extends OnBackPressedCallback {
	public InitEngineBackPressedCallback(boolean enabled) {
		super(enabled);
	}

	// Back presses are ignored while the engine initializes
	@Override
	public final void handleOnBackPressed() {

	}
}
