package com.yandex.metrica.impl.utils;

import android.text.TextUtils;

import com.yandex.metrica.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * User info travels as a JSON object: "id" and the user's other fields as strings.
 */
public class UserInfoUtils {

    /**
     * The kinds of user info change that a report carries, as the "action" field.
     */
    public enum Action {
        LOGIN, LOGOUT, SWITCH, UPDATE
    }

    /**
     * Never null: empty, absent or unreadable JSON gives user info with no ID and no fields.
     */
    public static UserInfo fromJson(String json) {
        String id = null;
        Map<String, String> options = new HashMap<String, String>();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if ("id".equals(key)) {
                        // getString turns a number into text, so {"id":42} gives the ID "42".
                        id = object.getString(key);
                    } else {
                        options.put(key, object.getString(key));
                    }
                }
            } catch (JSONException e) {
                // Any unreadable field drops all of them, including fields already read.
                return new UserInfo(null, new HashMap<String, String>());
            }
        }
        return new UserInfo(id, options);
    }

    public static String actionToJson(Action action) {
        try {
            // put throws only for a null name or a non-finite number, and neither can occur here.
            return new JSONObject().put("action", action.name()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
