package fancy.lib.antivirus.ui.presenter;

public class AntivirusAppsPresenter {
}
