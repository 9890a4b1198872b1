package printerset;

import logprinter.LogPrinter;

/** Sends each log line to every printer of the set. */
public final class LogPrinterSet implements LogPrinter {
    public LogPrinter[] printers;

    @Override
    public void println(int level, String tag, String message) {
        for (LogPrinter printer : printers) {
            printer.println(level, tag, message);
        }
    }
}
