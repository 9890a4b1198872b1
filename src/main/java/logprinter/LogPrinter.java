package logprinter;

/** One output of log lines. */
public interface LogPrinter {
    void println(int level, String tag, String message);
}
