/*
 * Single callback that displays one ThreatData item.
 */
package app.antivirus.view;

import presenter.Presenter;

import fancy.lib.antivirus.model.ThreatData;

public interface ThreatItemView extends Presenter {
    void showItem(ThreatData threatItem);
}
