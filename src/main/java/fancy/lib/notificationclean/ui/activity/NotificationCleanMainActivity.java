/*
 * Main screen of the notification cleaner. It shows intercepted notifications in a swipeable list,
 * or instead an enable prompt, an empty view or a grant view, and it runs the clean animation and
 * then the clean result. The view-contract methods feed it: showJunkNotifications fills the list,
 * and showGraffitiAnimation and showCleanSuccessAnimation drive the clean. isCleaning is set when
 * the animation starts, and from then on it blocks list refreshes and back presses. The
 * "notification_clean" SharedPreferences file holds flags shared across methods, chiefly
 * show_open_success_in_list, which intents and openNotification write and the list display reads.
 */
package fancy.lib.notificationclean.ui.activity;

import app.ads2.AdPlacementOwner;
import app.ads2.AdsManager;
import adtype.AdType;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.NotificationAccessCheckStartCallback;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.JunkNotificationAdapter;
import adapters.SwipeDismissCallback;

import animations.GraffitiRunnable;

import callbacks.ActivityCallbacks;

import notificationclean.NotificationCleanConfig;
import notificationclean.NotificationCleanManager;

import cleanresult.NativeAdSlot;
import cleanresult.ResultInfo;

import app.listener.ActivityClickListener;

import ads.internal.NotificationAccessClickListener;
import ads.internal.NotificationCleanClickListener;
import ads.internal.UpdateDialogClickListener;

import com.applovin.impl.NotificationAccessCheckedCallback;
import com.bumptech.glide.Glide;
import com.ironsource.NotificationAccessCheckProgressCallback;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import contract.INotificationCleanMainPresenter;
import contract.NotificationCleanMainView;

import fancy.lib.common.ui.activity.PerformCleanActivity;
import fancy.lib.notificationclean.model.JunkNotificationInfo;
import fancy.lib.notificationclean.ui.presenter.NotificationCleanMainPresenter;
import fancy.lib.notificationclean.ui.view.GraffitiView;

import fancyclean.security.battery.phonemaster.R;

import units.ByteUnits;

import interstitial.InterstitialAdHelper;

import listutils.RecyclerViewHelper;

import logging.Logger;

import mvp.BindPresenter;

import navigation.OpenSettingsListener;

import notificationactions.PermissionCheckWork;
import notificationactions.SheetDeleteClickListener;
import notificationactions.SheetOkClickListener;
import notificationactions.SheetOpenClickListener;

import app.launch.PermissionUtils;

import listeners.ActionClickListener;
import com.welvelix.common.ui.dialog.BaseDialogFragment;

import utils.BackgroundTask;
import utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

@BindPresenter(NotificationCleanMainPresenter.class)
public class NotificationCleanMainActivity extends PerformCleanActivity<INotificationCleanMainPresenter> implements NotificationCleanMainView, AdPlacementOwner {
    public static final Logger LOG = new Logger("NotificationCleanMainActivity");

