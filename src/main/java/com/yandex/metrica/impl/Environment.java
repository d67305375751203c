/*
 * Builds the app environment as one JSON object. It starts from the app's JSON, or from an empty
 * object when that is empty or unreadable, then adds the package, app version, OS release, model
 * and default locale. toString renders the result as a JSON string.
 */
package com.yandex.metrica.impl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The app's environment: the values the app gives as JSON, and what the device tells of itself.
 */
public class Environment {
    private JSONObject values;

    public Environment(String json) {
        try {
            values = TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            // Unreadable JSON is dropped rather than thrown, so the device fields still get
            // written.
            values = new JSONObject();
        }
    }

    public Environment withDeviceInfo(Context context) {
        try {
            // put replaces an existing key, so an app value under a name such as "model" is
            // overwritten by the device's.
            values.put("package", context.getPackageName())
                    .put("app_version", context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionName)
                    .put("os_version", Build.VERSION.RELEASE)
                    .put("model", Build.MODEL)
                    .put("locale", Locale.getDefault().toString());
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            // A missing own package or a JSON error becomes an unchecked exception, so callers
            // handle no checked one.
            throw new IllegalStateException(e);
        }
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
