/*
 * Shows the empty folder cleaner's settings as a one-row list holding a single toggle, whose
 * starting state is read from shared preferences. It also offers a dialog fragment that asks for
 * document access to Android/data. onCreate builds the title bar and the list, and the toggle's
 * clicks go to MultiTaskCallback. The dialog's two buttons get their real handlers only once the
 * dialog has started.
 */
package fancy.lib.emptyfolder.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.ui.activityactions.ToggleSelectClickListener;
import app.ui.sheetcallbacks.DialogActionClickListener;
import app.ui.sheetcallbacks.LaunchPermissionClickListener;
import app.ui.sheetcallbacks.MultiTaskCallback;

import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/**
 * The empty folder cleaner's settings: whether Android/data is scanned too (item 11, stored as
 * need_to_scan_android_folder_v2 in the "empty_folder" preferences).
 */
public class EmptyFolderSettingsActivity extends ThinkActivity {
    /**
     * Public and kept after onCreate, so the toggle can still be reached once the list has been
     * built.
     */
    public ThinkToggleItem scanAndroidFolderItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getConfigure().setTitle(R.string.title_empty_folder_settings)
                .setBackClickListener(new ToggleSelectClickListener(this, 3)).apply();

        List<ThinkItem> items = new ArrayList<>();
        // A missing key reads as false, so the toggle starts off until the preference has been
        // written as true.
        boolean scanAndroid = getSharedPreferences("empty_folder", MODE_PRIVATE).getBoolean("need_to_scan_android_folder_v2", false);
        scanAndroidFolderItem = new ThinkToggleItem(this, 11, getString(R.string.empty_folder_scan_android_folder), scanAndroid);
        // Nothing in this method writes the preference back; a change of the toggle is only passed
        // on to MultiTaskCallback.
        scanAndroidFolderItem.setToggleButtonClickListener(new MultiTaskCallback(this, 1));
        items.add(scanAndroidFolderItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
    }

    /** Asks for the Android/data document tree before that folder can be scanned. */
    public static class RequireDocumentApiForAndroidDataDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<EmptyFolderSettingsActivity> {
        /**
         * Builds the dialog with null button listeners, because the real handlers are attached in
         * onStart.
         */
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.empty_folder_require_document_api)
                    .setPositiveButton(R.string.junk_grant, null)
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }

        /**
         * Replaces each button's click listener once the dialog is showing. getButton returns null
         * before the AlertDialog is shown, which is why this runs after super.onStart. A listener
         * set directly on the button takes over from the one AlertDialog installs, so a tap no
         * longer dismisses the dialog by itself.
         */
        @Override
        public void onStart() {
            super.onStart();
            ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setOnClickListener(new DialogActionClickListener(this, 3));
            ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(new LaunchPermissionClickListener(this, 3));
        }
    }
}
