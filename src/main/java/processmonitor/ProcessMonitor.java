/*
 * A class with no fields or methods.
 */
package processmonitor;

public class ProcessMonitor {
}
