/*
 * Exercises the session manager of a Component built on the Robolectric application: starting
 * foreground and background sessions, ending them at the settings' session timeout, and ending
 * them early through invalidate. Each test gets a fresh Component in setUp and closes its storage
 * in tearDown. Time passes only by idling the main looper. Results are checked through the
 * manager's return values and by counting rows in the storage's reports table.
 */
package com.yandex.metrica.impl.component.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Report;
import com.yandex.metrica.impl.ReportTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * SessionManager's branches, and a session's expiry at the component's timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private Component component;
    private SessionManager sessions;
    /**
     * One regular event report is reused as the trigger for every start call in every test.
     */
    private final Report event = new Report(null, ReportTypes.Type.EVENT_TYPE_REGULAR.getCode());

    @Before
    public void setUp() {
        component = new Component(RuntimeEnvironment.getApplication(), "key");
        // The manager is taken from the component, so its reports land in the same storage that
        // aliveReports reads.
        sessions = component.getSessionManager();
    }

    @After
    public void tearDown() {
        // Every test builds its own component, so each one's storage is closed after that test.
        component.getStorage().close();
    }

    private void waitSeconds(long seconds) {
        // idleFor moves Robolectric's main-looper clock forward and runs whatever falls due in
        // that span; the timeout checks below depend on this clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private long aliveReports() {
        // Counts the rows whose type column holds the ALIVE code, passed as a string because
        // selection arguments are strings.
        return DatabaseUtils.queryNumEntries(component.getStorage().getReadableDatabase(), "reports", "type = ?",
                new String[]{String.valueOf(ReportTypes.Type.EVENT_TYPE_ALIVE.getCode())});
    }

    @Test
    public void foregroundSessionLastsUntilTheTimeout() {
        // A start time of -1 stands for no session having started yet.
        assertEquals(-1, sessions.getStartTimeSec());
        // The first start opens a session and returns true; an immediate second start finds it
        // alive and returns false.
        assertTrue(sessions.startForeground(event));
        assertFalse(sessions.startForeground(event));

        // With timeout T, waiting T-1 seconds keeps the session alive, and this start refreshes
        // it, so the clock restarts from here.
        waitSeconds(component.getSettings().getSessionTimeoutSec() - 1);
        assertFalse("refreshed a second before the timeout", sessions.startForeground(event));
        waitSeconds(component.getSettings().getSessionTimeoutSec());
        // At 2T-1 seconds the last refresh is T seconds old, so the session has expired and a new
        // one opens.
        assertTrue("expired at the timeout", sessions.startForeground(event));
        assertEquals(1, aliveReports());
        // The duration is T-1, the span from start to the last refresh, not to the moment of
        // expiry.
        assertEquals("ALIVE's duration is the last refresh's", component.getSettings().getSessionTimeoutSec() - 1,
                DatabaseUtils.longForQuery(component.getStorage().getReadableDatabase(), "SELECT duration FROM reports", null));
    }

    @Test
    public void backgroundSessionStartsOnlyOutsideTheForegroundOne() {
        sessions.startForeground(event);
        // A background session is refused while the foreground one is alive.
        assertFalse(sessions.startBackground(event));

        waitSeconds(component.getSettings().getSessionTimeoutSec());
        assertTrue(sessions.startBackground(event));
        assertFalse(sessions.startBackground(event));
        // Only the expired foreground session writes an ALIVE report; the background session has
        // not ended yet.
        assertEquals("one ALIVE per foreground session", 1, aliveReports());
    }

    @Test
    public void invalidateEndsBothSessionsAndCountsAddUp() {
        sessions.startForeground(event);
        sessions.getSessionInfo();
        sessions.getSessionInfo();
        // The count reaches 2 after one start followed by two getSessionInfo calls.
        assertEquals(2, sessions.getEventCount());
        assertFalse(sessions.isBefore(sessions.getStartTimeSec()));

        // invalidate ends the foreground session at once, so the background session can start
        // without waiting for the timeout.
        sessions.invalidate();
        assertTrue(sessions.startBackground(event));
        assertEquals(1, aliveReports());
        SessionInfo info = sessions.getSessionInfo();
        assertEquals(SessionType.BACKGROUND, info.getType());
        assertEquals(0, info.getEventIndex());
        // Worked count: the 2 from before, plus the ALIVE report, plus the info taken on the line
        // above, gives 4.
        assertEquals("the ALIVE report took a foreground number too", 4, sessions.getEventCount());
    }
}
