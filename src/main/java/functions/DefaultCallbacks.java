package functions;

import logging.Logger;

import observers.CallbackObserver;

/**
 * Callbacks for subscriptions that give none of their own.
 */
public final class DefaultCallbacks {
    public static final Logger LOG = Logger.forClass(DefaultCallbacks.class);

    /** An error that no subscriber handles is logged. */
    public static final CallbackObserver.Consumer<Throwable> ON_ERROR = error -> LOG.error(null, error);

    private DefaultCallbacks() {
    }
}
