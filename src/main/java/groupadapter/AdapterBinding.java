package groupadapter;

import groupmodel.SelectionState;

/** Joins the check state of the children to the adapter that redraws them. */
public final class AdapterBinding {
    public final SelectionState state;
    public final AdapterController adapter;

    public AdapterBinding(SelectionState state, AdapterController adapter) {
        this.state = state;
        this.adapter = adapter;
    }
}
