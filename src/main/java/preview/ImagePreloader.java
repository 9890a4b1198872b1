package preview;

import logging.Logger;

/**
 * Downloads ad creative images ahead of time; ImagePreloadRunnable does the download.
 */
public final class ImagePreloader {
    public static final Logger LOG = new Logger("ImagePreloader");
}
