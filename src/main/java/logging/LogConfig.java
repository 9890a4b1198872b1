package logging;

/** Log output settings: the lowest level written and the tag. */
public final class LogConfig {
    public final int logLevel;
    public final String tag;

    LogConfig(Builder builder) {
        logLevel = builder.logLevel;
        tag = builder.tag;
    }

    public static final class Builder {
        public int logLevel;
        public String tag;

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
