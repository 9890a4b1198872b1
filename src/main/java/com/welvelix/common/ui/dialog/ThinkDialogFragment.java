package com.welvelix.common.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/**
 * The app's dialog fragment: shown and dismissed "safely" (never after the host saved its state), built with
 * {@link Builder}. HOST is the activity (or fragment) the dialog belongs to.
 */
public class ThinkDialogFragment<HOST> extends AppCompatDialogFragment {

    public static final Logger LOG = new Logger("ThinkDialogFragment");

    /** Shows the dialog unless the activity is finishing or has saved its state. */
    public void showSafely(FragmentActivity activity, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager.isStateSaved()) {
            LOG.warn("State saved, skip showing " + tag);
            return;
        }
        super.show(manager, tag);
    }

    /** Dismisses the dialog if it is still added; the activity is the one it was shown in. */
    public void dismissSafely(Activity activity) {
        dismissSafely();
    }

    public void dismissSafely() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** A dialog that belongs to an activity of type A. */
    public static class ActivityDialogFragment<A> extends ThinkDialogFragment<A> {
        @SuppressWarnings("unchecked")
        public A getHostActivity() {
            return (A) getActivity();
        }
    }

    /** One row of a list dialog. */
    public static class ListItem {
        public CharSequence title;

        public ListItem(CharSequence title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return title == null ? "" : title.toString();
        }
    }

    /** Builds the AlertDialog of a dialog fragment. Setters or the public fields may be used. */
    public static class Builder {
        public final Context context;
        public CharSequence title;
        public Drawable titleIcon;
        public int headerVisibility = View.VISIBLE;
        public int titleVisibility = View.VISIBLE;
        public CharSequence message;
        public View contentView;
        public List<? extends ListItem> listItems;
        public CharSequence[] items;
        public DialogInterface.OnClickListener onListItemClickListener;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        public CharSequence neutralButtonText;
        public DialogInterface.OnClickListener neutralButtonListener;
        public boolean positiveButtonColorEnabled;
        public int positiveButtonColor;
        public boolean negativeButtonColorEnabled;
        public int negativeButtonColor;
        public boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int resId) {
            return setTitle(context.getString(resId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(context.getString(resId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.onListItemClickListener = listener;
            return this;
        }

        public Builder setItems(List<? extends ListItem> items, DialogInterface.OnClickListener listener) {
            this.listItems = items;
            this.onListItemClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(resId), listener);
        }

        /** The flag marks the button as the dialog's main one; it is drawn the same. */
        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener, boolean primary) {
            return setPositiveButton(resId, listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(resId), listener);
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener, boolean primary) {
            return setNegativeButton(resId, listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(int resId, DialogInterface.OnClickListener listener) {
            this.neutralButtonText = context.getString(resId);
            this.neutralButtonListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            boolean headerShown = headerVisibility == View.VISIBLE && titleVisibility == View.VISIBLE;
            if (headerShown) {
                builder.setTitle(title);
                if (titleIcon != null) {
                    builder.setIcon(titleIcon);
                }
            }
            if (message != null) {
                builder.setMessage(message);
            }
            View view = contentView;
            if (view != null) {
                builder.setView(view);
            }
            CharSequence[] rows = items;
            if (rows == null && listItems != null) {
                List<CharSequence> titles = new ArrayList<>();
                for (ListItem item : listItems) {
                    titles.add(item.title);
                }
                rows = titles.toArray(new CharSequence[0]);
            }
            if (rows != null) {
                builder.setItems(rows, onListItemClickListener);
            }
            if (positiveButtonText != null) {
                builder.setPositiveButton(positiveButtonText, positiveButtonListener);
            }
            if (negativeButtonText != null) {
                builder.setNegativeButton(negativeButtonText, negativeButtonListener);
            }
            if (neutralButtonText != null) {
                builder.setNeutralButton(neutralButtonText, neutralButtonListener);
            }
            builder.setCancelable(cancelable);
            AlertDialog dialog = builder.create();
            if (positiveButtonColorEnabled || negativeButtonColorEnabled) {
                dialog.setOnShowListener(d -> {
                    if (positiveButtonColorEnabled) {
                        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        if (positive != null) {
                            positive.setTextColor(positiveButtonColor);
                        }
                    }
                    if (negativeButtonColorEnabled) {
                        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        if (negative != null) {
                            negative.setTextColor(negativeButtonColor);
                        }
                    }
                });
            }
            return dialog;
        }
    }
}
