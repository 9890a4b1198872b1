package fancy.lib.clipboardmanager.ui.presenter;

public class ClipboardManagerPresenter {
}
