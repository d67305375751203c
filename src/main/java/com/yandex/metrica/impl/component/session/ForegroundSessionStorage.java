/*
 * Each overridden setter forwards to a public put method with the narrower return type, so both
 * routes write the same preference; start time and start offset are distinct entries.
 */
package com.yandex.metrica.impl.component.session;

import com.yandex.metrica.impl.preferences.SessionPreferences;

/**
 * Holds the same fields as the background storage but through different accessors of
 * SessionPreferences. It also keeps the foreground flag and the foreground start offset, which
 * only this type has.
 */
public class ForegroundSessionStorage extends SessionStorage {

    @Override
    public SessionStorage setStartElapsed(long startElapsed) {
        // Writes the boot-clock milliseconds entry, not the start offset set by
        // setForegroundStartElapsed.
        return putStartElapsed(startElapsed);
    }

    @Override
    public SessionStorage setEventCount(long eventCount) {
        return putEventCount(eventCount);
    }

    @Override
    public SessionStorage setLastActive(long lastActive) {
        return putLastActive(lastActive);
    }

    @Override
    public SessionStorage setStartTimeSec(long startTimeSec) {
        return putStartTimeSec(startTimeSec);
    }

    ForegroundSessionStorage(SessionPreferences preferences) {
        super(preferences);
    }

    @Override
    public long getStartTimeSec(long defaultValue) {
        return preferences.getForegroundStartTime(defaultValue);
    }

    public ForegroundSessionStorage putStartTimeSec(long startTimeSec) {
        preferences.setForegroundStartTime(startTimeSec);
        return this;
    }

    /**
     * Reads the start offset entry, which ForegroundSession fills with elapsed seconds since
     * session start, not the millisecond start elapsed.
     */
    public long getForegroundStartElapsed(long defaultValue) {
        return preferences.getForegroundStartOffset(defaultValue);
    }

    public ForegroundSessionStorage setForegroundStartElapsed(long startTimeElapsed) {
        preferences.setForegroundStartOffset(startTimeElapsed);
        return this;
    }

    @Override
    public long getLastActive(long defaultValue) {
        // Seconds from TimeUtils.getElapsedTimeSeconds, or Integer.MIN_VALUE after invalidate.
        return preferences.getForegroundLastActive(defaultValue);
    }

    public ForegroundSessionStorage putLastActive(long lastActive) {
        preferences.setForegroundLastActive(lastActive);
        return this;
    }

    @Override
    public long getEventCount(long defaultValue) {
        return preferences.getForegroundEventCount(defaultValue);
    }

    public ForegroundSessionStorage putEventCount(long eventCount) {
        preferences.setForegroundEventCount(eventCount);
        return this;
    }

    @Override
    public long getStartElapsed(long defaultValue) {
        return preferences.getForegroundStartElapsed(defaultValue);
    }

    public ForegroundSessionStorage putStartElapsed(long startElapsed) {
        preferences.setForegroundStartElapsed(startElapsed);
        return this;
    }

    /**
     * ForegroundSession calls this only when the flag changes and commits right after.
     */
    public ForegroundSessionStorage setForeground(boolean value) {
        preferences.setForeground(value);
        return this;
    }

    /**
     * ForegroundSession passes true as the default, so a missing flag reads as foreground.
     */
    public boolean getForeground(boolean defaultValue) {
        return preferences.isForeground(defaultValue);
    }
}
