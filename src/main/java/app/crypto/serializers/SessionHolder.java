/*
 * Holds a label and, only on SDK level 31 or higher, a SessionData whose platform log session ID
 * starts as LOG_SESSION_ID_NONE. getSessionId reads that ID while holding the holder's own
 * monitor.
 */
package app.crypto.serializers;

import android.media.metrics.LogSessionId;

import c30.Util;

import java.util.Objects;

public final class SessionHolder {
    public final String label;
    public final SessionData data;
    /**
     * Each holder creates its own lock, and Object equality is identity. So equals returns true
     * only when other is this same instance.
     */
    public final Object lock;

    public static final class SessionData {
        public LogSessionId sessionId;

    }

    static {
        // Constructs one holder when the class loads and keeps no reference to it.
        new SessionHolder("");
    }

    public SessionHolder(String label) {
        this.label = label;
        if (Util.sdkInt >= 31) {
            SessionData sessionData = new SessionData();
            sessionData.sessionId = LogSessionId.LOG_SESSION_ID_NONE;
            this.data = sessionData;
        } else {
            this.data = null;
        }
        this.lock = new Object();
    }

    public final synchronized LogSessionId getSessionId() {
        SessionData sessionData = this.data;
        // Below SDK 31, data is null, so this call throws NullPointerException.
        sessionData.getClass();
        return sessionData.sessionId;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionHolder)) {
            return false;
        }
        SessionHolder sessionHolder = (SessionHolder) other;
        return Objects.equals(label, sessionHolder.label) && Objects.equals(data, sessionHolder.data) && Objects.equals(lock, sessionHolder.lock);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{label, data, lock});
    }

}
