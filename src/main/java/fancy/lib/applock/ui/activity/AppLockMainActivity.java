/*
 * Main app lock screen: it shows a two-tab pager of locked apps and advanced options, and guides
 * the user through the permissions the lock needs. onCreate first sends the user to
 * InitAppLockActivity when neither a pattern hash nor a PIN hash is stored in the app_lock
 * preferences; otherwise it builds the secured window, title bar and pager. Each onStart then
 * picks at most one prompt: usage access, the toolbar-started notice, the floating window request,
 * or a delayed task on the main-thread handler, which onDestroy clears. The nested dialog
 * fragments provide those prompts and the per-app options menu.
 */
package fancy.lib.applock.ui.activity;

import app.ads2.AdPlacementOwner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lockedappinfo.AppPackageItem;

import applockfragment.AppLockAdvancedFragment;
import applockfragment.AppLockAppsFragment;

import app.applock.listener.AppLockDialogCloseListener;
import app.applock.listener.AppLockDialogConfirmListener;
import app.applock.listener.AppLockUnlockDialogListener;
import app.applock.listener.ClickDispatcher;

import com.google.android.material.tabs.TabLayout;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import compat.ReceiverRegistrar;

import service.DeviceInfoHelper;

import fancy.lib.application.ApplicationDelegateManager;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

import app.listener.BackupConfirmListener;
import app.listener.PlayerActionListener;
import app.listener.UninstallClickListener;
import app.listener.ViewAppListener;

import logging.Logger;

import app.launch.PermissionUtils;

import presenter.Presenter;

import app.task.UiTaskRunnable;

import app.toolbar.service.ToolbarSettings;

import toolbar.ToolbarController;

