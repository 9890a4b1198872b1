/*
 * Keeps the home fragment's side message view clear of the top inset. Each insets pass sets the
 * top margin to the base margin plus the current top inset, for example 16 + 72 = 88 px. Because
 * the margin is rebuilt from baseMargin every time, repeated passes never add up, and the insets
 * are returned unchanged.
 */
package app.tasks3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class TopMarginInsetsListener implements OnApplyWindowInsetsListener {
  public final HomeFragment fragment;
  public final RelativeLayout.LayoutParams params;
  public final int baseMargin;

  public TopMarginInsetsListener(HomeFragment fragment, RelativeLayout.LayoutParams params, int baseMargin) {
    this.fragment = fragment;
    this.params = params;
    this.baseMargin = baseMargin;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    // top inset for the inset type mask 519
    params.topMargin = baseMargin + insets.getInsets(519).top;
    fragment.sideMessageView.setLayoutParams(params);
    return insets;
  }
}
