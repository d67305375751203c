package com.yandex.metrica;

import android.content.Context;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Report;
import com.yandex.metrica.impl.ReportTypes;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics part's start: one component for each API key.
 */
public final class YandexMetrica {
    /**
     * Keyed by API key. Guarded by the class lock that initialize holds.
     */
    private static final Map<String, Component> components = new HashMap<String, Component>();

    private YandexMetrica() {
    }

    /**
     * Creates the component for the key the first time, and hands it the app's start, which it
     * runs on its own worker thread.
     */
    public static synchronized void initialize(Context context, String apiKey) {
        // A repeated key does nothing, so each key gets one component, one worker and one START
        // report for the life of the process.
        if (!components.containsKey(apiKey)) {
            Component component = new Component(context, apiKey);
            components.put(apiKey, component);
            component.handleReport(new Report(null, ReportTypes.Type.EVENT_TYPE_START.getCode()));
        }
    }
}
