package sysutil;

import logging.Logger;

/** The current process name, cached once it has been read. */
public final class ProcessUtils {
    public static final Logger logger = new Logger("ProcessUtils");
    public static volatile String processName;
}
