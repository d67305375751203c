/*
 * Drives a real Component under Robolectric through handleReport, waiting on each returned Future
 * so the worker has finished before any check. The tests then read the stored rows back through
 * ReportStorage.load and compare type codes, session fields, event numbers and the cached user
 * info. setUp points the report URL at port 1, where nothing listens, so flushes fail and rows
 * stay stored; only the last test starts a server to see them sent and deleted.
 */
package com.yandex.metrica.impl.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.yandex.metrica.impl.Report;
import com.yandex.metrica.impl.ReportTypes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;

/**
 * What the component does with each kind of report, through handleReport as the app uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentTest {

    private Component component;

    @Before
    public void setUp() {
        // No server listens here, so sent reports stay stored unless a test starts one.
        System.setProperty("metrica.report.url", "http://localhost:1/report");
        // The same key is used again in preferencesSyncLoadsTheStoredUserInfo to reopen the same
        // preferences and database.
        component = new Component(RuntimeEnvironment.getApplication(), "key");
    }

    @After
    public void tearDown() {
        // Closes the SQLiteOpenHelper's database after each test.
        component.getStorage().close();
    }

    private void report(ReportTypes.Type type, String value, String userInfo) throws Exception {
        // get() blocks until the worker has run the whole chain, so the checks see every save; an
        // exception from a processor surfaces here wrapped in ExecutionException.
        component.handleReport(new Report(value, type.getCode()).setUserInfo(userInfo)).get();
    }

    private JSONArray reports() throws JSONException {
        return component.getStorage().load();
    }

    /**
     * Gives the stored type codes in id order, separated by spaces, for example "3 1 11" for
     * ACTIVITY_START, INIT and APP_ENVIRONMENT.
     */
    private String types() throws JSONException {
        JSONArray reports = reports();
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < reports.length(); i++) {
            types.append(reports.getJSONObject(i).getInt("type")).append(' ');
        }
        return types.toString().trim();
    }

    @Test
    public void appStartOpensForegroundSessionWithStartReports() throws Exception {
        report(ReportTypes.Type.EVENT_TYPE_START, null, null);

        // START itself is never stored: its chain saves ACTIVITY_START, then INIT, then the
        // environment report.
        assertEquals("3 1 11", types());
        for (int i = 0; i < 3; i++) {
            // Session type 0 is the foreground session, and the event numbers inside it run 0, 1,
            // 2.
            assertEquals(0, reports().getJSONObject(i).getInt("session_type"));
            assertEquals(i, reports().getJSONObject(i).getInt("event_number"));
        }
        Cursor sessions = component.getStorage().getReadableDatabase().rawQuery("SELECT start_time, type FROM sessions", null);
        assertTrue(sessions.moveToFirst());
        // The single sessions row has the same start time as the reports' session_start.
        assertEquals(reports().getJSONObject(0).getLong("session_start"), sessions.getLong(0));
        assertEquals(1, sessions.getCount());
        sessions.close();
    }

    @Test
    public void environmentReportJoinsAppValuesAndDevice() throws Exception {
        report(ReportTypes.Type.EVENT_TYPE_START, "{\"screen\":\"main\"}", null);

        // Index 2 is the environment report, whose value joins the START report's JSON with the
        // device fields.
        JSONObject environment = new JSONObject(reports().getJSONObject(2).getString("value"));
        assertEquals("main", environment.getString("screen"));
        assertEquals("ru.bralavia.shelf.shelflife", environment.getString("package"));
        // Saving the environment clears the flag that asks for it.
        assertEquals(false, component.isEnvironmentDue());
    }

    @Test
    public void regularReportIsSavedWithItsSessionAndEventNumber() throws Exception {
        report(ReportTypes.Type.EVENT_TYPE_START, null, null);
        report(ReportTypes.Type.EVENT_TYPE_REGULAR, "{\"saved\":1}", null);

        // Index 3 follows the three start reports, and event_number 3 continues the count of the
        // same foreground session.
        JSONObject saved = reports().getJSONObject(3);
        assertEquals(4, saved.getInt("type"));
        assertEquals("{\"saved\":1}", saved.getString("value"));
        assertEquals(reports().getJSONObject(0).getLong("session_start"), saved.getLong("session_start"));
        assertEquals(0, saved.getInt("session_type"));
        assertEquals(3, saved.getInt("event_number"));
    }

    @Test
    public void expiredForegroundSessionGivesAliveThenBackgroundSession() throws Exception {
        report(ReportTypes.Type.EVENT_TYPE_START, null, null);
        long foregroundStart = reports().getJSONObject(0).getLong("session_start");
        // Advancing the Robolectric clock by exactly the timeout makes the foreground session
        // count as expired at the next report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(component.getSettings().getSessionTimeoutSec()));
        report(ReportTypes.Type.EVENT_TYPE_REGULAR, null, null);
        report(ReportTypes.Type.EVENT_TYPE_REGULAR, null, null);

        // The first REGULAR after expiry brings ALIVE (7) into the old foreground session; both
        // REGULAR reports then go to a new background session.
        assertEquals("3 1 11 7 4 4", types());
        JSONObject alive = reports().getJSONObject(3);
        assertEquals(foregroundStart, alive.getLong("session_start"));
        assertEquals(0, alive.getInt("session_type"));
        for (int i = 4; i < 6; i++) {
            assertEquals(1, reports().getJSONObject(i).getInt("session_type"));
            // The background session numbers its events from 0 again, giving 0 and 1.
            assertEquals(i - 4, reports().getJSONObject(i).getInt("event_number"));
        }
    }

    @Test
    public void userInfoChangesGiveTheirActions() throws Exception {
        // In order: a first ID, a new ID, the same ID with a new field, no ID, then the same empty
        // info again.
        String[] infos = {"{\"id\":\"42\"}", "{\"id\":\"7\"}", "{\"id\":\"7\",\"name\":\"Ann\"}", "{}", "{}"};
        for (String info : infos) {
            report(ReportTypes.Type.EVENT_TYPE_SET_USER_INFO, null, info);
        }

        // Five calls store four reports because the repeated "{}" causes no action.
        assertEquals(4, reports().length());
        String[] actions = {"LOGIN", "SWITCH", "UPDATE", "LOGOUT"};
        for (int i = 0; i < actions.length; i++) {
            assertEquals(9, reports().getJSONObject(i).getInt("type"));
            assertEquals(actions[i], new JSONObject(reports().getJSONObject(i).getString("value")).getString("action"));
        }
        // The LOGOUT row at index 3 carries the user info in effect before it, not the empty one
        // that caused it.
        assertEquals(infos[2], reports().getJSONObject(3).getString("user_info"));
        // The cache holds the latest info even though its repeat saved no report.
        assertEquals("{}", component.getUserInfo());
    }

    @Test
    public void profileIdFillsOnlyAnEmptyCache() throws Exception {
        // With nothing cached, the first REGULAR report's info is cached and the second one's is
        // ignored.
        report(ReportTypes.Type.EVENT_TYPE_REGULAR, null, "{\"id\":\"5\"}");
        report(ReportTypes.Type.EVENT_TYPE_REGULAR, null, "{\"id\":\"6\"}");

        assertEquals("{\"id\":\"5\"}", component.getUserInfo());
    }

    @Test
    public void startupLeavesForegroundAndEndsSessionsWithoutAlive() throws Exception {
        report(ReportTypes.Type.EVENT_TYPE_START, null, null);
        report(ReportTypes.Type.EVENT_TYPE_STARTUP, null, null);
        // STARTUP asks for the environment again.
        assertTrue(component.isEnvironmentDue());
        report(ReportTypes.Type.EVENT_TYPE_REGULAR, null, null);

        assertEquals("3 1 11 4", types());
        // With both sessions ended and no foreground left, the REGULAR report opens a background
        // session (type 1) and no ALIVE comes before it.
        assertEquals(1, reports().getJSONObject(3).getInt("session_type"));
    }

    @Test
    public void preferencesSyncLoadsTheStoredUserInfo() throws Exception {
        report(ReportTypes.Type.EVENT_TYPE_SET_USER_INFO, null, "{\"id\":\"42\"}");
        component.getStorage().close();
        // A new component for the same key stands for a restart: its in-memory cache is empty
        // until START reads the stored user info.
        component = new Component(RuntimeEnvironment.getApplication(), "key");
        assertNull(component.getUserInfo());

        report(ReportTypes.Type.EVENT_TYPE_START, null, null);
        assertEquals("{\"id\":\"42\"}", component.getUserInfo());
    }

    @Test
    public void flushSendsStoredReportsToTheServerWhichDeletesThem() throws Exception {
        report(ReportTypes.Type.EVENT_TYPE_START, null, null);
        assertEquals(3, reports().length());

        int port;
        // Binding port 0 yields a free port, which is closed again before the server binds it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        reportserver.ReportServer.main(new String[]{String.valueOf(port)});
        System.setProperty("metrica.report.url", "http://localhost:" + port + "/report");
        // ACTIVITY_END's chain ends with a flush that posts the stored rows plus the one just
        // saved and deletes them when the response is HTTP 200.
        report(ReportTypes.Type.EVENT_TYPE_ACTIVITY_END, null, null);

        // No rows left means the server answered HTTP 200 and every sent row was deleted.
        assertEquals(0, reports().length());
    }
}