public class AppLockMainActivity extends AppLockSecureBaseActivity<Presenter>
        implements AdPlacementOwner {
    public static final Logger LOG3 = Logger.forClass(AppLockMainActivity.class);
    public TitleBar titleBar;
    /**
     * Stays true until the first onStart that reaches the floating window branch; later starts in
     * that state post the delayed task instead.
     */
    public boolean firstStart = true;
    /**
     * Main-looper handler for the delayed onStart task; onDestroy empties its queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @SuppressWarnings({"deprecation", "RedundantSuppression"})
    @Override
    public final void onBackPressed() {
        // While searching, back leaves search mode and keeps the activity open; only back from
        // View mode goes to the default handling.
        if (this.titleBar.getTitleMode() == TitleBar.TitleMode.Search) {
            this.titleBar.switchToMode(TitleBar.TitleMode.View);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences lockPrefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Either stored hash counts as a password. Set-up runs only when both are missing or
        // empty, and finish plus return stop the rest of onCreate from building views.
        if (android.text.TextUtils.isEmpty(lockPrefs.getString("pattern_code_hash", null))
                && android.text.TextUtils.isEmpty(lockPrefs.getString("pin_code_hash", null))) {
            // No password yet: the tools entry runs the first set-up instead.
            startActivity(new android.content.Intent(this, InitAppLockActivity.class));
            finish();
            return;
        }

        // FLAG_SECURE keeps this window's content, the list of locked apps, out of screenshots and
        // the recent apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_applock_main);

        ArrayList<TitleBar.ButtonItem> menuItems = new ArrayList<>();
        TitleBar.ButtonItem menuItem = new TitleBar.ButtonItem(
                new TitleBar.IconRes(R.drawable.ic_vector_setting),
                new TitleBar.TextRes(com.ironsource.adqualitysdk.sdk.R.string.settings),
                new ClickDispatcher(this, 0));
        menuItems.add(menuItem);

        titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_lock);
        titleBar.buttonItems = menuItems;
        configure.setBackClickListener(new UninstallClickListener(this, 1));

        configure.apply();

        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_content);
        // With only two pages, a limit of 3 keeps both fragments attached when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        MainPagerAdapter adapter = new AppLockMainActivity.MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tl_tabs);
        // The tabs take their labels from MainPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public final void onDestroy() {
        // Dropping pending callbacks keeps the delayed UiTaskRunnable from running against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        // The base class's lock check runs first, so the confirm lock screen may already be
        // started before any prompt below is chosen.
        super.onStart();

        // Any usage dialog left from an earlier start is dismissed first. A start after access was
        // granted then leaves no stale dialog, and a start without access shows one fresh copy.
        dismissDialogFragmentSafely("GrantUsageAccessDialogFragment");

        // Branch order: missing usage access comes first. Then, with isCheckPassedFor1 passing,
        // the toolbar may be turned on. Otherwise the floating window prompt is shown on the first
        // start, and later starts post a task after 1000 ms.
        if (!PermissionUtils.isCheckPassedFor8(this)) {
            SharedPreferences applock_prefs = getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            boolean hasShownUsageAccessGuide = false;
            if (applock_prefs != null) {
                hasShownUsageAccessGuide = applock_prefs.getBoolean("has_shown_usage_access_guide", false);
            }

            GrantUsageAccessDialogFragment fragment = new GrantUsageAccessDialogFragment();
            fragment.setCancelable(false);
            Bundle bundle = new Bundle();
            // Example: on the first display the preference is still false, so the dialog has no
            // Not now button and, being non-cancelable, cannot be skipped. Its onStart stores
            // true, so later displays offer Not now.
            bundle.putBoolean("show_negative_button", hasShownUsageAccessGuide);
            fragment.setArguments(bundle);
            fragment.showSafely(this, "GrantUsageAccessDialogFragment");
        } else {
            if (PermissionUtils.isCheckPassedFor1(this)) {
                // Nothing happens here when the toolbar setting already reports enabled.
                if (!ToolbarSettings.isToolbarEnabled(this)) {
                    // The toolbar is enabled, and the helper receives the toolbar config from the
                    // application component, before the non-cancelable notice is shown.
                    ToolbarController.getInstance(this).enable();
                    DeviceInfoHelper.getInstance(this).toolbarConfig = ApplicationDelegateManager.instance.component.toolbarConfig;
                    ToolbarStartedDialogFragment fragment = new ToolbarStartedDialogFragment();
                    fragment.setCancelable(false);
                    fragment.showSafely(this, "ToolbarStartedDialogFragment");
                }
            } else if (firstStart) {
                dismissDialogFragmentSafely("GrantFloatWindowDialogFragment");
                if (!PermissionUtils.isCheckPassedFor1(this)) {
                    // The tag check avoids adding a second copy of the floating window dialog.
                    if (getSupportFragmentManager().findFragmentByTag("GrantFloatWindowDialogFragment") == null) {
                        GrantFloatWindowDialogFragment dialogFragment = new GrantFloatWindowDialogFragment();
                        dialogFragment.showSafely(this, "GrantFloatWindowDialogFragment");
                    }
                }
                // Cleared whether or not the dialog was shown, so this prompt is tried only on the
                // first start of this instance.
                firstStart = false;
            } else {
                handler.postDelayed(new UiTaskRunnable(this, 3), 1000L);
            }
        }
    }


    /**
     * Two fixed pages: position 0 is the apps fragment and every other position is the advanced
     * fragment. Titles follow the same order, with null beyond position 1.
     */
    public final class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return 2;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            Context context = AppLockMainActivity.this;
            if (position == 0) {
                return context.getString(R.string.app);
            } else {
                return position == 1 ? context.getString(R.string.advanced) : null;
            }
        }

        @Override
        public final Fragment getItem(int position) {
            // A new fragment is created on each call; the FragmentPagerAdapter base class first
            // reuses a fragment it already holds for that position.
            return position == 0 ? new AppLockAppsFragment() : new AppLockAdvancedFragment();
        }
    }

    /**
     * Asks for usage access, with the positive button handled by AppLockDialogConfirmListener. Not
     * now is added only when the show_negative_button argument is true, which is also the default
     * if the argument is missing.
     */
    public static class GrantUsageAccessDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppLockMainActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            boolean showNegativeButton = getArguments().getBoolean("show_negative_button", true);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getContext());
            builder.setTitle(R.string.dialog_title_applock_grant_usage_access);
            builder.setMessage(R.string.dialog_msg_applock_grant_usage_access);
            builder.setPositiveButton(com.ironsource.adqualitysdk.sdk.R.string.ok, new AppLockDialogConfirmListener(this), true);
            if (showNegativeButton) {
                builder.setNegativeButton(R.string.not_now, new AppLockDialogCloseListener(this));
            }
            return builder.create();
        }

        @Override
        public final void onStart() {
            super.onStart();
            Context context = getContext();
            if (context != null) {
                AlertDialog dialog = (AlertDialog) this.getDialog();
                // The "Not now" button is shown in gray.
                Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                button.setTextColor(ReceiverRegistrar.getColor(context, R.color.th_text_gray));
            }

            // Showing the dialog marks the guide as shown, which makes AppLockMainActivity.onStart
            // offer Not now on every later display.
            SharedPreferences applock_prefs = getContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = null;
            if (applock_prefs != null) {
                editor = applock_prefs.edit();
            }
            if (editor != null) {
                editor.putBoolean("has_shown_usage_access_guide", true);
                editor.apply();
            }

        }
    }

    /**
     * Non-cancelable notice shown after onStart enabled the toolbar. Its only button is OK,
     * handled by BackupConfirmListener.
     */
    public static class ToolbarStartedDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppLockMainActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getContext());
            builder.setTitle(R.string.dialog_title_toolbar_started_in_applock);
            builder.setMessage(R.string.dialog_content_toolbar_started_in_applock);
            builder.setPositiveButton(com.ironsource.adqualitysdk.sdk.R.string.ok, new BackupConfirmListener(this, 1), true);
            return builder.create();
        }
    }

    /**
     * Builds the floating window request from the shared tip layout: an attention image, the app
     * icon hidden, the message text, Not now wired to ViewAppListener and Continue to
     * PlayerActionListener.
     */
    public static class GrantFloatWindowDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppLockMainActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = View.inflate(getContext(), R.layout.dialog_common_tip, null);
            ((ImageView) view.findViewById(R.id.iv_tip)).setImageResource(R.drawable.img_vector_attention);
            ImageView appIcon = (ImageView) view.findViewById(com.ironsource.adqualitysdk.sdk.R.id.iv_app_icon);
            appIcon.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_desc)).setText(R.string.dialog_msg_applock_grant_permission);
            Button skipButton = (Button) view.findViewById(R.id.btn_negative);
            skipButton.setText(R.string.not_now);
            skipButton.setOnClickListener(new ViewAppListener(this, 1));
            Button continueButton = (Button) view.findViewById(R.id.btn_positive);
            continueButton.setText(R.string.th_continue);
            continueButton.setOnClickListener(new PlayerActionListener(this, 2));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getContext());
            // The header is hidden and the inflated tip view becomes the whole dialog body.
            builder.headerVisibility = View.GONE;
            builder.contentView = view;
            return builder.create();
        }
    }

    /**
     * Options for one locked app, titled with its label and icon. The caller must set a
     * packageName argument; if the package manager cannot find it, the stack trace is printed and
     * the dialog has no title icon.
     */
    public static class AppItemOptionsDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppLockMainActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Item order is fixed: position 0 is do-not-lock and position 1 is launch.
            // AppLockUnlockDialogListener receives the clicks together with the package name and
            // the item.
            String[] items = new String[2];
            items[0] = this.getString(R.string.item_title_do_not_lock_app);
            items[1] = this.getString(R.string.launch);

            Bundle bundle = getArguments();
            String packageName = bundle.getString("packageName");
            AppPackageItem appPackageItem = new AppPackageItem(packageName);

            Drawable icon = null;
            try {
                icon = ((AppLockMainActivity) getActivity()).getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getContext());
            builder.titleIcon = icon;
            // The label is loaded before it is read into the title.
            appPackageItem.loadLabel(this.getActivity());
            builder.title = appPackageItem.label;

            builder.setItems(items, new AppLockUnlockDialogListener(this, packageName, appPackageItem));
            return builder.create();
        }
    }
}
