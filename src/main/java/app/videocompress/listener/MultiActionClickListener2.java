/*
 * One click listener whose action is chosen by type. Type 0 toggles a video player's controls and
 * system bars, and 1 finishes an update dialog activity. Any other value requests notification
 * permission for a host fragment. The target is cast to the class the type expects, so a
 * mismatched pair fails with ClassCastException at click time.
 */
package app.videocompress.listener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads2.AdsManager;
import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;
import logging.Logger;
import permissionutil.PermissionConfig;
import prompt.HostFragment;

public final class MultiActionClickListener2 implements View.OnClickListener {
	public final int type;
	public final Object target;

	public MultiActionClickListener2(Object obj, int i) {
		this.type = i;
		this.target = obj;
	}

	@Override
	public final void onClick(View view) {
		int type = this.type;
		Object target = this.target;
		switch (type) {
			case 0:
				{
					VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) target;
					// Alpha above zero means the controls are showing, so this click hides them;
					// otherwise it shows them.
					if (videoPlayerActivity.titleBar.getAlpha() > 0.0f) {
						// The title bar slides up and the bottom controls slide down by their
						// measured heights while fading out.
						videoPlayerActivity.titleBar.animate().alpha(0.0f).translationY(-videoPlayerActivity.titleBar.getMeasuredHeight()).start();
						videoPlayerActivity.bottomControls.animate().alpha(0.0f).translationY(videoPlayerActivity.bottomControls.getMeasuredHeight()).start();
						// The layout flags are those of the else branch, so the system bars hide
						// without the layout moving.
						videoPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
					} else {
						// Alpha 1 and translation 0 undo the hide animation for both bars.
						videoPlayerActivity.titleBar.animate().alpha(1.0f).translationY(0.0f).start();
						videoPlayerActivity.bottomControls.animate().alpha(1.0f).translationY(0.0f).start();
						videoPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
					}
					break;
				}
			case 1:
				{
					// Type 1 does nothing but finish the dialog activity.
					Activity activity = (FlexibleUpdateByGpDialogActivity) target;
					int state = FlexibleUpdateByGpDialogActivity.unusedIntValue;
					activity.finish();
					break;
				}
			default:
				{
					HostFragment host = (HostFragment) target;
					FragmentActivity activity = host.getActivity();
					// A fragment with no activity makes the click do nothing.
					if (activity != null) {
						AdsManager.getInstance();
						AdsManager.markStartTime();
						SharedPreferences sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
						// The request count is kept in the "main" preferences; a null preferences
						// object counts as zero.
						int pref = sharedPreferences != null ? sharedPreferences.getInt("request_post_notifications_times", 0) : 0;
						// Example: with count 0 or 1 on API 33 or newer, the system permission
						// request is used. Count 2 or more, or an older API, launches
						// PermissionRequestAutoCloseActivity instead.
						if (pref < 2 && Build.VERSION.SDK_INT >= 33) {
							// Both paths use request code 259.
							activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 259);
						} else {
							Logger logger = PermissionConfig.LOGGER;
							PermissionRequestAutoCloseActivity.launch(activity, "enable_notification", 259);
						}
						SharedPreferences.Editor edit = null;
						// The count grows by one on every click that reaches here, whichever path
						// was taken.
						int times = pref + 1;
						SharedPreferences sharedPreferences2 = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
						if (sharedPreferences2 != null) {
							edit = sharedPreferences2.edit();
						}
						if (edit != null) {
							edit.putInt("request_post_notifications_times", times);
							edit.apply();
						}
						// The host is told after the request has started and the new count has
						// been written.
						host.onPermissionRequested(activity);
					}
					break;
				}
		}
	}
}
