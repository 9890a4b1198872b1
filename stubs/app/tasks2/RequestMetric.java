// Stand-in for Firebase Performance Monitoring's network request metric (a Firebase internal): holds its duration.
package app.tasks2;

public class RequestMetric {
    public long durationMicros;

    public void setDuration(long durationMicros) {
        this.durationMicros = durationMicros;
    }
}
