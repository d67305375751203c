/*
 * Owns one foreground and one background session over the same preferences. Foreground takes
 * priority: a new foreground session invalidates the background one, and a background session
 * starts only while the foreground one is inactive. Start-time and info queries read the active
 * foreground session, otherwise the background one.
 */
package com.yandex.metrica.impl.component.session;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Report;
import com.yandex.metrica.impl.ReportTypes;
import com.yandex.metrica.impl.preferences.SessionPreferences;

public class SessionManager {
    private ForegroundSession foregroundSession;
    private BackgroundSession backgroundSession;
    private Component component;

    public SessionManager(Component component, SessionPreferences prefs) {
        this.component = component;
        foregroundSession = new ForegroundSession(component, new ForegroundSessionStorage(prefs));
        backgroundSession = new BackgroundSession(component, new BackgroundSessionStorage(prefs));
    }

    public void refreshForeground() {
        foregroundSession.refresh();
    }

    public void invalidate() {
        foregroundSession.invalidate();
        backgroundSession.invalidate();
    }

    public boolean startForeground(Report event) {
        boolean result = false;
        // Example: last active at 100 s, now 200 s, timeout 60 s gives a gap of 100, so the
        // session is expired and a new one starts; if the old one had started, it first gets an
        // alive event.
        if (!foregroundSession.isSessionActive()) {
            if (foregroundSession.hasStarted()) {
                // alive event for the previous session
                component.saveInForegroundSession(Report.withType(event, ReportTypes.Type.EVENT_TYPE_ALIVE));
            }
            // start session
            foregroundSession.startNewSession();

            // a newly started foreground session invalidates the background one
            backgroundSession.invalidate();

            result = true;
        } else {
            // foreground session is alive
            // just refresh elapsed time
            foregroundSession.refresh();
        }

        return result;
    }

    public boolean startBackground(Report event) {
        boolean result = false;
        // While the foreground session is active, the event changes neither session and false is
        // returned.
        if (!foregroundSession.isSessionActive()) {
            // app is in background now
            // check for background session start
            if (!backgroundSession.isSessionActive()) {
                // background session can be started if foreground
                // session is inactive
                // alive event for the previous foreground session
                if (foregroundSession.hasStarted()) {
                    // The alive event goes into the old foreground session and its flag is
                    // cleared, so hasStarted is false until the next foreground start.
                    component.saveInForegroundSession(Report.withType(event, ReportTypes.Type.EVENT_TYPE_ALIVE));
                    // disable foreground state
                    foregroundSession.setForeground(false);
                }
                // start background session
                backgroundSession.startNewSession();

                result = true;
            } else {
                // background session is alive
                // just refresh last active time
                backgroundSession.updateLastActive();
            }
        }

        return result;
    }

    public void setForeground(boolean value) {
        foregroundSession.setForeground(value);
    }

    public long getStartTimeSec() {
        // An expired foreground session falls through to the background start time, which is -1 if
        // none was ever stored.
        if (foregroundSession.isSessionActive()) {
            return foregroundSession.getStartTimeSec();
        } else {
            return backgroundSession.getStartTimeSec();
        }
    }

    public long getEventCount() {
        // Sums both counters even when a session is expired, since invalidate leaves the counter
        // untouched.
        return foregroundSession.getEventCount() + backgroundSession.getEventCount();
    }

    public boolean isBefore(long timeStamp) {
        return timeStamp < getStartTimeSec();
    }

    /**
     * Each call increments and persists the chosen session's counter, so call it once per event;
     * duration is whole seconds since that session's startElapsed.
     */
    public SessionInfo getSessionInfo() {
        Session currentSession;
        if (foregroundSession.isSessionActive()) {
            currentSession = foregroundSession;
        } else {
            currentSession = backgroundSession;
        }

        return new SessionInfo()
                .setStartTime(currentSession.getStartTimeSec())
                .setEventIndex(currentSession.nextEventNumber())
                .setDuration(currentSession.getElapsedSec())
                .setType(currentSession.getSessionType());
    }

    /**
     * Always uses the foreground session, active or not; duration here is the stored foreground
     * start offset.
     */
    public SessionInfo getForegroundSessionInfo() {
        return new SessionInfo()
                .setStartTime(foregroundSession.getStartTimeSec())
                .setType(foregroundSession.getSessionType())
                .setEventIndex(foregroundSession.nextEventNumber())
                .setDuration(foregroundSession.getStartElapsed());
    }
}
