package logging;

import printerset.LogPrinterSet;

/** Writes a message through the printers when its level is at least the configured one. */
public final class LogWriter {
    public LogConfig config;
    public LogPrinterSet printer;

    public void log(int level, String message) {
        if (level >= config.logLevel) {
            printer.println(level, config.tag, message);
        }
    }
}
