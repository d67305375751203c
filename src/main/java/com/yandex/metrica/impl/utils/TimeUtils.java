package com.yandex.metrica.impl.utils;

import android.os.SystemClock;

public class TimeUtils {

    public static long currentDeviceTimeSec() {
        // Wall-clock seconds, truncated: 1999 ms gives 1. This value jumps when the device's time
        // is changed.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Seconds on the boot clock, which a change of the device's time leaves alone.
     */
    public static long getElapsedTimeSeconds() {
        return SystemClock.elapsedRealtime() / 1000;
    }
}
