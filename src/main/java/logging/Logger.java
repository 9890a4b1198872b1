/*
 * Each logger carries its own tag and sends every level method through one private writer. The
 * writer filters by a process-wide level, puts the tag in brackets before the text, appends any
 * stack trace and prints to logcat under the shared app tag. The threshold, debug switch and app
 * tag are static, so changing one affects every logger at once. A lock guards the registry that
 * maps classes to tags, and forClass uses a registered tag before the class's simple name.
 */
package logging;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's logger: a tag plus level methods that write to logcat under {@link #appTag}.
 * Classes may be registered with a tag string ({@link #registerClass}); the string is kept as given.
 */
public class Logger {

    public static final String TAG = "Logger";

    public static boolean debugMode;
    public static String appTag = "App";
    public static boolean writerEnabled;
    public static int outputMode;

    private static int logLevel = Log.VERBOSE;
    private static final Map<Class<?>, String> registeredTags = new HashMap<>();

    private final String tag;

    public Logger(String tag) {
        this.tag = tag == null ? "" : tag;
    }

    public String getTag() {
        return tag;
    }

    // ---- static configuration and factories ----

    public static void registerClass(Class<?> clazz, String tag) {
        synchronized (registeredTags) {
            registeredTags.put(clazz, tag);
        }
    }

    public static String getRegisteredTag(Class<?> clazz) {
        synchronized (registeredTags) {
            return registeredTags.get(clazz);
        }
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static boolean isLoggable(int level) {
        // Debug mode lets every level through. Otherwise, with the level set to Log.INFO (4),
        // debug (3) is dropped and warn (5) is written.
        return debugMode || level >= logLevel;
    }

    public static Logger forClass(Class<?> clazz) {
        String registered = getRegisteredTag(clazz);
        return new Logger(registered != null ? registered : clazz.getSimpleName());
    }

    public static String createTag(String tag) {
        return tag == null ? "" : tag;
    }

    public static void logValue(Object value) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(appTag, TAG + ": " + value);
        }
    }

    // ---- output ----

    private void write(int level, String message, Throwable t) {
        if (!isLoggable(level)) {
            return;
        }
        // A null message becomes empty text, so error(Throwable) writes "[tag] " and then the
        // stack trace on the next line.
        String text = "[" + tag + "] " + (message == null ? "" : message);
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        // If appTag is set to null, the logger's own tag becomes the logcat tag.
        Log.println(level, appTag == null ? tag : appTag, text);
    }

    public void debug(String message) {
        write(Log.DEBUG, message, null);
    }

    public void debug(String message, Throwable t) {
        write(Log.DEBUG, message, t);
    }

    public void info(String message) {
        write(Log.INFO, message, null);
    }

    public void info(String message, Throwable t) {
        write(Log.INFO, message, t);
    }

    public void warn(String message) {
        write(Log.WARN, message, null);
    }

    public void warn(String message, Throwable t) {
        write(Log.WARN, message, t);
    }

    public void error(String message) {
        write(Log.ERROR, message, null);
    }

    public void error(String message, Throwable t) {
        write(Log.ERROR, message, t);
    }

    public void error(Throwable t) {
        write(Log.ERROR, null, t);
    }
}
