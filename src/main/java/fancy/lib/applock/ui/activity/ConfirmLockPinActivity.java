/*
 * Shows a PIN dial pad that confirms the app-lock PIN, building on ConfirmLockActivity. Dial pad
 * key presses edit the password field, and a text watcher on that field checks each entry of four
 * or more digits against the stored hash under "pin_code_hash" in the "app_lock" preferences. One
 * Handler both schedules a two-second clearing of the entry and cancels it on each edit, so
 * onCreate must create mHandler before the watcher is attached. On a match it calls
 * onConfirmSucceeded and finishes the activity.
 */
package fancy.lib.applock.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.common.ui.view.dialpad.DialPadView;

import fancyclean.security.battery.phonemaster.R;

import applock.AppLockManager;
import applock.AppLockConfig;

import app.applock.listener.ConfirmLockPinBackspaceListener;
import app.applock.listener.ConfirmLockPinClearListener;
import app.applock.listener.ConfirmLockPinCloseListener;
import app.applock.listener.ConfirmPinResetListener;

import keypad.DialPadTheme;

import java.util.ArrayList;

public class ConfirmLockPinActivity extends ConfirmLockActivity {
    public EditText mPasswordEntry;
    /**
     * A digit key appends its key code as text: pressing 7 after "12" gives "127". Each setText
     * fires PinTextWatcher, and that watcher does all the checking.
     */
    public final DialPadView.OnDialPadListener mKeyListener = new DialPadView.OnDialPadListener() {
        @Override
        public void onKey(int keyCode) {
            if (keyCode == 256) {
                // 若是点击了对号，则清除输入
                mPasswordEntry.setText("");
            } else {
                final String text = mPasswordEntry.getText().toString();
                mPasswordEntry.setText(text + keyCode);
            }
        }
    };
    /**
     * The watcher posts this two seconds after an entry of four or more digits. Clearing the field
     * fires the watcher again, which sees length 0 and resets its length tracking.
     */
    public final Runnable mClearPinRunnable = new Runnable() {
        @Override
        public void run() {
            mPasswordEntry.setText("");
        }
    };
    public ViewGroup mFingerprintContainer;
    public Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_lock_pin);

        // The handler must exist before the text watcher is attached, because afterTextChanged
        // calls removeCallbacks on it for every edit.
        mHandler = new Handler();

        // Title Bar
        ArrayList<TitleBar.ButtonItem> titlebarMenuItems = new ArrayList<>();
        // The forgot button is added only when a security answer exists to reset with.
        if (AppLockManager.getInstance(this).hasSecurityAnswer()) {
            TitleBar.ButtonItem resetMenuItem = new TitleBar.ButtonItem(
                    new TitleBar.IconRes(R.drawable.ic_title_button_forgot),
                    new TitleBar.TextRes(R.string.forgot_confirm),
                    new ConfirmPinResetListener(this));
            titlebarMenuItems.add(resetMenuItem);
        }
        TitleBar titleBar = (TitleBar) findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure titleBarConfig = titleBar.getConfigure();
        titleBarConfig.setTitle(R.string.title_app_lock);
        titleBar.buttonItems = titlebarMenuItems;
        titleBarConfig.setFlag(true);
        titleBarConfig.setBackClickListener(new ConfirmLockPinCloseListener(this));
        titleBarConfig.apply();

        mPasswordEntry = (EditText) findViewById(R.id.passwordEntry);

        DialPadView dialPadView = (DialPadView) findViewById(R.id.dialpad);
        DialPadTheme glyphMgr = DialPadTheme.getInstance(this);
        DialPadView.DialPadItem leftItem = new DialPadView.DialPadItem();
        leftItem.code = -1;
        DialPadView.DialPadItem rightItem = new DialPadView.DialPadItem();
        rightItem.iconRes = R.drawable.ic_dialpad_checkmark;
        rightItem.tinted = true;
        // Code 256 is the value mKeyListener treats as clearing the field rather than as a digit.
        rightItem.code = 256;
        SharedPreferences keyboardPrefs = getSharedPreferences("app_lock", MODE_PRIVATE);
        // The last argument is the random-keyboard preference and defaults to false when unset,
        // while the vibration preference below defaults to true.
        dialPadView.populate(glyphMgr, leftItem, rightItem,
                keyboardPrefs != null && keyboardPrefs.getBoolean("random_password_keyboard_enabled", false));
        dialPadView.setOnDialPadListener(mKeyListener);
        SharedPreferences feedbackPrefs = getSharedPreferences("app_lock", MODE_PRIVATE);
        dialPadView.setTactileFeedbackEnabled(
                feedbackPrefs == null || feedbackPrefs.getBoolean("vibration_feedback_enabled", true)
        );

        mPasswordEntry.addTextChangedListener(new PinTextWatcher());

        ImageButton backspaceButton = (ImageButton) findViewById(R.id.btn_remove);
        backspaceButton.setOnClickListener(new ConfirmLockPinBackspaceListener(this));
        backspaceButton.setOnLongClickListener(new ConfirmLockPinClearListener(this));
        mFingerprintContainer = (ViewGroup) findViewById(R.id.rl_fingerprint_container);
    }

    @Override
    public ViewGroup getFingerprintContainer() {
        return mFingerprintContainer;
    }

    public final class PinTextWatcher implements TextWatcher {
        /**
         * Length of the entry at the previous check. Once four or more digits are present, it
         * tells deleting apart from typing.
         */
        public int preLength;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any pending clear is cancelled first, so each edit restarts the two-second window.
            mHandler.removeCallbacks(mClearPinRunnable);
            String input = mPasswordEntry.getText().toString();
            // Below four digits nothing is checked and preLength resets to 0, so reaching the
            // fourth digit again always triggers a check.
            if (input.length() < 4) {
                preLength = 0;
                return;
            }

            mHandler.postDelayed(mClearPinRunnable, 2 * 1000);

            // 若已经输入了4位或更多密码且输入中位数减少，则不再验证密码是否正确
            if (input.length() < preLength) {
                // Example: after a wrong "12345", a backspace to "1234" gives 4 < 5, so no check
                // runs, but the clear timer posted above is still re-armed.
                preLength = input.length();
                return;
            }
            preLength = input.length();

            SharedPreferences sharedPreferences = getSharedPreferences("app_lock", MODE_PRIVATE);
            String trueCode = sharedPreferences != null
                    ? sharedPreferences.getString("pin_code_hash", null) : null;
            // The stored value is a hash, so the raw input is compared through AppLockConfig.matches
            // rather than by string equality.
            if (AppLockConfig.matches(input, trueCode)) {
                // Cancelled so the field is not cleared after confirmation, while the activity
                // finishes.
                mHandler.removeCallbacks(mClearPinRunnable);
                onConfirmSucceeded();
                finish();
            }
        }
    }
}
