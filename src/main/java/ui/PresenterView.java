package ui;

import java.util.concurrent.Executor;

import uievent.ViewEvent;

/** A presenter's view that is handed events, run by the given executor. */
public interface PresenterView {
    void dispatchEvent(ViewEvent event, Executor executor);
}
