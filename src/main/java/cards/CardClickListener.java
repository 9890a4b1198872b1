package cards;

import android.view.View;

/**
 * A tap on a card of the main screen.
 */
public interface CardClickListener extends View.OnClickListener {
}
