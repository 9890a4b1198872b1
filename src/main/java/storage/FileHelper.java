package storage;

import logging.Logger;

/**
 * Logger of the app's file operations.
 */
public final class FileHelper {
    public static final Logger logger = Logger.forClass(FileHelper.class);
}
