/*
 * Shows a developer screen of build, device, channel and identifier details as a list of rows,
 * some of which respond to taps. showInfoItems builds every row, attaches the list adapter and
 * starts background lookups for the advertising id, push token and Firebase installation id,
 * handing this activity to their listeners. Taps go through itemClickListener, which dispatches on
 * each row's id. Those taps either write to the "main" preferences and call showInfoItems again,
 * copy one of the gaid, firebaseInstallationId or pushInstanceToken fields, or open one of the two
 * nested dialog fragments.
 */
package fancy.lib.main.ui.activity.developer;

import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.webkit.WebViewCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import apputil.BuildConfigHelper;

import debuginfo.LaunchCountOptionListener;
import debuginfo.MiscInfoBackListener;
import debuginfo.VersionCodeDialogShowListener;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import iid.TokenSource;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.launch.ChannelHelper;
import app.launch.DeviceIdentifierHelper;

import app.antivirus.listener.SettingsActionListener;
import app.antivirus.listener.StartupTaskRunnable;

import logging.Logger;

import logging.LogHelper;

import presenter.Presenter;

import messagingtasks.TokenFetchRunnable;

import thinkitem.DebugInfoItem;
import thinkitem.TextDebugItem;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

import utils.AndroidUtils;
import utils.ScreenUtils;

public class MiscInfoDebugActivity extends AppBaseActivity<Presenter> {
    public static final Logger LOG = new Logger("MiscInfoDebugActivity");

    /**
     * Kept so that onConfigurationChanged can update the screen size text in place without
     * rebuilding the list; it stays null until showInfoItems has run once.
     */
    public DebugInfoItem screenSizeItem;
    /**
     * The click handler copies these three values to the clipboard, and a null or empty value
     * shows a "not found" toast instead, which covers a lookup that has not finished.
     */
    public String pushInstanceToken;
    public String firebaseInstallationId;
    public String gaid;

    /**
     * Each call to showInfoItems replaces these rows with new ones created without a value, so
     * they must be refreshed after every rebuild.
     */
    public DebugInfoItem gaidItem;
    public DebugInfoItem firebaseInstallationIdItem;
    public DebugInfoItem pushInstanceTokenItem;

