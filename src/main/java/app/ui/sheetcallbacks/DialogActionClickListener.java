/*
 * Click actions for dialogs and the photo viewer, chosen by a type code fixed at construction.
 * Type 1 toggles the viewer's chrome: when the title bar has any opacity it calls hideChrome,
 * otherwise it fades the background, title bar and bottom bar back in over 200 ms and restores the
 * status and navigation bars. Type 2 dismisses the usage access dialog, and the default case turns
 * the Android/data scan option off, stores that choice in the "empty_folder" preferences and
 * dismisses the document-access dialog.
 */
package app.ui.sheetcallbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.photo.PhotoViewFragment;

import fancy.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoDeveloperActivity;

import androidx.core.view.WindowInsetsControllerCompat;

import utils.ScreenUtils;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public DialogActionClickListener(Object t, int type) {
        this.type = type;
        target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                SimilarPhotoDeveloperActivity activity = (SimilarPhotoDeveloperActivity) target;

                activity.finish();
                break;
            }
            case 1: {
                // The target is the viewer's page holder, and the fragment is reached through its
                // outer field.
                PhotoViewFragment photoViewFragment = ((PhotoViewFragment.PhotoViewHolder) target).outer;
                // Alpha is the visibility test: any value above 0, even partway through a fade,
                // counts as shown and hides the chrome.
                if (photoViewFragment.titleBar.getAlpha() > 0) {
                    photoViewFragment.hideChrome();
                } else {
                    photoViewFragment.backgroundView.animate().alpha(1.0f).setDuration(200).start();
                    // Each bar is made visible before its fade-in, so a bar left gone is drawn
                    // while its alpha rises to 1.
                    photoViewFragment.titleBar.setVisibility(View.VISIBLE);
                    photoViewFragment.titleBar.animate().alpha(1.0f).setDuration(200).start();
                    photoViewFragment.bottomBar.setVisibility(View.VISIBLE);
                    photoViewFragment.bottomBar.animate().alpha(1.0f).setDuration(200).start();

                    FragmentActivity activity = photoViewFragment.getActivity();
                    // System bars are restored only while the fragment is attached to an activity;
                    // the view fades run either way.
                    if (activity != null) {
                        ScreenUtils.showStatusBar(activity);
                        Window window = activity.getWindow();
                        // Show the navigation bars (type 2) that hideChrome hid.
                        new WindowInsetsControllerCompat(window, window.getDecorView()).show(2);
                    }
                }
                break;
            }
            case 2: {
                ScanJunkActivity.GrantUsageAccessDialogFragment cancelDialogFragment;
                FragmentActivity activity;
                cancelDialogFragment = (ScanJunkActivity.GrantUsageAccessDialogFragment) target;

                // getActivity may be null once the dialog is detached, and it is passed to
                // dismissSafely as it is.
                activity = cancelDialogFragment.getActivity();
                cancelDialogFragment.dismissSafely(activity);
                break;
            }
            default: {
                EmptyFolderSettingsActivity.RequireDocumentApiForAndroidDataDialogFragment dialogFragment = (EmptyFolderSettingsActivity.RequireDocumentApiForAndroidDataDialogFragment) target;

                EmptyFolderSettingsActivity activity = (EmptyFolderSettingsActivity) dialogFragment.getActivity();
                if (activity != null) {
                    // The switch is turned off in the view and the stored flag is written false
                    // below, so the screen and the preference agree.
                    activity.scanAndroidFolderItem.setToggleOn(false);

                    // Cancel scan android/data folder
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("empty_folder", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    // A null preferences object yields a null editor, and the write is then
                    // skipped.
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean("need_to_scan_android_folder_v2", false);
                        editor.apply();
                    }

                    dialogFragment.dismissSafely(activity);
                }

                dialogFragment.dismissSafely(dialogFragment.getActivity());
                break;
            }
        }
    }
}
