package com.yandex.metrica;

import android.content.Context;

import com.yandex.metrica.impl.f;
import com.yandex.metrica.impl.p;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics part's start: one component for each API key.
 */
public final class YandexMetrica {
    private static final Map<String, com.yandex.metrica.impl.component.b> components =
            new HashMap<String, com.yandex.metrica.impl.component.b>();

    private YandexMetrica() {
    }

    /**
     * Creates the component for the key the first time, and hands it the app's start, which it
     * runs on its own worker thread.
     */
    public static synchronized void initialize(Context context, String apiKey) {
        if (!components.containsKey(apiKey)) {
            com.yandex.metrica.impl.component.b component = new com.yandex.metrica.impl.component.b(context, apiKey);
            components.put(apiKey, component);
            component.handleReport(new f(null, p.a.EVENT_TYPE_START.getCode()));
        }
    }
}
