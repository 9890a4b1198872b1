package fancy.lib.whatsappcleaner.ui.presenter;

public class WhatsAppCleanerJunkMessagePresenter {
}
