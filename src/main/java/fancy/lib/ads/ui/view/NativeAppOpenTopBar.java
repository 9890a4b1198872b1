/*
 * Top bar of the native app-open screen. It shows an indeterminate loading spinner and keeps the
 * continue text and next icon hidden. NativeAppOpenActivity sets these views and the finished flag
 * directly, and clicks on the content area go to a ClickHandler built with this bar.
 */
package fancy.lib.ads.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.view.CircularProgressBar;

import fancyclean.security.battery.phonemaster.R;

import ads.internal.ClickHandler;

public class NativeAppOpenTopBar extends FrameLayout {
    public final TextView continueText;
    public final CircularProgressBar progressBar;
    public final ImageView nextIcon;
    public boolean finished;
    public OpenTopBarCallback callback;

    public NativeAppOpenTopBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View innerView = LayoutInflater.from(context).inflate(R.layout.view_native_app_open_top_bar, this);

        continueText = innerView.findViewById(R.id.tv_continue);
        progressBar = innerView.findViewById(R.id.pb_loading);
        nextIcon = innerView.findViewById(R.id.iv_next);

        // Indeterminate because the loading phase has no measured progress, only a delay taken
        // from remote config.
        progressBar.setIndeterminate(true);
        continueText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        nextIcon.setVisibility(View.GONE);

        // Only the v_content area gets the click listener, not the whole inflated view.
        innerView.findViewById(R.id.v_content).setOnClickListener(new ClickHandler(this, 1));
    }

    public void setCallback(OpenTopBarCallback callback) {
        this.callback = callback;
    }

    public interface OpenTopBarCallback {}

    /**
     * Callback type that adds an onTrigger action to the empty OpenTopBarCallback marker.
     */
    public interface Listener extends OpenTopBarCallback {
        void onTrigger();
    }
}
