/*
 * PIN setup screen built on a dial pad. Digits go into pinTextView, which LockPinTextWatcher
 * watches, and the dial pad's keys reach LockPinDialPadListener. Through its listeners, the
 * backspace button removes input on a click and clears it on a long click. stage tracks the step;
 * updateStage switches it, empties the input and sets the matching hint. validatePin enforces the
 * allowed length range.
 */
package fancy.lib.applock.ui.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.common.ui.view.dialpad.DialPadView;

import app.applock.listener.ChooseLockPinCloseListener;
import app.applock.listener.LockPinBackspaceListener;
import app.applock.listener.LockPinClearListener;
import app.applock.listener.LockPinDialPadListener;
import app.applock.listener.LockPinTextWatcher;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import keypad.DialPadTheme;

import logging.Logger;

/**
 * Choose a PIN on the dial pad: enter it (stage 1), then again to confirm (stage 3); stage 4 is
 * the retry after the two differ. The OK key (code 100) moves on.
 */
public class ChooseLockPinActivity extends AppBaseActivity {
    public static final Logger logger = Logger.forClass(ChooseLockPinActivity.class);
    /**
     * validatePin accepts lengths from MIN_LENGTH to MAX_LENGTH inclusive.
     */
    public static final int MIN_LENGTH = 4;
    public static final int MAX_LENGTH = 16;
    public TextView pinTextView;
    public TextView hintTextView;
    public String firstPin;
    public int stage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_lock_pin);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_lock);
        configure.setBackClickListener(new ChooseLockPinCloseListener(this));
        configure.apply();
        pinTextView = (TextView) findViewById(R.id.tv_pin);
        hintTextView = (TextView) findViewById(R.id.tv_hint);
        pinTextView.addTextChangedListener(new LockPinTextWatcher(this));
        DialPadView dialPadView = (DialPadView) findViewById(R.id.dialpad);
        // The left bottom key gets only code -1 and no icon, unlike the OK key.
        DialPadView.DialPadItem leftItem = new DialPadView.DialPadItem();
        leftItem.code = -1;
        DialPadView.DialPadItem okItem = new DialPadView.DialPadItem();
        okItem.iconRes = R.drawable.ic_dialpad_checkmark;
        okItem.tinted = true;
        // Code 100 marks this key as the OK key that moves to the next stage.
        okItem.code = 100;
        dialPadView.populate(DialPadTheme.getInstance(this), leftItem, okItem, false);
        dialPadView.setOnDialPadListener(new LockPinDialPadListener(this));
        ImageButton backspaceButton = (ImageButton) findViewById(R.id.btn_remove);
        backspaceButton.setOnClickListener(new LockPinBackspaceListener(this));
        backspaceButton.setOnLongClickListener(new LockPinClearListener(this));
        // Starts at stage 1 with an empty input and the choose-PIN hint.
        updateStage(1);
    }

    /** Null when the PIN can be used, else the reason it cannot. */
    public String validatePin(String pin) {
        // For example, "123" returns the too-short message with 4 filled in, a 17-digit PIN
        // returns the too-long message, and any length from 4 to 16 returns null.
        if (pin.length() < MIN_LENGTH) {
            return getString(R.string.lockpassword_passcode_too_short, MIN_LENGTH);
        }
        if (pin.length() > MAX_LENGTH) {
            return getString(R.string.lockpassword_passcode_too_long, MAX_LENGTH);
        }
        return null;
    }

    public void updateStage(int stage) {
        this.stage = stage;
        // Every stage change empties the input, so a confirmation or a retry is always typed from
        // scratch.
        pinTextView.setText(null);
        if (stage == 3) {
            hintTextView.setText(R.string.lockpassword_confirm_your_pin);
        } else if (stage == 4) {
            hintTextView.setText(R.string.lockpassword_confirm_pins_dont_match);
        } else {
            hintTextView.setText(R.string.lockpassword_choose_your_pin);
        }
    }
}
