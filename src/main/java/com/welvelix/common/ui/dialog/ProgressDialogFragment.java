package com.welvelix.common.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/** A waiting dialog: a spinner and a message, set up by the "parameter" argument (a {@link Parameter}). */
public class ProgressDialogFragment extends ThinkDialogFragment<Object> {

    /** Told when the user cancels the dialog. */
    public interface Listener {
        void onCancel(ProgressDialogFragment dialog);
    }

    /** listener and callback are one setting under two names. */
    public Listener listener;
    public Listener callback;

    public static class Parameter implements Parcelable {
        public String id;
        public String title;
        public String message;
        public boolean cancelable = true;

        public Parameter() {
        }

        protected Parameter(Parcel in) {
            id = in.readString();
            title = in.readString();
            message = in.readString();
            cancelable = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(message);
            dest.writeByte((byte) (cancelable ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Parameter> CREATOR = new Creator<Parameter>() {
            @Override
            public Parameter createFromParcel(Parcel in) {
                return new Parameter(in);
            }

            @Override
            public Parameter[] newArray(int size) {
                return new Parameter[size];
            }
        };
    }

    public Parameter getParameter() {
        Bundle args = getArguments();
        Parameter parameter = args == null ? null : args.getParcelable("parameter");
        return parameter != null ? parameter : new Parameter();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Parameter parameter = getParameter();
        setCancelable(parameter.cancelable);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(requireContext()));
        TextView messageView = new TextView(requireContext());
        messageView.setPadding(pad, 0, 0, 0);
        messageView.setText(parameter.message);
        layout.addView(messageView);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setView(layout);
        if (parameter.title != null) {
            builder.setTitle(parameter.title);
        }
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Listener l = listener != null ? listener : callback;
        if (l != null) {
            l.onCancel(this);
        }
    }
}
