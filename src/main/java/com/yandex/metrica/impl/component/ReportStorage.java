/*
 * Keeps one SQLite database for each API key, holding the reports waiting to be sent and a row for
 * each session begun. save writes a report together with its session's start, type, event number
 * and duration. load reads every report back as JSON in id order. deleteUpTo then removes the rows
 * up to the last id that a send covered.
 */
package com.yandex.metrica.impl.component;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yandex.metrica.impl.component.session.SessionInfo;
import com.yandex.metrica.impl.component.session.SessionType;
import com.yandex.metrica.impl.Report;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The component's database: the reports waiting to be sent, and the sessions begun.
 */
public class ReportStorage extends SQLiteOpenHelper {

    ReportStorage(Context context, String apiKey) {
        // The file name comes from the API key, so each component opens its own database at schema
        // version 1.
        super(context, "metrica_" + apiKey + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids are never reused and only grow, so a report saved after a load always
        // has a higher id than any row that load returned.
        db.execSQL("CREATE TABLE reports (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, value TEXT,"
                + " user_info TEXT, session_start INTEGER, session_type INTEGER, event_number INTEGER,"
                + " duration INTEGER)");
        // A row is only ever added here, by addSession; nothing in this class reads or deletes it.
        db.execSQL("CREATE TABLE sessions (start_time INTEGER, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only one.
    }

    /**
     * Records a session that has just begun.
     */
    public void addSession(long startTimeSec, SessionType type) {
        ContentValues values = new ContentValues();
        values.put("start_time", startTimeSec);
        values.put("type", type.getCode());
        getWritableDatabase().insert("sessions", null, values);
    }

    void save(Report report, SessionInfo session) {
        ContentValues values = new ContentValues();
        values.put("type", report.getType());
        values.put("value", report.getValue());
        values.put("user_info", report.getUserInfo());
        values.put("session_start", session.getStartTime());
        values.put("session_type", session.getType().getCode());
        values.put("event_number", session.getEventIndex());
        values.put("duration", session.getDuration());
        getWritableDatabase().insert("reports", null, values);
    }

    /**
     * The stored reports in the order they were saved, each as a JSON object of its columns.
     */
    JSONArray load() throws JSONException {
        JSONArray reports = new JSONArray();
        // Ordered by id, the last element carries the highest id, which flush passes to
        // deleteUpTo.
        Cursor cursor = getReadableDatabase().query("reports", null, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                JSONObject report = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Integer columns come out as long and every other column through getString; a
                    // null column gives null, and put then leaves that key out of the object.
                    report.put(cursor.getColumnName(i), cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER
                            ? cursor.getLong(i) : cursor.getString(i));
                }
                reports.put(report);
            }
        } finally {
            // Closed in finally so the cursor is released even when put throws.
            cursor.close();
        }
        return reports;
    }

    void deleteUpTo(long lastId) {
        // Deletes every row whose id is at most lastId, passed as a bound argument; rows saved
        // after the matching load have higher ids and stay.
        getWritableDatabase().delete("reports", "id <= ?", new String[]{String.valueOf(lastId)});
    }
}
