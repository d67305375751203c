package com.yandex.metrica.impl.component.session;

import android.os.SystemClock;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.utils.TimeUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds one session's start time, event counter and boot-clock start. Changes are written through
 * storage and committed. A startTimeSec of -1 means no session was ever started.
 */
public abstract class Session {

    protected Component component;
    protected SessionStorage storage;
    protected long startTimeSec;
    protected long startElapsed;
    protected AtomicLong eventCounter;

    abstract protected SessionType getSessionType();

    long getStartTimeSec() {
        return startTimeSec;
    }

    /**
     * Missing stored values default to now, -1 and 0. startElapsed is written back at once so that
     * a later load measures from the same point.
     */
    Session(Component component, SessionStorage storage) {
        this.component = component;
        this.storage = storage;

        startElapsed = this.storage.getStartElapsed(SystemClock.elapsedRealtime());
        startTimeSec = this.storage.getStartTimeSec(-1);
        eventCounter = new AtomicLong(this.storage.getEventCount(0));

        this.storage.setStartElapsed(startElapsed).commit();
    }

    /**
     * The counter is reset before persisting, so 0 is what gets stored, and
     * component.getStorage().addSession(...) runs only after the commit. Start time is in device
     * wall-clock seconds; startElapsed is boot-clock milliseconds.
     */
    void startNewSession() {
        // save session start time
        startTimeSec = TimeUtils.currentDeviceTimeSec();

        // reset session data
        eventCounter.set(0);

        // save start time elapsed
        startElapsed = SystemClock.elapsedRealtime();

        // persist session state
        storage.setStartTimeSec(startTimeSec)
                .setLastActive(TimeUtils.getElapsedTimeSeconds())
                .setStartElapsed(startElapsed)
                .setEventCount(eventCounter.get())
                .commit();

        // notify
        component.getStorage().addSession(startTimeSec, getSessionType());
    }

    boolean isSessionActive() {
        return startTimeSec >= 0 && !isExpired();
    }

    /**
     * Truncates to whole seconds, e.g. 2999 ms after the start gives 2.
     */
    long getElapsedSec() {
        return TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - startElapsed);
    }

    /**
     * A missing last-active reads as 0. A last-active time ahead of now counts as expired, and so
     * does a gap at or above component.getSettings().getSessionTimeoutSec().
     */
    boolean isExpired() {
        long lastActive = storage.getLastActive(0);
        long diff = TimeUtils.getElapsedTimeSeconds() - lastActive;
        return diff < 0 || diff >= component.getSettings().getSessionTimeoutSec();
    }

    /**
     * For example, at 100 s the diff is 100 − (−2147483648) = 2147483748, computed in long without
     * overflow.
     */
    void invalidate() {
        // a last-active time far in the past makes the session expired
        storage.setLastActive(Integer.MIN_VALUE).commit();
    }

    void updateLastActive() {
        storage.setLastActive(TimeUtils.getElapsedTimeSeconds()).commit();
    }

    long getEventCount() {
        return eventCounter.get();
    }

    /**
     * Returns the index before incrementing and stores the new count, e.g. counter 5 returns 5 and
     * persists 6. The first event of a session gets 0.
     */
    long nextEventNumber() {
        final long eventIndex = eventCounter.getAndIncrement();
        storage.setEventCount(eventCounter.get()).commit();
        return eventIndex;
    }
}
