/*
 * Click actions that launch screens or permission flows, selected by the type code. The
 * similar-photo case opens the junk scan preparation screen and notifies the activity, the usage
 * access case starts a cached permission checker and records the request on the activity, and the
 * default case opens the system folder picker at the primary storage Android/data tree with a
 * guide screen started after it. Type 1 works on a player control view, writing the
 * automatic-track label into its adapter's text array.
 */
package app.ui.sheetcallbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.view.View;

import app.launch.PermissionUtils;

import app.ads2.AdsManager;

import com.ironsource.adqualitysdk.sdk.R;
import com.welvelix.common.permissionguide.activity.DataDocumentGuideDialogActivity;

import permissionutil.AdsConfigHolder;

import fancy.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;
import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;
import fancy.lib.similarphoto.ui.activity.SimilarPhotoMainActivity;

public final class LaunchPermissionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public LaunchPermissionClickListener(Object t, int type) {
        this.type = type;
        target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                SimilarPhotoMainActivity activity = (SimilarPhotoMainActivity) target;
                // The new screen is started before onMireRiaLaunched runs on the current one.
                activity.startActivity(new Intent(activity, PrepareScanJunkActivity.class));
                activity.onMireRiaLaunched();
                break;
            }
            case 1: {
                io.bidmachine.media3.ui.c_2.a_2 trackSelectionView = (io.bidmachine.media3.ui.c_2.a_2) target;
                io.bidmachine.media3.ui.c_2 playerControlView = trackSelectionView.this$0$;
                // When there is no player, or its check with 29 fails, the click is ignored and
                // nothing is updated or dismissed.
                if (!(playerControlView.j0 != null && playerControlView.j0.u(29))) {
                    return;
                }

                playerControlView.j0.T(playerControlView.j0.w().a().b(1).i(1).a());

                io.bidmachine.media3.ui.c_2.g_2 trackSelectionAdapter = playerControlView.f;
                String trackAuto;

                trackAuto = playerControlView.getResources().getString(R.string.exo_track_selection_auto);

                // Index 1 of the adapter's array receives the localized automatic-track text.
                trackSelectionAdapter.j[1] = trackAuto;
                playerControlView.k.dismiss();

                break;
            }
            case 2: {
                ScanJunkActivity.GrantUsageAccessDialogFragment dialogFragment = (ScanJunkActivity.GrantUsageAccessDialogFragment) target;

                ScanJunkActivity activity = (ScanJunkActivity) dialogFragment.getActivity();
                if (activity != null) {
                    // The checker for item 15 is fetched once from the config holder and kept in a
                    // static field, so later clicks reuse the same instance.
                    if (PermissionUtils.checkerType15 == null) {
                        PermissionUtils.checkerType15 = AdsConfigHolder.getInstance().getPermissionItem(15);
                    }
                    PermissionUtils.checkerType15.start(activity);

                    // The start time is marked and the flag set right after the permission flow
                    // starts, so the activity holds a record that access was requested.
                    AdsManager.getInstance().markStartTime();
                    activity.usageAccessRequested = true;

                    // The dialog is dismissed only when it still has an activity; otherwise the
                    // click leaves it open.
                    dialogFragment.dismissSafely(activity);
                }

                break;
            }
            default: {
                EmptyFolderSettingsActivity.RequireDocumentApiForAndroidDataDialogFragment dialogFragment = (EmptyFolderSettingsActivity.RequireDocumentApiForAndroidDataDialogFragment) target;

                EmptyFolderSettingsActivity settingsActivity = (EmptyFolderSettingsActivity) dialogFragment.getActivity();
                if (settingsActivity != null) {
                    // The tree URI is the percent-encoded Android/data folder on primary storage;
                    // its document URI is derived so the picker can open on that folder.
                    Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
                    Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));

                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    // The flags ask for read, write, persistable and prefix grants, so a grant can
                    // cover the whole subtree and be kept after the picker returns.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                    // EXTRA_INITIAL_URI exists only from API 26, so older systems open the picker
                    // at its default location.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, documentUri);
                    }

                    try {
                        // The guide screen starts only after the picker launch succeeds; if no
                        // activity handles the picker, neither is shown and the exception is only
                        // logged.
                        settingsActivity.startActivityForResult(intent, 43);

                        Intent dataDocumentGuideIntent = new Intent(settingsActivity, DataDocumentGuideDialogActivity.class);
                        dataDocumentGuideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        settingsActivity.startActivity(dataDocumentGuideIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }

                    // The dialog is dismissed whether or not the picker could start.
                    dialogFragment.dismissSafely(settingsActivity);
                }

                break;
            }

        }

    }
}
