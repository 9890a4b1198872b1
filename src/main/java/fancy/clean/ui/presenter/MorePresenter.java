/*
 * Keeps the "more" screen's theme colours current and asks it to load its saved-space figure on
 * each start. The EventBus registration made in onStart lets the MAIN-thread subscriber reapply
 * colours on each update until onStop.
 */
package fancy.clean.ui.presenter;

import config.ThemeColorManager;

import contract.MoreView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import presenter.BasePresenter;

public class MorePresenter extends BasePresenter<MoreView> {
    @Override
    public final void onStart() {
        MoreView moreView = (MoreView) view;
        if (moreView != null) {
            ThemeColorManager.ThemeColors indexColorInfo = ThemeColorManager.getInstance(moreView.getContext())
                    .getThemeColors(moreView.getContext());
            if (indexColorInfo != null) {
                moreView.onThemeChanged(indexColorInfo);
            }
            // Called on every onStart, not just the first, so the figure is reloaded each time.
            moreView.loadSavedSpace();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexColorsUpdateEvent(ThemeColorManager.ThemeColorsUpdateEvent event) {
        MoreView moreView = (MoreView) view;
        if (moreView != null) {
            // Colours are reread from the manager; nothing in the event itself is used.
            moreView.onThemeChanged(ThemeColorManager.getInstance(moreView.getContext()).getThemeColors(moreView.getContext()));
        }
    }
}
