package fancy.lib.securebrowser.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * A one-line message over a browser list, with its action: a tap hides the bar and tells the
 * screen (the tab manager's undo, the downloads' scroll to the newest).
 */
public class BrowserMessageBar extends Button {
    public Listener listener;
    public ActionListener actionListener;

    public interface Listener {
        void onActionClick();
    }

    public interface ActionListener {
        void onAction();
    }

    public BrowserMessageBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setVisibility(View.GONE);
            if (listener != null) {
                listener.onActionClick();
            }
            if (actionListener != null) {
                actionListener.onAction();
            }
        });
    }

    public void show(CharSequence message) {
        setText(message);
        setVisibility(View.VISIBLE);
    }
}
