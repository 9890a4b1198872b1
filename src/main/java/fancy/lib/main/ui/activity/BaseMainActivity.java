/*
 * Main screen shell. It lays out the drawer and navigation view, routes drawer choices, and lets
 * back close an open drawer first. createTipDialog is a shared builder for two-button tip dialogs.
 * Each nested fragment passes its own strings and click handlers into it, and ActionDialogFragment
 * reads its title, message and feature from its arguments. Subclasses choose the presenter type.
 */
package fancy.lib.main.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;


import app.launch.DeepLinkRouter;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.SamsungSleepCancelListener;

import listeners.ActionClickListener;
import listeners.DialogClickListener;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import logging.Logger;
import presenter.Presenter;

/**
 * Shell of the main screen: a drawer with its navigation view around the content, and the dialogs
 * the main screen shows (ignore battery optimisation, widget, Samsung never-sleep, feature action).
 */
public abstract class BaseMainActivity<P extends Presenter> extends AppBaseActivity<P> {
    public static final Logger logger = new Logger("BaseMainActivity");
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        // The drawer closes before the choice is handled. Only nav_settings opens Settings; every
        // other item opens the upgrade screen with "from" set to "Drawer". Returning true shows
        // the item as selected.
        navigationView.setNavigationItemSelectedListener(item -> {
            drawerLayout.closeDrawer(navigationView, true);
            if (item.getItemId() == R.id.nav_settings) {
                startActivity(new Intent().setClassName(this, "fancy.lib.main.ui.activity.SettingsActivity"));
            } else {
                startActivity(new Intent().setClassName(this, "fancy.lib.main.ui.activity.AppLicenseUpgradeActivity").putExtra("from", "Drawer"));
            }
            return true;
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer and stops there; with the drawer closed, back goes to the
        // superclass.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView, true);
            return;
        }
        super.onBackPressed();
    }

    /**
     * A tip with a title, a message, and a negative and a positive button.
     */
    public static Dialog createTipDialog(ThinkDialogFragment fragment, int title, int message, int negative, View.OnClickListener onNegative, int positive, View.OnClickListener onPositive) {
        // Inflates with the fragment's context, so the fragment must be attached. Each button gets
        // the caller's text and listener exactly as passed.
        View view = View.inflate(fragment.getContext(), R.layout.dialog_main_tip, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(message);
        Button negativeButton = view.findViewById(R.id.btn_negative);
        negativeButton.setText(negative);
        negativeButton.setOnClickListener(onNegative);
        Button positiveButton = view.findViewById(R.id.btn_positive);
        positiveButton.setText(positive);
        positiveButton.setOnClickListener(onPositive);
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(fragment.getContext());
        // The builder's header is hidden, so only the inflated tip layout shows.
        builder.headerVisibility = View.GONE;
        builder.contentView = view;
        return builder.create();
    }

    public static class IgnoreBatteryDialog extends ThinkDialogFragment.ActivityDialogFragment<BaseMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Not now goes to DialogClickListener and Grant goes to ActionClickListener, each with
            // code 4.
            return createTipDialog(this, R.string.title_ignore_battery, R.string.desc_ignore_battery,
                    R.string.not_now, new DialogClickListener(this, 4), R.string.grant, new ActionClickListener(this, 4));
        }
    }

    public static class WidgetDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<BaseMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Not now only dismisses; Try it goes to DialogActionListener with code 0.
            return createTipDialog(this, R.string.title_widget, R.string.desc_widget_dialog,
                    R.string.not_now, v -> dismissSafely(getActivity()), R.string.try_it, new DialogActionListener(this, 0));
        }
    }

    public static class SamsungSleepDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<BaseMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Not now goes to SamsungSleepCancelListener. Grant opens the never-sleep guide by
            // class name and then dismisses the dialog.
            return createTipDialog(this, R.string.title_samsung_never_sleep, R.string.desc_samsung_never_sleep,
                    R.string.not_now, new SamsungSleepCancelListener(this), R.string.grant, v -> {
                        startActivity(new Intent().setClassName(requireContext(), "fancy.lib.main.ui.activity.SamsungNeverSleepGuideActivity"));
                        dismissSafely(getActivity());
                    });
        }
    }

    /**
     * Suggests one feature (argument "feature", with "title" and "message" string ids); the
     * positive button opens it.
     */
    public static class ActionDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<BaseMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = requireArguments();
            // "title" and "message" must be string resource ids in the arguments; a missing key
            // reads as 0. Try it uses the fully qualified ui.handlers.ActionClickListener with
            // code 2, because a different ActionClickListener is imported.
            return createTipDialog(this, args.getInt("title"), args.getInt("message"),
                    R.string.not_now, v -> dismissSafely(getActivity()), R.string.try_it, new ui.handlers.ActionClickListener(this, 2));
        }

        public void performAction(BaseMainActivity activity) {
            // Opens the feature named by the "feature" argument through DeepLinkRouter, with a
            // null third argument, then dismisses the dialog from the given activity.
            DeepLinkRouter.open(requireArguments().getString("feature"), activity, null);
            dismissSafely(activity);
        }
    }
}
