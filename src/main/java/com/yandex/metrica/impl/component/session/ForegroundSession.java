package com.yandex.metrica.impl.component.session;

import com.yandex.metrica.impl.component.Component;

public class ForegroundSession extends Session {

    private ForegroundSessionStorage storage2;
    private boolean foreground;
    private long startElapsed2;

    /**
     * True only when the flag says foreground and a start time above zero was recorded. The -1
     * default means no session ever started.
     */
    boolean hasStarted() {
        return foreground && getStartTimeSec() > 0;
    }

    long getStartElapsed() {
        return startElapsed2;
    }

    /**
     * getElapsedSec() measures from the startElapsed that the base constructor sets, so these
     * reads must follow super(). With nothing stored, the flag defaults to true.
     */
    ForegroundSession(Component component, ForegroundSessionStorage storage) {
        super(component, storage);
        storage2 = storage;
        foreground = storage2.getForeground(true);
        startElapsed2 = storage2.getForegroundStartElapsed(getElapsedSec());
    }

    /**
     * Stores seconds since session start, not a clock value, and stamps last-active so the session
     * does not expire.
     */
    void refresh() {
        final long startTimeElapsed = getElapsedSec();
        startElapsed2 = startTimeElapsed;
        storage2.setForegroundStartElapsed(startTimeElapsed).commit();
        updateLastActive();
    }

    @Override
    void startNewSession() {
        super.startNewSession();

        startElapsed2 = getElapsedSec();

        storage2.setForegroundStartElapsed(startElapsed2).commit();

        setForeground(true);
    }

    @Override
    protected SessionType getSessionType() {
        return SessionType.FOREGROUND;
    }

    /**
     * Writes and commits only when the value actually changes.
     */
    void setForeground(boolean value) {

        if (foreground != value) {
            foreground = value;
            storage2.setForeground(foreground).commit();
        }
    }
}
