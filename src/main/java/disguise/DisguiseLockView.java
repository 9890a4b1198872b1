package disguise;

import java.util.List;

import mvp.BaseView;

/**
 * The disguise-lock screen as its app-list loader sees it.
 */
public interface DisguiseLockView extends BaseView {
    void showAppList(List apps);

    void showEmptyAppList(List apps);
}
