/*
 * Keeps the star picture and prompt text of a RateStarsDialog in step with its rating bar. The
 * rounded rating picks one of five star drawables, and for ratings 1 to 5 the text changes only
 * when the user moved the bar.
 */
package listeners;

import android.widget.RatingBar;
import android.widget.TextView;

import com.welvelix.common.ui.dialog.RateStarsDialog;

import fancyclean.security.battery.phonemaster.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final RateStarsDialog dialog;
    public final TextView label;

    public RatingChangeListener(RateStarsDialog dialog, TextView label) {
        this.dialog = dialog;
        this.label = label;
    }

    @Override
    public final void onRatingChanged(RatingBar view, float rating, boolean fromUser) {
        RateStarsDialog dialog = this.dialog;
        TextView textView = label;
        // Math.round maps 2.5 to 3 and 0.4 to 0, so half-star values pick the next drawable up.
        switch (Math.round(rating)) {
            case 1:
                dialog.starsImageView.setImageResource(R.drawable.th_img_vector_star1);
                if (fromUser) {
                    textView.setText(R.string.th_dialog_msg_rate_stars);
                }
                return;
            case 2:
                dialog.starsImageView.setImageResource(R.drawable.th_img_vector_star2);
                if (fromUser) {
                    textView.setText(R.string.th_dialog_msg_rate_stars);
                }
                return;
            case 3:
                dialog.starsImageView.setImageResource(R.drawable.th_img_vector_star3);
                if (fromUser) {
                    textView.setText(R.string.th_dialog_msg_rate_stars);
                }
                return;
            case 4:
                dialog.starsImageView.setImageResource(R.drawable.th_img_vector_star4);
                if (fromUser) {
                    textView.setText(R.string.th_dialog_msg_rate_stars);
                }
                return;
            case 5:
                dialog.starsImageView.setImageResource(R.drawable.th_img_vector_star5);
                if (fromUser) {
                    // Only a five-star rating set by the user switches to the 5-star message,
                    // while ratings 1 to 4 keep the standard prompt.
                    textView.setText(R.string.th_dialog_msg_rate_stars_5_stars);
                }
                return;
            // Values outside 1 to 5, such as 0 after the bar is reset, show the five-star image
            // and always set the standard prompt, whatever fromUser is.
            default:
                dialog.starsImageView.setImageResource(R.drawable.th_img_vector_star5);
                textView.setText(R.string.th_dialog_msg_rate_stars);
        }
    }
}
