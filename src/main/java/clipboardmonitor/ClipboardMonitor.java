/*
 * An empty public class that declares no fields or methods.
 */
package clipboardmonitor;

public class ClipboardMonitor {
}
