package fancy.lib.antivirus.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Keeps item animations running when a removed threat changes the list.
 */
public class PreserverAnimationLinearLayoutManager extends LinearLayoutManager {
    public PreserverAnimationLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }
}
