package adsdebug;

import android.app.Activity;
import android.view.View;

/**
 * Kind 0: the title bar's back button closes the screen.
 */
public final class TitleBarBackListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public TitleBarBackListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
