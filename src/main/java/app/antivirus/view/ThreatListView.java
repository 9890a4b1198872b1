/*
 * Callbacks for a threat list screen: show all items, show one item removed, show the empty state,
 * and supply a Context.
 */
package app.antivirus.view;

import android.content.Context;

import java.util.List;

import fancy.lib.antivirus.model.ThreatData;

import mvp.BaseView;

public interface ThreatListView extends BaseView {
    void showItemRemoved(ThreatData threatItem);
    void showEmpty();
    void showItems(List<ThreatData> threatItems);

    Context getContext();
}
