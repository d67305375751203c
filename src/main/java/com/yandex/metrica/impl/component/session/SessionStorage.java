/*
 * Abstract key mapping shared by foreground and background sessions: each getter takes a default,
 * each setter returns the storage for chaining, and commit persists through the shared preferences
 * object.
 */
package com.yandex.metrica.impl.component.session;

import com.yandex.metrica.impl.preferences.SessionPreferences;

public abstract class SessionStorage {
    protected SessionPreferences preferences;

    SessionStorage(SessionPreferences prefs) {
        preferences = prefs;
    }

    public void commit() {
        preferences.commit();
    }

    public abstract long getStartTimeSec(long defaultValue);

    public abstract SessionStorage setStartTimeSec(long startTimeSec);

    public abstract long getStartElapsed(long defaultValue);

    public abstract SessionStorage setStartElapsed(long startElapsed);

    public abstract long getEventCount(long defaultValue);

    public abstract SessionStorage setEventCount(long eventCount);

    public abstract long getLastActive(long defaultValue);

    public abstract SessionStorage setLastActive(long lastActive);
}
