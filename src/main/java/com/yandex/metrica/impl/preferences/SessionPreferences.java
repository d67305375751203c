/*
 * Wraps the component's SharedPreferences with typed getters and setters for each session's start
 * values, event count and last activity, plus a foreground start offset and a foreground flag.
 * Getters read what has been stored, returning the caller's default when a key is absent. Setters
 * only write into one shared editor, so their changes are invisible to getters until commit()
 * writes them all at once. Callers therefore set a group of values and commit once, keeping the
 * stored session state consistent.
 */
package com.yandex.metrica.impl.preferences;

import android.content.SharedPreferences;

/**
 * The sessions' stored state. Setters gather changes until commit() commits them.
 */
public class SessionPreferences {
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
    /**
     * A single editor lives as long as this object; every setter writes into it and each commit()
     * writes whatever it has gathered since the previous commit.
     */
    private final SharedPreferences.Editor editor;

    public SessionPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        // Created once rather than per setter, so setter calls made between commits build up into
        // one batch.
        editor = preferences.edit();
    }

    /**
     * Reads the stored state, not pending edits: a value that was set but not yet committed is not
     * seen here.
     */
    public long getForegroundStartElapsed(long defaultValue) {
        return preferences.getLong(FOREGROUND_START_ELAPSED, defaultValue);
    }

    public long getBackgroundStartElapsed(long defaultValue) {
        return preferences.getLong(BACKGROUND_START_ELAPSED, defaultValue);
    }

    public long getForegroundStartOffset(long defaultValue) {
        return preferences.getLong(FOREGROUND_START_OFFSET, defaultValue);
    }

    public long getForegroundStartTime(long defaultValue) {
        return preferences.getLong(FOREGROUND_START_TIME, defaultValue);
    }

    public long getBackgroundStartTime(long defaultValue) {
        return preferences.getLong(BACKGROUND_START_TIME, defaultValue);
    }

    public long getForegroundEventCount(long defaultValue) {
        return preferences.getLong(FOREGROUND_EVENT_COUNT, defaultValue);
    }

    public long getBackgroundEventCount(long defaultValue) {
        return preferences.getLong(BACKGROUND_EVENT_COUNT, defaultValue);
    }

    public long getForegroundLastActive(long defaultValue) {
        return preferences.getLong(FOREGROUND_LAST_ACTIVE, defaultValue);
    }

    public long getBackgroundLastActive(long defaultValue) {
        return preferences.getLong(BACKGROUND_LAST_ACTIVE, defaultValue);
    }

    /**
     * defaultValue is returned only while the flag has never been committed.
     */
    public boolean isForeground(boolean defaultValue) {
        return preferences.getBoolean(FOREGROUND, defaultValue);
    }

    /**
     * Like every setter, this changes nothing readable until commit().
     */
    public void setForegroundStartElapsed(long value) {
        editor.putLong(FOREGROUND_START_ELAPSED, value);
    }

    public void setBackgroundStartElapsed(long value) {
        editor.putLong(BACKGROUND_START_ELAPSED, value);
    }

    public void setForegroundStartOffset(long value) {
        editor.putLong(FOREGROUND_START_OFFSET, value);
    }

    public void setForegroundStartTime(long value) {
        editor.putLong(FOREGROUND_START_TIME, value);
    }

    public void setBackgroundStartTime(long value) {
        editor.putLong(BACKGROUND_START_TIME, value);
    }

    public void setForegroundEventCount(long value) {
        editor.putLong(FOREGROUND_EVENT_COUNT, value);
    }

    public void setBackgroundEventCount(long value) {
        editor.putLong(BACKGROUND_EVENT_COUNT, value);
    }

    public void setForegroundLastActive(long value) {
        editor.putLong(FOREGROUND_LAST_ACTIVE, value);
    }

    public void setBackgroundLastActive(long value) {
        editor.putLong(BACKGROUND_LAST_ACTIVE, value);
    }

    public void setForeground(boolean value) {
        editor.putBoolean(FOREGROUND, value);
    }

    public void commit() {
        // commit() writes to disk before returning, unlike the apply() that Component.setUserInfo
        // uses on the same preferences.
        editor.commit();
    }
}
