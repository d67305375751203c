/*
 * A plain holder filled by SessionManager through chained setters: a session's start time, type,
 * the event index just taken from its counter, and a duration whose meaning depends on which
 * SessionManager method filled it; unset fields stay 0 or null.
 */
package com.yandex.metrica.impl.component.session;

public class SessionInfo {
    private long startTime;
    private long eventIndex;
    private long duration;
    private SessionType type;

    public long getStartTime() {
        return startTime;
    }

    public SessionInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public SessionType getType() {
        return type;
    }

    public SessionInfo setType(SessionType type) {
        this.type = type;
        return this;
    }

    public long getEventIndex() {
        return eventIndex;
    }

    public SessionInfo setEventIndex(long eventIndex) {
        this.eventIndex = eventIndex;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public SessionInfo setDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
