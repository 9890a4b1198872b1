/*
 * Displays the clipboard manager screen as the ClipboardView of its bound
 * ClipboardManagerPresenter. onCreate wires the views and sets the enable prompt from the
 * "clipboard_manager_enabled" preference. The presenter pushes content back through
 * showClipboardHistory, which writes the current clip and the saved texts.
 * EditClipContentDialogFragment puts its edited text on the system clipboard and then asks the
 * presenter to reload, so the screen can pick up the new clip.
 */
package fancy.lib.clipboardmanager.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.action.ActivityClickListener;
import app.ui.action.DialogChoiceListener;
import app.ui.action.SettingsClickListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import contract.ClipboardView;

import fancy.lib.clipboardmanager.model.ClipContent;
import fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter;
import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import model.ClipboardHistory;

import mvp.BindPresenter;

/**
 * The clipboard manager screen: the clip now (tap to edit it), the saved clips, a prompt to turn
 * monitoring on while it is off, and a button that clears the history.
 */
@BindPresenter(ClipboardManagerPresenter.class)
public class ClipboardManagerActivity extends AppBaseActivity<ClipboardManagerPresenter> implements ClipboardView {
    public TextView currentClipTextView;
    public TextView historyTextView;
    public android.view.View enablePromptView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipboard_manager);
        currentClipTextView = findViewById(R.id.tv_current_clip);
        historyTextView = findViewById(R.id.tv_clip_history);
        enablePromptView = findViewById(R.id.v_enable_prompt);
        currentClipTextView.setOnClickListener(new ActivityClickListener(this, 2));
        findViewById(R.id.btn_enable).setOnClickListener(new SettingsClickListener(this, 2));
        // Opens the clear-history confirmation under a fixed tag through showSafely.
        findViewById(R.id.btn_clear_history).setOnClickListener(v -> new ClearHistoryDialogFragment().showSafely(this, "ClearHistoryDialogFragment"));
        // Defaults to true, so the prompt stays hidden unless monitoring was turned off; it is
        // read only here, so a later change shows only after the activity is recreated.
        boolean enabled = getSharedPreferences("clipboard_manager", MODE_PRIVATE).getBoolean("clipboard_manager_enabled", true);
        enablePromptView.setVisibility(enabled ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    public Context getContext() {
        // Lets the presenter reach a Context through the ClipboardView interface.
        return this;
    }

    @Override
    public void showClipboardHistory(ClipboardHistory history) {
        // A null or empty current clip shows the no-content placeholder instead.
        currentClipTextView.setText(history.currentText == null || history.currentText.isEmpty() ? getString(R.string.text_no_clipboard_content) : history.currentText);
        // Each saved text is followed by a newline, so clips "a" and "b" give "a\nb\n", and an
        // empty history gives empty text.
        StringBuilder text = new StringBuilder();
        for (ClipContent content : history.history) {
            text.append(content.text).append('\n');
        }
        historyTextView.setText(text);
    }

    /** Asks before every saved clip is deleted. */
    public static class ClearHistoryDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<ClipboardManagerActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new ThinkDialogFragment.Builder(requireContext()).setTitle(R.string.title_clipboard_manager)
                    .setMessage(R.string.msg_clear_clipboard_history)
                    .setPositiveButton(android.R.string.ok, new DialogChoiceListener(this, 1))
                    .setNegativeButton(android.R.string.cancel, null).create();
        }
    }

    /** Edits the clip now (argument "current_clip_content") and puts the edited text on the clipboard. */
    public static class EditClipContentDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<ClipboardManagerActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            EditText editText = new EditText(requireContext());
            // A missing argument gives null, which TextView.setText shows as empty text.
            editText.setText(requireArguments().getString("current_clip_content"));
            return new ThinkDialogFragment.Builder(requireContext()).setTitle(R.string.title_clipboard_manager).setView(editText)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        ClipboardManagerActivity activity = getHostActivity();
                        // The host can be gone if the fragment is detached when OK is tapped; then
                        // nothing is written to the clipboard.
                        if (activity == null) {
                            return;
                        }
                        ((ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, editText.getText().toString()));
                        // Reloads only after the new clip is set, so the reload reads the edited
                        // text.
                        activity.presenterDelegate.getPresenter().loadClipboardHistory();
                    })
                    .setNegativeButton(android.R.string.cancel, null).create();
        }
    }
}