    /**
     * Dispatches on the id each row was given in showInfoItems; ids with no branch here, such as
     * the App Installer row's 9, do nothing when tapped.
     */
    public final ThinkItem.ItemClickListener itemClickListener = new ThinkItem.ItemClickListener() {
        @Override
        public void onThinkItemClick(int position, int id) {
            // Holds the channel to switch to, and starts at 1 so that the default case needs no
            // assignment.
            int viewDateType = 1;
            if (id == 1) { // Launch Count
                new MiscInfoDebugActivity.LaunchCountDialogFragment()
                        .show(getSupportFragmentManager(), "LaunchCountDialogFragment");
            } else if (id == 2) { // Initial Channel
                // toggle the initial channel between 1 and 2
                int initialChannel = ChannelHelper.getInitialChannel(getApplicationContext());
                // Toggles the channel: an initial channel of 2 becomes 1, and any other value (1,
                // 0 or anything else) becomes 2.
                if (initialChannel != 2) {
                    viewDateType = 2;
                }

                int channelId = viewDateType;

                // Each getSharedPreferences result is checked for null before editing, and apply()
                // writes asynchronously, so the showInfoItems call that follows can read the
                // in-memory value at once.
                SharedPreferences prefs = getSharedPreferences("main", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
                if (editor != null) {
                    editor.putInt("channel_id", channelId);
                    editor.apply();
                }

                // The promotion source is derived from the same new channel, so the "channel_id"
                // and "promotion_source" preferences change together.
                String promotionSource = DeviceIdentifierHelper.getChannelName(viewDateType);
                prefs = getSharedPreferences("main", MODE_PRIVATE);
                editor = prefs != null ? prefs.edit() : null;
                if (editor != null) {
                    editor.putString("promotion_source", promotionSource);
                    editor.apply();
                }

                // Rebuilds the whole list so that the Initial Channel and Promotion Source rows
                // show the values just written.
                showInfoItems();
            } else if (id == 3) { // Build Channel
                SharedPreferences prefs = getSharedPreferences("main", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
                if (editor != null) {
                    // The Build Channel row resets "channel_id" to 0 instead of toggling it.
                    editor.putInt("channel_id", 0);
                    editor.apply();
                }

                showInfoItems();
            } else if (id == 7) { // GAID
                if (TextUtils.isEmpty(gaid)) {
                    AndroidUtils.showToast(MiscInfoDebugActivity.this, "GAID is not found");
                    return;
                }

                // Copies without a label, and shows the success toast only when
                // AndroidUtils.needsCopyToast() asks for it. The two branches below follow the
                // same pattern.
                AndroidUtils.copyToClipboard(MiscInfoDebugActivity.this, null, gaid);
                if (AndroidUtils.needsCopyToast()) {
                    AndroidUtils.showToast(MiscInfoDebugActivity.this, getString(R.string.copy_success));
                }
            } else if (id == 8) { // Firebase Installation Id
                if (TextUtils.isEmpty(firebaseInstallationId)) {
                    AndroidUtils.showToast(MiscInfoDebugActivity.this, "Firebase Installation Id is not found");
                    return;
                }

                AndroidUtils.copyToClipboard(MiscInfoDebugActivity.this, null, firebaseInstallationId);
                if (AndroidUtils.needsCopyToast()) {
                    AndroidUtils.showToast(MiscInfoDebugActivity.this, getString(R.string.copy_success));
                }
            } else if (id == 10) { // Push Instance Token
                if (TextUtils.isEmpty(pushInstanceToken)) {
                    AndroidUtils.showToast(MiscInfoDebugActivity.this, "PushInstanceToken is not found");
                    return;
                }

                AndroidUtils.copyToClipboard(MiscInfoDebugActivity.this, null, pushInstanceToken);
                if (AndroidUtils.needsCopyToast()) {
                    AndroidUtils.showToast(MiscInfoDebugActivity.this, getString(R.string.copy_success));
                }
            } else if (id == 11) { // Fresh Install Version Code
                SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
                // The stored int is widened to a long for the bundle argument, and falls back to 0
                // when the key or the preferences are missing.
                long versionCode = preferences == null ? 0 : preferences.getInt("fresh_install_version_code", 0);
                UpdateVersionCodeDialogFragment dialogFragment = new UpdateVersionCodeDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putLong("version_code", versionCode);
                dialogFragment.setArguments(arguments);
                // UpdateVersionCodeDialogFragment reads this value back under the "version_code"
                // key, so the key strings in both places must match.
                dialogFragment.showSafely(MiscInfoDebugActivity.this, "UpdateVersionCodeDialogFragment");
            }
        }
    };

    /**
     * Recomputes only the Screen Size row's text after a configuration change such as rotation.
     * The rest of the list is left as it was.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (screenSizeItem != null) {
            Point screenSize = ScreenUtils.getScreenSize(this);
            // The dp values are the pixel values divided by the system display density; for
            // example, 1080 px at a density of 2.75 gives 392.7 dp.
            Point dpScreenSize = ScreenUtils.getScreenSize(this);
            screenSizeItem.setComment(String.format(Locale.US, "px: %d x %d, dp: %.1f x %.1f",
                    screenSize.x, screenSize.y, dpScreenSize.x / Resources.getSystem().getDisplayMetrics().density, dpScreenSize.y / Resources.getSystem().getDisplayMetrics().density));
        }
    }

    /**
     * Builds a new row list on every call, so each call also restarts the three identifier
     * lookups. The numeric id in each DebugInfoItem selects the click branch, and rows with id 0
     * are information only.
     */
    public final void showInfoItems() {
        List<ThinkItem> thinkItemList = new LinkedList<>();

        TextDebugItem buildTypeItem = new TextDebugItem(this, "Build Type", BuildConfigHelper.isDebug() ? "Debug" : "Release");
        thinkItemList.add(buildTypeItem);

        DebugInfoItem androidIdItem = new DebugInfoItem(this, 0, "Android Id");
        androidIdItem.setValue(Settings.Secure.getString(getContentResolver(), "android_id"));
        thinkItemList.add(androidIdItem);

        DebugInfoItem launchCountItem = new DebugInfoItem(this, 1, "Launch Count");
        SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
        // Shows the "launch_times" counter that the launch count dialog acts on, or 0 when it has
        // never been stored.
        launchCountItem.setValue(String.valueOf(preferences == null ? 0 : preferences.getInt("launch_times", 0)));
        launchCountItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(launchCountItem);

        DebugInfoItem freshInstallVersionCode = new DebugInfoItem(this, 11, "Fresh Install Version Code");
        preferences = getSharedPreferences("main", MODE_PRIVATE);
        freshInstallVersionCode.setValue(String.valueOf(preferences == null ? 0 : preferences.getInt("fresh_install_version_code", 0)));
        freshInstallVersionCode.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(freshInstallVersionCode);

        DebugInfoItem initialChannel = new DebugInfoItem(this, 2, "Initial Channel");
        initialChannel.setValue(DeviceIdentifierHelper.getChannelName(ChannelHelper.getInitialChannel(this)));
        initialChannel.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(initialChannel);

        DebugInfoItem buildChannel = new DebugInfoItem(this, 3, "Build Channel");
        buildChannel.setValue("Global");
        buildChannel.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(buildChannel);

        // Created without a value; StartupTaskRunnable is given this activity and runs on
        // AsyncTask's background executor, so the list may be shown before the advertising id
        // arrives.
        gaidItem = new DebugInfoItem(this, 7, "Google Advertising Id");
        gaidItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(gaidItem);
        AsyncTask.execute(new StartupTaskRunnable(this, 1));

        firebaseInstallationIdItem = new DebugInfoItem(this, 8, "Firebase Installation Id");
        firebaseInstallationIdItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(firebaseInstallationIdItem);

        pushInstanceTokenItem = new DebugInfoItem(this, 10, "Push Instance Token");
        pushInstanceTokenItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(pushInstanceTokenItem);

        DebugInfoItem appInstallerItem = new DebugInfoItem(this, 9, "App Installer");
        // A null installer, for example for a sideloaded install, is shown as "unknown".
        String appInstaller = getPackageManager().getInstallerPackageName(getPackageName());
        LogHelper.logValue("app installer: ", appInstaller, LOG);
        appInstallerItem.setValue(appInstaller == null ? "unknown" : appInstaller);
        appInstallerItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(appInstallerItem);

        DebugInfoItem promotionSourceItem = new DebugInfoItem(this, 41, "Promotion Source");
        SharedPreferences prefs = getSharedPreferences("main", MODE_PRIVATE);
        // May be null when no promotion source has been stored yet, for example before the Initial
        // Channel row has been tapped.
        String promotionSource = prefs != null ? prefs.getString("promotion_source", null) : null;
        promotionSourceItem.setValue(promotionSource);
        thinkItemList.add(promotionSourceItem);

        DebugInfoItem screenSizeInfoItem = new DebugInfoItem(this, 0, "Screen Size");
        Point screenSize = ScreenUtils.getScreenSize(this);
        Point dpScreenSize = ScreenUtils.getScreenSize(this);
        screenSizeInfoItem.setComment(String.format(Locale.US, "px: %d x %d, dp: %.1f x %.1f",
                screenSize.x, screenSize.y, dpScreenSize.x / Resources.getSystem().getDisplayMetrics().density, dpScreenSize.y / Resources.getSystem().getDisplayMetrics().density));
        thinkItemList.add(screenSizeInfoItem);
        // Published only after the row is fully built, so onConfigurationChanged never sees a
        // half-built row.
        screenSizeItem = screenSizeInfoItem;

        DebugInfoItem manufactureItem = new DebugInfoItem(this, 0, "Manufacture");
        manufactureItem.setValue(Build.MANUFACTURER);
        thinkItemList.add(manufactureItem);

        DebugInfoItem brandItem = new DebugInfoItem(this, 0, "Brand");
        brandItem.setValue(Build.BRAND);
        thinkItemList.add(brandItem);

        DebugInfoItem appStandbyBucket = new DebugInfoItem(this, 0, "Standby Bucket");
        String appStandbyBucketStr;
        // Maps the standby bucket number to a label. Values 5 and 50 have literal cases, and any
        // value without a case shows "Unknown".
        switch (AndroidUtils.getStandbyBucket(this)) {
            case UsageStatsManager.STANDBY_BUCKET_ACTIVE:
                appStandbyBucketStr = "Active";
                break;
            case UsageStatsManager.STANDBY_BUCKET_WORKING_SET:
                appStandbyBucketStr = "WorkingSet";
                break;
            case UsageStatsManager.STANDBY_BUCKET_FREQUENT:
                appStandbyBucketStr = "Frequent";
                break;
            case UsageStatsManager.STANDBY_BUCKET_RARE:
                appStandbyBucketStr = "Rare";
                break;
            case 5: // exempted bucket
                appStandbyBucketStr = "Exempted";
                break;
            case UsageStatsManager.STANDBY_BUCKET_RESTRICTED:
                appStandbyBucketStr = "Restricted";
                break;
            case 50: // never bucket
                appStandbyBucketStr = "Never";
                break;
            default:
                appStandbyBucketStr = "Unknown";
                break;
        }
        appStandbyBucket.setValue(appStandbyBucketStr);
        thinkItemList.add(appStandbyBucket);

        PackageInfo webViewPackageInfo = WebViewCompat.getCurrentWebViewPackage(this);
        DebugInfoItem webviewVersionItem = new DebugInfoItem(this, 0, "WebView Version");
        String webviewVersionStr = "Unknown";
        // No current WebView package gives null, which leaves the value "Unknown".
        if (webViewPackageInfo != null) {
            webviewVersionStr = webViewPackageInfo.versionName + " (" + webViewPackageInfo.versionCode + ")";
        }
        webviewVersionItem.setValue(webviewVersionStr);
        thinkItemList.add(webviewVersionItem);

        // The adapter is attached before the asynchronous results below arrive, so those results
        // must update rows that are already displayed.
        ThinkList thinkList = findViewById(R.id.tlv_infos);
        ThinkItemAdapter adapter = new ThinkItemAdapter(thinkItemList);
        thinkList.setAdapter(adapter);

        // get Push instance token
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // The token Task comes from one of two paths. When messaging.b is non-null, its
        // fetchToken() is used; otherwise a TokenFetchRunnable is run on messaging.g and completes
        // a TaskCompletionSource. Either way, SettingsActionListener receives this activity on
        // completion.
        TokenSource tokenSource = messaging.b;
        Task task;
        if (tokenSource != null) {
            task = tokenSource.fetchToken();
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            messaging.g.execute(new TokenFetchRunnable(1, messaging, source));
            task = source.getTask();
        }
        task.addOnCompleteListener(new SettingsActionListener(this));

        // get firebase installation id
        FirebaseApp app = FirebaseApp.getInstance();
        Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
        // Requests the installation id from the default FirebaseApp, and the completion listener
        // is given this activity.
        app.get(FirebaseInstallationsApi.class).getId()
                .addOnCompleteListener(new com.google.ads.mediation.unity.FirebaseInstallationIdListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the title bar and the list are looked up, and
        // showInfoItems comes last because it looks up the list view.
        setContentView(R.layout.activity_misc_info_debug);

        TitleBar titleBar = (TitleBar) findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure titleMode = titleBar.getConfigure();
        titleMode.setTitle("Misc Info");
        titleMode.setBackClickListener(new MiscInfoBackListener(this));
        titleMode.apply();

        showInfoItems();
    }

    /**
     * Offers two options; the list order sets the positions that LaunchCountOptionListener
     * receives, with "Reset to 0" first and "Increase" second.
     */
    public static class LaunchCountDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<MiscInfoDebugActivity> {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            List<ThinkDialogFragment.ListItem> items = new ArrayList<>();
            items.add(new ThinkDialogFragment.ListItem("Reset to 0"));
            items.add(new ThinkDialogFragment.ListItem("Increase"));

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.title = "Launch Count";
            LaunchCountOptionListener listener = new LaunchCountOptionListener(this);
            builder.listItems = items;
            builder.onListItemClickListener = listener;
            return builder.create();
        }
    }

    /**
     * Shows an editable number field holding the current fresh install version code. Handling of
     * the entered value is attached through a show listener.
     */
    public static class UpdateVersionCodeDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<MiscInfoDebugActivity> {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Expects the "version_code" argument set by the id 11 branch; when it is created
            // without arguments, getArguments() returns null and this line fails.
            long versionCode = getArguments().getLong("version_code");
            MaterialEditText editText = new MaterialEditText(getActivity());
            editText.setMetTextColor(ContextCompat.getColor(getActivity(), R.color.th_dialog_content_text));
            editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
            editText.setHint("Version Code");
            editText.setText(String.valueOf(versionCode));
            // With the floating label text set to null, the field uses its "Version Code" hint.
            editText.setFloatingLabelText(null);
            editText.setSingleLine(true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.setMargins(
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical));
            editText.setLayoutParams(layoutParams);
            // Restricts the keyboard to digits, though an empty entry is still possible.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.title = "Update Version Code";
            builder.contentView = editText;
            // The positive button is given no click listener here; the show listener added below
            // handles it.
            builder.setPositiveButton(com.ironsource.adqualitysdk.sdk.R.string.ok, null, true);
            AlertDialog dialog = builder.create();
            // The show listener receives the dialog, the field and this fragment, and runs once
            // the dialog is displayed, when its buttons exist.
            dialog.setOnShowListener(new VersionCodeDialogShowListener(dialog, editText, this));
            return dialog;
        }
    }
}
