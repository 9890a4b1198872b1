package app.antivirus.view;

import presenter.Presenter;

import scan.ThreatItem;

public interface ThreatItemView extends Presenter {
    void showItem(ThreatItem threatItem);
}
