/*
 * Presenter with no behaviour beyond what BasePresenter provides.
 */
package fancy.clean.ui.presenter;

import presenter.BasePresenter;

public class SettingsPresenter extends BasePresenter<Object> {
}