    public ImageView successIcon;
    public TextView successText;
    public View enableView;
    public View dataView;
    public ThinkRecyclerView recyclerView;
    public JunkNotificationAdapter adapter;
    public View emptyView;
    public View grantUsageView;
    public RelativeLayout successLayout;
    public GraffitiView graffitiView;
    /**
     * Set once a non-empty list is shown and never cleared in this class. finish uses it to choose
     * between closing directly and showing the exit interstitial first.
     */
    public boolean hasNotifications;
    /**
     * Title and text for the result screen, built in showCleanSuccessAnimation and handed to
     * showCleanResult.
     */
    public ResultInfo cleanAdHelper;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Native ad slot passed to showCleanResult; its name is the same native scene entered in
     * onCreate.
     */
    public final NativeAdSlot nativeAdPlacement = new NativeAdSlot("N_TR_NotificationClean");
    /**
     * Set true when the graffiti animation starts and never reset here. While it is true, back
     * presses do nothing and incoming lists are dropped.
     */
    public boolean isCleaning = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_main);

        // Enters every ad scene this screen can use before any of them is shown. These are the
        // exit interstitial, the two result interstitials returned by getInterstitialAdIdA and
        // getInterstitialAdIdB, and the native result slot.
        AdsManager.getInstance().onEnterScene(AdType.Interstitial, "I_NotificationCleaner");
        AdsManager.getInstance().onEnterScene(AdType.Interstitial, "I_TRA_NotificationClean");
        AdsManager.getInstance().onEnterScene(AdType.Interstitial, "I_TRB_NotificationClean");
        AdsManager.getInstance().onEnterScene(AdType.Native, "N_TR_NotificationClean");

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.title_notification_clean);
        titleBarConfigure.setBackClickListener(new ActionClickListener(this, 5));
        titleBarConfigure.apply();

        dataView = findViewById(R.id.v_data);
        emptyView = findViewById(R.id.v_empty);

        enableView = findViewById(R.id.rl_enable_view);
        findViewById(R.id.btn_enable).setOnClickListener(new NotificationCleanClickListener(this, 1));
        grantUsageView = findViewById(R.id.v_grant_usage);
        Button btnToGrant = grantUsageView.findViewById(R.id.btn_grant);

        btnToGrant.setOnClickListener(new NotificationAccessClickListener(this, 2));

        recyclerView = findViewById(R.id.rv_junk_notifications);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new JunkNotificationAdapter(this);
        // itemListener is a field initialiser, so it already holds its value when onCreate runs
        // and is not null here.
        adapter.listener = itemListener;

        recyclerView.setAdapter(adapter);
        RecyclerViewHelper.setup(recyclerView, false, null);
        // Row swipes are turned into adapter changes by SwipeDismissCallback. ItemTouchHelper must
        // be attached to the RecyclerView before its touch handling takes effect.
        SwipeDismissCallback scrollCallBack = new SwipeDismissCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(scrollCallBack);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        View cleanBtn = findViewById(R.id.btn_clean_all);
        cleanBtn.setOnClickListener(new UpdateDialogClickListener(this, 2));

        successLayout = findViewById(R.id.rl_success);
        successText = findViewById(R.id.tv_success);
        successIcon = findViewById(R.id.iv_ok);
        graffitiView = findViewById(R.id.graffiti_view);

        // Back is always consumed, but the screen closes only when no clean is running, so a clean
        // in progress cannot be interrupted by the back key. The finish called here is the
        // override below, which may show an interstitial first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {

                if (!isCleaning) {
                    finish();
                }

            }
        });

        // Until notification_clean_show_guide is true, the guide screen opens and this activity
        // finishes. finish does not end onCreate, so the intent handling below still runs.
        // hasNotifications is still false at this point, so finish goes straight to finishAfterAd.
        SharedPreferences guidePreferences = NotificationCleanManager.getInstance(this).context
                .getSharedPreferences("notification_clean", MODE_PRIVATE);
        if (guidePreferences == null || !guidePreferences.getBoolean("notification_clean_show_guide", false)) {
            Intent intent = new Intent(this, NotificationCleanGuideActivity.class);
            startActivity(intent);
            finish();
        }
        Intent intent = getIntent();
        // An intent carrying remind_open_success stores show_open_success_in_list, so the next
        // list that is shown turns on the adapter's open-success display.
        if (intent != null && intent.getBooleanExtra("remind_open_success", false)) {
            SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean("show_open_success_in_list", true);
                edit.apply();
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same flag handling as in onCreate, for intents delivered to an instance that is already
        // running. setIntent is not called, so getIntent still returns the first intent.
        if (intent != null && intent.getBooleanExtra("remind_open_success", false)) {
            SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean("show_open_success_in_list", true);
                edit.apply();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Drops the adapter's items and refreshes it before the base teardown, so no notification
        // items stay bound to the list after destroy.
        if (adapter != null) {
            adapter.items = null;
            adapter.notifyDataSetChanged();
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so a permission granted while the user was away is picked up on
        // return. If the check fails, the grant view covers the screen. If it passes, the title
        // bar gains its settings button and has_entered_notification_clean is recorded.
        if (!PermissionUtils.isCheckPassedFor5(this)) {
            grantUsageView.setVisibility(View.VISIBLE);
        } else {
            setupTitleBar();
            grantUsageView.setVisibility(View.GONE);
            SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean("has_entered_notification_clean", true);
                edit.apply();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled. It shows a non-cancelable please-wait dialog under the
        // tag dialog_tag_nc, then runs PermissionCheckWork on a BackgroundTask whose start,
        // progress and finish callbacks are all bound to this activity.
        if (requestCode == 101) {
            getApplicationContext();
            ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
            parameter.message = getResources().getString(R.string.please_wait);
            parameter.cancelable = false;
            // A random UUID gives each progress dialog parameter its own id.
            parameter.id = UUID.randomUUID().toString();
            ProgressDialogFragment progressDialog = new ProgressDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("parameter", parameter);
            progressDialog.setArguments(arguments);
            progressDialog.listener = null;
            progressDialog.showSafely(this, "dialog_tag_nc");
            PermissionCheckWork work = new PermissionCheckWork(this);
            NotificationAccessCheckStartCallback onStartCallback = new NotificationAccessCheckStartCallback(this, 3);
            NotificationAccessCheckedCallback onFinishCallback = new NotificationAccessCheckedCallback(this, 1);
            NotificationAccessCheckProgressCallback onProgressCallback = new NotificationAccessCheckProgressCallback(this, 1);
            new BackgroundTask(work, onStartCallback, onProgressCallback, onFinishCallback).start();
        }
    }

    @Override
    public final void showJunkNotifications(ArrayList<JunkNotificationInfo> junkNotifications) {
        // Dropped while a clean runs, so a refreshed list cannot replace the graffiti animation.
        if (isCleaning) {
            return;
        }
        // When cleaning is disabled, only the enable view shows. The adapter is emptied and its
        // open-success display is switched off, so nothing from an earlier list remains.
        if (!NotificationCleanConfig.isEnabled(NotificationCleanManager.getInstance(this).context)) {
            enableView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            dataView.setVisibility(View.GONE);
            adapter.items = null;
            adapter.notifyDataSetChanged();
            adapter.setShowOpenSuccess(false);
            return;
        }

        LOG.info("==> showJunkNotifications, size: " + junkNotifications.size());

        SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
        boolean showOpenSuccess = sharedPreferences != null && sharedPreferences.getBoolean("show_open_success_in_list", false);
        // The stored flag can only switch the open-success display on here. It is switched off in
        // openNotification or in the disabled branch above.
        if (showOpenSuccess) {
            adapter.setShowOpenSuccess(true);
        }
        adapter.items = junkNotifications;
        adapter.notifyDataSetChanged();
        enableView.setVisibility(View.GONE);
        // Example: an empty list shows emptyView and leaves hasNotifications unchanged, while a
        // list of 3 shows dataView and sets hasNotifications to true.
        boolean isDataEmpty = junkNotifications.isEmpty();
        emptyView.setVisibility(isDataEmpty ? View.VISIBLE : View.GONE);
        dataView.setVisibility(isDataEmpty ? View.GONE : View.VISIBLE);
        if (!isDataEmpty) {
            hasNotifications = true;
        }
    }

    @Override
    public final void showGraffitiAnimation() {
        // Marked first, so that from here on back presses and new lists are ignored. Called on the
        // main thread, post defers the animation runnable to a later turn of the main loop, so the
        // listener set on the next line is in place before the runnable runs.
        isCleaning = true;
        graffitiView.setVisibility(View.VISIBLE);
        graffitiView.post(new GraffitiRunnable(graffitiView, 0));
        graffitiView.setListener(new ActivityCallbacks(this, 3));

    }

    @Override
    public final void showCleanSuccessAnimation() {
        // Result title and text come from two string resources. They are passed with the native
        // slot and the success icon to the base showCleanResult, which also receives 4, R.id.main
        // and 500 as given.
        cleanAdHelper = new ResultInfo(getString(R.string.title_notification_clean), getString(R.string.text_notifications_cleaned));
        showCleanResult(4, R.id.main, cleanAdHelper, nativeAdPlacement,
                successIcon, 500);
    }

    /** Runs a step of the screen on the main thread, after the one running now. */
    public final void runTask(Runnable task) {
        postToUi(task);
    }

    @Override
    public final void finish() {
        // Without notifications shown, the screen closes directly. Otherwise the skip, close and
        // dismiss callbacks end in finishAfterAd, so the activity closes either way.
        if (!hasNotifications) {
            finishAfterAd();
        } else {
            InterstitialAdHelper.showAd(this, "I_NotificationCleaner", new InterstitialAdHelper.InterstitialAdCallback() {
                @Override
                public final void onAdSkipped() {
                    NotificationCleanMainActivity.this.finishAfterAd();
                }

                @Override
                public final void onAdClosed() {
                    NotificationCleanMainActivity.this.finishAfterAd();
                }

                @Override
                public final void onAdDismissed(Activity activity) {
                    NotificationCleanMainActivity.this.finishAfterAd();
                }
            });
        }
    }

    /**
     * Initialised with the instance, before onCreate assigns it to the adapter; it overrides no
     * methods.
     */
    public final JunkNotificationAdapter.Listener itemListener = new JunkNotificationAdapter.Listener() {
    };

    /**
     * Bottom sheet for a single notification. It reads the JunkNotificationInfo from the
     * "notification_info" argument, which must be set when the sheet is created.
     */
    public static class NotificationDetailSheet extends BaseDialogFragment.BottomSheet<NotificationCleanMainActivity> {
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.sheet_notification_clean_detail, container, false);
            JunkNotificationInfo junkNotificationInfo = getArguments().getParcelable("notification_info");

            ImageView ivAppIcon = view.findViewById(R.id.iv_app_icon);
            TextView tvAppName = view.findViewById(R.id.tv_app_name);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvAppName.setText(ScreenUtils.getAppName(tvAppName.getContext(), junkNotificationInfo.packageName));
            tvTitle.setText(junkNotificationInfo.title);
            // An empty or null content hides the second text line and clears any previous text in
            // it.
            if (TextUtils.isEmpty(junkNotificationInfo.content)) {
                tvContent.setVisibility(View.GONE);
                tvContent.setText(null);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(junkNotificationInfo.content);
            }

            tvTime.setText(ByteUnits.formatTime(tvTime.getContext(), junkNotificationInfo.timestamp));
            // interceptType -1 is the entry that openNotification treats as the open-success item.
            // Here it gets the app's own icon, a hidden delete button and an OK button in place of
            // open. Every other entry gets delete and open actions bound to its info.
            if (junkNotificationInfo.interceptType == -1) {
                Glide.with(ivAppIcon.getContext())
                        .load(R.drawable.ic_vector_notification_clean_blue)
                        .into(ivAppIcon);

                view.findViewById(R.id.btn_delete).setVisibility(View.GONE);
                Button btn = view.findViewById(R.id.btn_open);
                btn.setText(R.string.ok);
                btn.setOnClickListener(new SheetOkClickListener(this, junkNotificationInfo));
            } else {
                // Glide receives the info object itself as its model, rather than a resource id or
                // URL.
                Glide.with(ivAppIcon.getContext())
                        .load(junkNotificationInfo)
                        .into(ivAppIcon);

                view.findViewById(R.id.btn_delete).setOnClickListener(new SheetDeleteClickListener(this, junkNotificationInfo));
                view.findViewById(R.id.btn_open).setOnClickListener(new SheetOpenClickListener(this, junkNotificationInfo));
            }
            return view;
        }
    }


    /**
     * The two result interstitial ids, the same scenes entered in onCreate.
     */
    @Override
    public final String getInterstitialAdIdA() {
        return "I_TRA_NotificationClean";
    }

    @Override
    public final String getInterstitialAdIdB() {
        return "I_TRB_NotificationClean";
    }

    /**
     * Builds a fresh button list on every call and assigns it to the title bar, so repeated calls
     * from onStart replace the settings button instead of adding another. The back listener set
     * here replaces the one set in onCreate.
     */
    public final void setupTitleBar() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        ArrayList<TitleBar.ButtonItem> titleItems = new ArrayList<>();
        TitleBar.TextRes restoreTitleItem = new TitleBar.TextRes(R.string.settings);
        TitleBar.ButtonItem restoreTitleBarItem = new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_setting),
                restoreTitleItem, new OpenSettingsListener(this));
        titleItems.add(restoreTitleBarItem);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_notification_clean);
        configure.setBackClickListener(new ActivityClickListener(this, 3));
        titleBar.buttonItems = titleItems;
        configure.apply();
    }

    /**
     * For interceptType -1, the open-success flag is cleared both in storage and in the adapter,
     * and nothing is opened. For any other entry the controller is told first, then the stored
     * PendingIntent is used, falling back to the app's launcher intent.
     */
    public final void openNotification(JunkNotificationInfo info) {
        int interceptType = info.interceptType;
        String packageName = info.packageName;
        if (interceptType == -1) {
            SharedPreferences sharedPreferences = getSharedPreferences("notification_clean", MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putBoolean("show_open_success_in_list", false);
                edit.apply();
            }
            adapter.setShowOpenSuccess(false);
            return;
        }
        NotificationCleanController.getInstance().handleOpenNotification(info);
        NotificationCleanManager manager = NotificationCleanManager.getInstance(this);
        // Pending intents are kept under "<package>://notificationId:<id>"
        String key = packageName + "://notificationId:" + info.interceptType;
        HashMap pendingIntents = manager.pendingIntents;
        PendingIntent pendingIntent = (PendingIntent) pendingIntents.get(key);
        // The entry is removed before it is sent, so a second open of the same notification finds
        // nothing and falls back to the launcher intent.
        pendingIntents.remove(key);
        // The PendingIntent is sent only on SDK 33 and below. On newer SDKs, or when sending
        // throws CanceledException, control falls through to the launcher intent.
        if (pendingIntent != null && Build.VERSION.SDK_INT <= 33) {
            try {
                pendingIntent.send();
                LOG.info("PendingIntent sent");
                return;
            } catch (PendingIntent.CanceledException e) {
                LOG.error("PendingIntent can NOT be sent, notificationId: " + info.interceptType, e);
            }
        }
        // Also reached when no PendingIntent was stored. If the package has no launch intent,
        // nothing opens.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            LOG.info("LauncherIntent startScanning");
            startActivity(launchIntent);
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }
}
