package com.yandex.metrica.impl.preferences;

import android.content.SharedPreferences;

/**
 * The sessions' stored state. Setters gather changes until c() commits them.
 */
public class d {
    private static final String FOREGROUND_START_ELAPSED = "fg_start_elapsed";
    private static final String BACKGROUND_START_ELAPSED = "bg_start_elapsed";
    private static final String FOREGROUND_START_OFFSET = "fg_start_offset";
    private static final String FOREGROUND_START_TIME = "fg_start_time";
    private static final String BACKGROUND_START_TIME = "bg_start_time";
    private static final String FOREGROUND_EVENT_COUNT = "fg_event_count";
    private static final String BACKGROUND_EVENT_COUNT = "bg_event_count";
    private static final String FOREGROUND_LAST_ACTIVE = "fg_last_active";
    private static final String BACKGROUND_LAST_ACTIVE = "bg_last_active";
    private static final String FOREGROUND = "foreground";

    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    public d(SharedPreferences preferences) {
        this.preferences = preferences;
        editor = preferences.edit();
    }

    public long a(long defaultValue) {
        return preferences.getLong(FOREGROUND_START_ELAPSED, defaultValue);
    }

    public long b(long defaultValue) {
        return preferences.getLong(BACKGROUND_START_ELAPSED, defaultValue);
    }

    public long c(long defaultValue) {
        return preferences.getLong(FOREGROUND_START_OFFSET, defaultValue);
    }

    public long e(long defaultValue) {
        return preferences.getLong(FOREGROUND_START_TIME, defaultValue);
    }

    public long f(long defaultValue) {
        return preferences.getLong(BACKGROUND_START_TIME, defaultValue);
    }

    public long g(long defaultValue) {
        return preferences.getLong(FOREGROUND_EVENT_COUNT, defaultValue);
    }

    public long h(long defaultValue) {
        return preferences.getLong(BACKGROUND_EVENT_COUNT, defaultValue);
    }

    public long i(long defaultValue) {
        return preferences.getLong(FOREGROUND_LAST_ACTIVE, defaultValue);
    }

    public long j(long defaultValue) {
        return preferences.getLong(BACKGROUND_LAST_ACTIVE, defaultValue);
    }

    public boolean a(boolean defaultValue) {
        return preferences.getBoolean(FOREGROUND, defaultValue);
    }

    public void k(long value) {
        editor.putLong(FOREGROUND_START_ELAPSED, value);
    }

    public void l(long value) {
        editor.putLong(BACKGROUND_START_ELAPSED, value);
    }

    public void m(long value) {
        editor.putLong(FOREGROUND_START_OFFSET, value);
    }

    public void o(long value) {
        editor.putLong(FOREGROUND_START_TIME, value);
    }

    public void p(long value) {
        editor.putLong(BACKGROUND_START_TIME, value);
    }

    public void q(long value) {
        editor.putLong(FOREGROUND_EVENT_COUNT, value);
    }

    public void r(long value) {
        editor.putLong(BACKGROUND_EVENT_COUNT, value);
    }

    public void s(long value) {
        editor.putLong(FOREGROUND_LAST_ACTIVE, value);
    }

    public void t(long value) {
        editor.putLong(BACKGROUND_LAST_ACTIVE, value);
    }

    public void b(boolean value) {
        editor.putBoolean(FOREGROUND, value);
    }

    public void c() {
        editor.commit();
    }
}
