package fancy.lib.junkclean.ui.presenter;

public class ScanJunkPresenter {
}
