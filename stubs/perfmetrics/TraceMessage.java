// Stand-in for Firebase Performance Monitoring's trace metric message (TraceMetric), as the app's renamed code names it.
package perfmetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TraceMessage {

    private final String name;
    private final long clientStartTimeUs;
    private final long durationUs;
    private final List<TraceMessage> subtraces;

    private TraceMessage(Builder builder) {
        name = builder.name;
        clientStartTimeUs = builder.clientStartTimeUs;
        durationUs = builder.durationUs;
        subtraces = Collections.unmodifiableList(new ArrayList<>(builder.subtraces));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String name = "";
        private long clientStartTimeUs;
        private long durationUs;
        private final List<TraceMessage> subtraces = new ArrayList<>();

        /**
         * Stores null as given, whereas protobuf-generated string setters such as TraceMetric's
         * throw NullPointerException on null.
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setClientStartTimeUs(long clientStartTimeUs) {
            this.clientStartTimeUs = clientStartTimeUs;
            return this;
        }

        public Builder setDurationUs(long durationUs) {
            this.durationUs = durationUs;
            return this;
        }

        public Builder addSubtrace(TraceMessage subtrace) {
            subtraces.add(subtrace);
            return this;
        }

        public TraceMessage build() {
            return new TraceMessage(this);
        }
    }
}
