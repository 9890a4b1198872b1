package fancy.lib.applock.ui.presenter;

public class DisguiseLockPresenter {
}
