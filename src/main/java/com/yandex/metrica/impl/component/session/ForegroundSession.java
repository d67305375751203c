/*
 * A foreground session that also keeps a persisted foreground flag and a start offset in seconds.
 * Starting a new session records the offset and sets the flag; refresh resets the offset and the
 * last-active time.
 */
package com.yandex.metrica.impl.component.session;

import com.yandex.metrica.impl.component.Component;

public class ForegroundSession extends Session {

    private ForegroundSessionStorage foregroundStorage;
    private boolean foreground;
    private long foregroundStartElapsed;

    boolean hasStarted() {
        // True only when the flag is set and a start time was stored; with nothing stored the
        // start time reads as -1.
        return foreground && getStartTimeSec() > 0;
    }

    long getStartElapsed() {
        return foregroundStartElapsed;
    }

    ForegroundSession(Component component, ForegroundSessionStorage storage) {
        super(component, storage);
        foregroundStorage = storage;
        // With nothing stored, the flag defaults to true and the offset to the seconds elapsed
        // since startElapsed.
        foreground = foregroundStorage.getForeground(true);
        foregroundStartElapsed = foregroundStorage.getForegroundStartElapsed(getElapsedSec());
    }

    void refresh() {
        foregroundStartElapsed = getElapsedSec();
        foregroundStorage.setForegroundStartElapsed(foregroundStartElapsed).commit();
        updateLastActive();
    }

    @Override
    void startNewSession() {
        super.startNewSession();

        foregroundStartElapsed = getElapsedSec();

        foregroundStorage.setForegroundStartElapsed(foregroundStartElapsed).commit();

        setForeground(true);
    }

    @Override
    protected SessionType getSessionType() {
        return SessionType.FOREGROUND;
    }

    void setForeground(boolean value) {

        if (foreground != value) {
            foreground = value;
            foregroundStorage.setForeground(foreground).commit();
        }
    }
}
