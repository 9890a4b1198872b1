/*
 * Back button of the preview title bar. It forwards to the activity's back-press handling, so
 * registered callbacks and the fragment back stack still apply, and it does nothing once the
 * fragment is detached.
 */
package jalrivia.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackPressListener implements View.OnClickListener {

    public final JalriViaPreviewFragment fragment;


    public BackPressListener(JalriViaPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View view) {
        final ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
