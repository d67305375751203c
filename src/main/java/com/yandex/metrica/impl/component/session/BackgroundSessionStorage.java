/*
 * Backs a BackgroundSession with the background entries of SessionPreferences, passing every
 * default value straight to the matching preferences getter.
 */
package com.yandex.metrica.impl.component.session;

import com.yandex.metrica.impl.preferences.SessionPreferences;

/**
 * Maps each session field to the background accessors of SessionPreferences. Setters return this
 * so several writes can be chained before one commit().
 */
public class BackgroundSessionStorage extends SessionStorage {

    @Override
    public SessionStorage setStartTimeSec(long startTimeSec) {
        // Delegates to putStartTimeSec, which returns the narrower BackgroundSessionStorage type
        // for callers holding this class.
        return putStartTimeSec(startTimeSec);
    }

    BackgroundSessionStorage(SessionPreferences preferences) {
        super(preferences);
    }

    @Override
    public long getStartTimeSec(long defaultValue) {
        return preferences.getBackgroundStartTime(defaultValue);
    }

    /**
     * Public setter with the concrete return type; setStartTimeSec routes here so both write the
     * same background start time.
     */
    public BackgroundSessionStorage putStartTimeSec(long startTimeSec) {
        preferences.setBackgroundStartTime(startTimeSec);
        return this;
    }

    @Override
    public long getStartElapsed(long defaultValue) {
        // Boot-clock milliseconds at session start, as Session stores it from
        // SystemClock.elapsedRealtime.
        return preferences.getBackgroundStartElapsed(defaultValue);
    }

    @Override
    public SessionStorage setStartElapsed(long startElapsed) {
        preferences.setBackgroundStartElapsed(startElapsed);
        return this;
    }

    @Override
    public long getEventCount(long defaultValue) {
        return preferences.getBackgroundEventCount(defaultValue);
    }

    @Override
    public SessionStorage setEventCount(long eventCount) {
        preferences.setBackgroundEventCount(eventCount);
        return this;
    }

    @Override
    public long getLastActive(long defaultValue) {
        // Value in the seconds of TimeUtils.getElapsedTimeSeconds; Session.invalidate stores
        // Integer.MIN_VALUE here to force expiry.
        return preferences.getBackgroundLastActive(defaultValue);
    }

    @Override
    public SessionStorage setLastActive(long lastActive) {
        preferences.setBackgroundLastActive(lastActive);
        return this;
    }
}
