package com.yandex.metrica.impl.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.yandex.metrica.impl.component.processor.ReportProcessorFactory;
import com.yandex.metrica.impl.component.processor.session.SessionChainProcessor;
import com.yandex.metrica.impl.component.session.SessionManager;
import com.yandex.metrica.impl.Report;
import com.yandex.metrica.impl.ReportTypes;
import com.yandex.metrica.impl.preferences.SessionPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The analytics component of one API key. Reports run through their processors on the component's
 * own worker thread, so saving and sending never happen on Android's main thread.
 */
public class Component {
    private static final String TAG = "Metrica";
    /** The report server's URL; the system property of this name points it elsewhere. */
    private static final String REPORT_URL = "metrica.report.url";

    private final Context context;
    private final String apiKey;
    private final SharedPreferences preferences;
    private final ComponentSettings settings;
    private final ReportStorage storage;
    private final SessionManager sessionManager;
    private final SessionChainProcessor processor;
    /**
     * One thread runs the reports one at a time, in the order they were handed over. Processors
     * therefore never overlap, and flush never runs while a report is being saved.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private String userInfo;
    private boolean environmentDue;

    public Component(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
        // The file is named by the API key, so a later component with the same key reads the same
        // stored user info and session state.
        preferences = context.getSharedPreferences("metrica_" + apiKey, Context.MODE_PRIVATE);
        settings = new ComponentSettings(context, preferences);
        storage = new ReportStorage(context, apiKey);
        sessionManager = new SessionManager(this, new SessionPreferences(preferences));
        processor = new SessionChainProcessor(new ReportProcessorFactory(this));
    }

    /**
     * Runs the report through the processors chosen for its type; the result is true when one of
     * them ended the chain.
     */
    public Future<Boolean> handleReport(final Report report) {
        // An exception in a processor is caught by the Future and rethrown from get() as an
        // ExecutionException. The worker keeps running.
        return worker.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return processor.process(report);
            }
        });
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * True asks for the environment report at the next EnvironmentEventProcessor.
     */
    public void setEnvironmentDue(boolean environmentDue) {
        this.environmentDue = environmentDue;
    }

    public boolean isEnvironmentDue() {
        return environmentDue;
    }

    /**
     * Caches the user info JSON and stores it for the next component of this API key.
     */
    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // getStoredUserInfo in this process already sees the new value.
        preferences.edit().putString(ComponentSettings.USER_INFO, userInfo).apply();
    }

    public String getUserInfo() {
        return userInfo;
    }

    /**
     * Saves the report in the current session, taking its next event number.
     */
    public void saveReport(Report report) {
        storage.save(report, sessionManager.getSessionInfo());
    }

    /**
     * Saves the report in the foreground session, active or not.
     */
    public void saveInForegroundSession(Report report) {
        storage.save(report, sessionManager.getForegroundSessionInfo());
    }

    /**
     * Saves the environment report; it is not due again until setEnvironmentDue(true).
     */
    public void saveEnvironment(Report report) {
        saveReport(Report.withType(report, ReportTypes.Type.EVENT_TYPE_APP_ENVIRONMENT));
        // Cleared only after the save has returned. If the save throws, the report stays due.
        environmentDue = false;
    }

    /**
     * Sends the stored reports to the report server. Those it accepts are deleted; on any failure
     * they all stay for the next try.
     */
    public void flush() {
        try {
            JSONArray reports = storage.load();
            // With nothing stored, no connection is opened.
            if (reports.length() == 0) {
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    System.getProperty(REPORT_URL, "http://localhost:8089/report")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject().put("api_key", apiKey).put("reports", reports)
                        .toString().getBytes(StandardCharsets.UTF_8));
            }
            // Only 200 deletes anything. Any other code keeps every report for the next flush.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // load orders by id, so the last element has the highest id sent. For example,
                // with ids 3 to 7 sent, deleteUpTo(7) is called, and a report saved later gets id
                // 8 or higher and stays.
                storage.deleteUpTo(reports.getJSONObject(reports.length() - 1).getLong("id"));
            }
            connection.disconnect();
        } catch (IOException | JSONException e) {
            // Covers both a failed connection and an unreadable stored report. Nothing is deleted.
            Log.w(TAG, "Reports stay for the next try", e);
        }
    }

    public ReportStorage getStorage() {
        return storage;
    }

    public ComponentSettings getSettings() {
        return settings;
    }

    public Context getContext() {
        return context;
    }
}
