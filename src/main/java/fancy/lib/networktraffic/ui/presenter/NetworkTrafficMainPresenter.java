package fancy.lib.networktraffic.ui.presenter;

public class NetworkTrafficMainPresenter {
}
