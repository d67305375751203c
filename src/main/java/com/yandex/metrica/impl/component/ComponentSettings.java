package com.yandex.metrica.impl.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The settings of one component, kept in its SharedPreferences.
 */
public class ComponentSettings {
    static final String USER_INFO = "user_info";
    /**
     * Fixed. No stored value changes it.
     */
    private static final int SESSION_TIMEOUT_SEC = 10;

    private final Context context;
    private final SharedPreferences preferences;

    ComponentSettings(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Seconds without activity after which a session is expired.
     */
    public int getSessionTimeoutSec() {
        return SESSION_TIMEOUT_SEC;
    }

    /**
     * The user info that was last cached for this API key, as stored.
     */
    public String getStoredUserInfo() {
        // Null when no user info was ever cached for this key.
        return preferences.getString(USER_INFO, null);
    }

    /**
     * True while no network is connected: saved reports then wait for the next flush.
     */
    public boolean isOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active at all.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }
}
