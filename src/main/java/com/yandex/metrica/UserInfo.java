/*
 * Holds a user's ID and a map of further string fields; two are equal only when both the ID and
 * the fields match.
 */
package com.yandex.metrica;

import android.text.TextUtils;

import java.util.Map;

/**
 * The user info: an ID and the user's other fields.
 */
public class UserInfo {
    private final String id;
    private final Map<String, String> options;

    public UserInfo(String id, Map<String, String> options) {
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UserInfo)) {
            return false;
        }
        UserInfo info = (UserInfo) other;
        // TextUtils.equals counts two null IDs as equal, which is the case for user info read from
        // empty or unreadable JSON.
        return TextUtils.equals(id, info.id) && options.equals(info.options);
    }
}
