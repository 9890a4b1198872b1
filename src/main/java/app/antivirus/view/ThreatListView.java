package app.antivirus.view;

import android.content.Context;

import java.util.List;

import scan.ThreatItem;

import mvp.BaseView;

public interface ThreatListView extends BaseView {
    void showItemRemoved(ThreatItem threatItem);
    void showEmpty();
    void showItems(List<ThreatItem> threatItems);

    Context getContext();
}
