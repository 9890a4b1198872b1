/*
 * Circular close button for the native interstitial. It starts as an empty determinate progress
 * ring and turns into a close icon when its ProgressCountDownTimer finishes. The timer writes the
 * number text and progress, sets finished, and uses callback to let the activity close.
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

import ads.internal.ClickListener;

public class CountDownProgressButton extends FrameLayout {
    public final TextView numberText;
    public final CircularProgressBar progressBar;
    public final ImageView closeIcon;
    public CountDownCallback callback;
    public boolean finished;
    public ProgressCountDownTimer timer;

    public CountDownProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View innerView = LayoutInflater.from(context).inflate(R.layout.view_count_down_progress_button, this);

        numberText = innerView.findViewById(R.id.tv_number);
        progressBar = innerView.findViewById(R.id.pb_loading);
        closeIcon = innerView.findViewById(com.ironsource.adqualitysdk.sdk.R.id.iv_close);

        progressBar.setIndeterminate(false);
        // The 0–100 range matches the percentage that ProgressCountDownTimer computes in onTick.
        progressBar.setMax(100);
        // Starting state: ring visible, number hidden, close icon gone; onFinish replaces it with
        // the close icon alone.
        numberText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.GONE);

        innerView.setOnClickListener(new ClickListener(this, 1));
    }

    public void setCallback(CountDownCallback callback) {
        this.callback = callback;
    }

    public interface CountDownCallback {}
}
