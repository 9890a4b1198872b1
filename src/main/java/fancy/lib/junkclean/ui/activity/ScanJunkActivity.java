package fancy.lib.junkclean.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.cleanup.CacheScanner;
import app.cleanup.JunkScanner;
import app.cleanup.ProgressListener;
import app.cleanup.ScanManager;
import app.ui.activityactions.FinishAndOpenClickListener;
import app.ui.sheetcallbacks.DialogActionClickListener;
import app.ui.sheetcallbacks.LaunchPermissionClickListener;

import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import config.ScanOptions;

import fancyclean.security.battery.phonemaster.R;

import holder.DataHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import junk.JunkItem;

import junkscan.JunkScanData;

import logging.Logger;

import mireria.ScanJunkClickListener;

import scanner.AppCachePaths;

import utils.SizeFormatter;

/**
 * Scans for junk (the apps' caches), then lists what it found, each entry checked as the scanner
 * suggests; the clean button hands the checked entries to the clean screen.
 */
public class ScanJunkActivity extends ThinkActivity implements ProgressListener {
    public static final Logger LOGGER = Logger.forClass(ScanJunkActivity.class);
    /**
     * CleanJunkActivity reads its items from DataHolder under this same key.
     */
    public static final String KEY_JUNK_ITEMS = "junk_clean://junk_items";

