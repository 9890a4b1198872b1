// Stand-in for Firebase Performance Monitoring's metric upload (a Firebase internal): there is no server, nothing is sent.
package dm;

import app.tasks2.RequestMetric;

public final class MetricReporter {
    public static void report(RequestMetric metric) {
    }
}
