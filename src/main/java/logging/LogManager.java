package logging;

import printerset.LogPrinterSet;

/** The log output set up on start: its settings, printers and writer. */
public final class LogManager {
    public static boolean initialized;
    public static LogConfig config;
    public static LogPrinterSet printer;
    public static LogWriter logger;
}
