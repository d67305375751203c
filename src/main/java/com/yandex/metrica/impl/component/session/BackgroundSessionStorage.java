package com.yandex.metrica.impl.component.session;

import com.yandex.metrica.impl.preferences.d;

/**
 * Maps each session field to the background accessors of d. Setters return this so several writes
 * can be chained before one commit().
 */
public class BackgroundSessionStorage extends SessionStorage {

    @Override
    public SessionStorage setStartTimeSec(long startTimeSec) {
        return putStartTimeSec(startTimeSec);
    }

    BackgroundSessionStorage(d preferences) {
        super(preferences);
    }

    @Override
    public long getStartTimeSec(long defaultValue) {
        return preferences.f(defaultValue);
    }

    /**
     * Returns the concrete type so callers can chain without casting. setStartTimeSec delegates
     * here.
     */
    public BackgroundSessionStorage putStartTimeSec(long startTimeSec) {
        preferences.p(startTimeSec);
        return this;
    }

    @Override
    public long getStartElapsed(long defaultValue) {
        return preferences.b(defaultValue);
    }

    @Override
    public SessionStorage setStartElapsed(long startElapsed) {
        preferences.l(startElapsed);
        return this;
    }

    @Override
    public long getEventCount(long defaultValue) {
        return preferences.h(defaultValue);
    }

    @Override
    public SessionStorage setEventCount(long eventCount) {
        preferences.r(eventCount);
        return this;
    }

    @Override
    public long getLastActive(long defaultValue) {
        return preferences.j(defaultValue);
    }

    @Override
    public SessionStorage setLastActive(long lastActive) {
        preferences.t(lastActive);
        return this;
    }
}