    /**
     * Synchronized because the scan's result consumer adds to it. Iterating still needs the list's
     * own lock held, as openResult does.
     */
    public final List<JunkItem> junkItems = Collections.synchronizedList(new ArrayList<>());
    public ScanManager scanManager;
    public JunkScanner scanner;
    /**
     * Makes openResult run only once, and lets back leave normally once results are shown.
     */
    public boolean scanFinished;
    /** Set once the usage-access guide has been opened from the grant dialog. */
    public boolean usageAccessRequested;
    public TextView sizeTextView;
    public TextView statusTextView;
    public ListView junkList;
    public ArrayAdapter<String> junkAdapter;
    public Button actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_junk);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getConfigure().setTitle(R.string.title_junk_clean).setBackClickListener(v -> onBackPressed()).apply();
        sizeTextView = findViewById(R.id.tv_size);
        statusTextView = findViewById(R.id.tv_status);
        junkList = findViewById(R.id.lv_junk);
        // Multiple-choice mode with the stock multiple_choice rows tracks check states by
        // position; those positions match junkItems indexes.
        junkList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        junkAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        junkList.setAdapter(junkAdapter);
        actionButton = findViewById(R.id.btn_clean);
        // The click goes to FinishAndOpenClickListener with code 1. The button stays disabled
        // until openResult finds at least one item.
        actionButton.setOnClickListener(new FinishAndOpenClickListener(this, 1));
        actionButton.setEnabled(false);

        JunkScanData data = (JunkScanData) DataHolder.getInstance().retrieve("mireria://junkfinder");
        // Without handed-over scan data, default options are used.
        ScanOptions options = data != null ? data.options : new ScanOptions();
        AppCachePaths.refresh(this);
        scanner = new CacheScanner(this, options, new HashSet<>());
        scanManager = new ScanManager(this);
        // Each reported group is cast to JunkScanner and all its items are appended, so results
        // build up across groups in arrival order.
        scanManager.resultConsumer = group -> junkItems.addAll(((JunkScanner) group).items);
        scanManager.progressListener = this;
        statusTextView.setText(R.string.junk_scanning);
        // The manager reaches onScanFinished through the progressListener set above.
        scanManager.scan(Collections.singletonList(scanner));
    }

    @Override
    public void onScanFinished() {
        // The finish callback may arrive off the UI thread, so the views are updated through
        // runOnUiThread.
        runOnUiThread(this::openResult);
    }

    /** Stops the scan where it is and shows what was found so far. */
    public void openResult() {
        // Returns at once on a second call, such as a finish callback after an early stop, or
        // while the activity is finishing.
        if (scanFinished || isFinishing()) {
            return;
        }
        scanFinished = true;
        // Sets the scanner's cancelled flag for the case where results are shown before the scan
        // ends.
        scanner.cancelled = true;
        long total = 0L;
        junkAdapter.clear();
        // Holds the list lock across both loops, so the rows and check states cover the same
        // items. For example, items of 1048576 and 524288 bytes give two rows and a total of
        // 1572864 bytes.
        synchronized (junkItems) {
            for (JunkItem item : junkItems) {
                total += item.size.get();
                junkAdapter.add(item.name + " · " + SizeFormatter.formatSize(1, item.size.get()));
            }
            for (int i = 0; i < junkItems.size(); i++) {
                // Row i takes item i's selected flag, which keeps list positions and junkItems
                // indexes aligned.
                junkList.setItemChecked(i, junkItems.get(i).selected);
            }
        }
        sizeTextView.setText(SizeFormatter.formatSize(1, total));
        statusTextView.setText(junkItems.isEmpty() ? R.string.junk_none_found : R.string.junk_found);
        // Cleaning is offered only when something was found.
        actionButton.setEnabled(!junkItems.isEmpty());
    }

    /** Cleans the checked entries on the clean screen. */
    public void onActionButtonClicked() {
        // Walks list positions, which match junkItems indexes, and keeps only rows still checked.
        // For example, three rows with the second unchecked hand over items 0 and 2.
        ArrayList<JunkItem> checked = new ArrayList<>();
        for (int i = 0; i < junkItems.size(); i++) {
            if (junkList.isItemChecked(i)) {
                checked.add(junkItems.get(i));
            }
        }
        // Stored before CleanJunkActivity starts, because that screen reads the list in its
        // onCreate.
        DataHolder.getInstance().put(checked, KEY_JUNK_ITEMS);
        startActivity(new Intent(this, CleanJunkActivity.class));
        // Finishing removes the scan screen from the back stack, so back from the cleaning screen
        // does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Once results are shown, back behaves normally; during the scan it asks first.
        if (scanFinished) {
            super.onBackPressed();
        } else {
            new ScanDialogFragment().showSafely(this, "ScanDialogFragment");
        }
    }

    /** Asked on back during the scan: go on scanning, or stop and see what was found. */
    public static class ScanDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<ScanJunkActivity> {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = getLayoutInflater().inflate(R.layout.dialog_scan_junk_stop, null);
            // Both buttons use ScanJunkClickListener and differ only in the flag: false for
            // continue, true for stop.
            view.findViewById(R.id.btn_continue).setOnClickListener(new ScanJunkClickListener(this, false));
            view.findViewById(R.id.btn_stop).setOnClickListener(new ScanJunkClickListener(this, true));
            return new AlertDialog.Builder(requireContext()).setView(view).create();
        }
    }

    /** Opens the system page where this app is given usage access, which app cache sizes need. */
    public static void openUsageAccessSettings(Activity activity) {
        // A null activity, as when the fragment is already detached, makes this do nothing.
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
    }

    /** Asks for usage access; with finishOnCancel the scan screen closes when the user declines. */
    public static class AskForUsageAccessDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<ScanJunkActivity> {
        /**
         * The flag travels in the arguments Bundle, so it survives the fragment being recreated.
         */
        public static AskForUsageAccessDialogFragment newInstance(boolean finishOnCancel) {
            AskForUsageAccessDialogFragment fragment = new AskForUsageAccessDialogFragment();
            Bundle args = new Bundle();
            args.putBoolean("finish_on_cancel", finishOnCancel);
            fragment.setArguments(args);
            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            boolean finishOnCancel = requireArguments().getBoolean("finish_on_cancel");
            return new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.junk_usage_access_message)
                    .setPositiveButton(R.string.junk_grant, (dialog, which) -> openUsageAccessSettings(getActivity()))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        // Cancel closes the host only when that was requested and the fragment is
                        // still attached; otherwise it just dismisses the dialog.
                        if (finishOnCancel && getActivity() != null) {
                            getActivity().finish();
                        }
                    })
                    .create();
        }
    }

    /** Shown while usage access is being granted: a reminder of what to switch on. */
    public static class GrantUsageAccessDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<ScanJunkActivity> {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.junk_usage_access_message)
                    .setPositiveButton(R.string.junk_grant, (dialog, which) -> openUsageAccessSettings(getActivity()))
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }

        @Override
        public void onStart() {
            super.onStart();
            // getDialog is not null here because onStart comes after onCreateDialog.
            AlertDialog dialog = (AlertDialog) getDialog();
            // The buttons exist only after the dialog starts, so their listeners are replaced
            // here. Doing so also drops AlertDialog's automatic dismiss and the builder's lambdas,
            // so clicks go only to these listeners with code 2.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new LaunchPermissionClickListener(this, 2));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogActionClickListener(this, 2));
        }
    }
}
