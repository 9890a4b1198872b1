package applog;

import logging.Logger;

/**
 * The ads logger.
 */
public final class Loggers {
    public static final Logger LOG = new Logger("Ads");
}
