/*
 * Converts one Trace into a TraceMessage. It copies the name, start time, duration, counters and
 * attributes, converts each subtrace through a new TraceProto, and attaches the trace's non-null
 * sessions.
 */
package app.tasks2;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import perfproto.SessionMessage;
import perfproto.TraceMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TraceProto {

    public final Trace trace;

    public TraceProto(Trace trace) {
        this.trace = trace;
    }

    public final TraceMessage toProto() {
        TraceMessage.Builder builder = TraceMessage.newBuilder();
        builder.setName(trace.d);
        builder.setStartTime(trace.k.a);
        builder.setDuration(trace.k.b(trace.l));
        for (Counter counter : trace.e.values()) {
            builder.putCounter(counter.b.get(), counter.a);
        }
        ArrayList<Trace> subtraces = trace.h;
        if (!subtraces.isEmpty()) {
            for (Trace trace : subtraces) {
                // Recursion goes as deep as subtraces are nested, and each child message carries
                // its own subtraces.
                builder.addSubtrace(new TraceProto(trace).toProto());
            }
        }
        builder.putAllAttributes(trace.getAttributes());
        List<PerfSession> sessions;
        // The copy of trace.g is taken while holding its lock, null entries are skipped, and it is
        // wrapped read-only before the block ends.
        synchronized (trace.g) {
            List<PerfSession> filtered = new ArrayList<>();
            for (PerfSession perfSession : trace.g) {
                if (perfSession != null) {
                    filtered.add(perfSession);
                }
            }
            sessions = Collections.unmodifiableList(filtered);
        }
        // When PerfSession.b returns null, the message gets no sessions at all.
        SessionMessage[] perfSessions = PerfSession.b(sessions);
        if (perfSessions != null) {
            builder.addAllSessions(Arrays.asList(perfSessions));
        }
        return builder.build();
    }
}
