package fancy.clean.ui.presenter;

import indexcolor.IndexColorManager;

import contract.MoreView;

import eventbus.EventBus;
import eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import presenter.BasePresenter;

/**
 * Keeps the index colour of this screen current. It is set once on start and refreshed by update
 * events while the presenter is started.
 */
public class MorePresenter extends BasePresenter<MoreView> {
    @Override
    public final void onStart() {
        MoreView moreView = (MoreView) view;
        if (moreView != null) {
            IndexColorManager.IndexColorInfo indexColorInfo = IndexColorManager.getInstance(moreView.getContext())
                    .getColors(moreView.getContext());
            if (indexColorInfo != null) {
                moreView.setIndexColor(indexColorInfo);
            }
            // Registration is skipped when no view is attached.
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
    public void onIndexColorsUpdateEvent(IndexColorManager.IndexColorUpdateEvent event) {
        MoreView moreView = (MoreView) view;
        if (moreView != null) {
            moreView.setIndexColor(null);
        }
    }
}
