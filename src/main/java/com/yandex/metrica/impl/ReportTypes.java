package com.yandex.metrica.impl;

public class ReportTypes {

    /**
     * The report types, each with the code it is stored and sent under.
     */
    public enum Type {
        /**
         * These codes go into the reports table and the tests compare against them, so existing
         * ones must never change. Codes 6 and 8 have no type.
         */
        EVENT_TYPE_INIT(1),
        EVENT_TYPE_START(2),
        EVENT_TYPE_ACTIVITY_START(3),
        EVENT_TYPE_REGULAR(4),
        EVENT_TYPE_ACTIVITY_END(5),
        EVENT_TYPE_ALIVE(7),
        EVENT_TYPE_SET_USER_INFO(9),
        EVENT_TYPE_STARTUP(10),
        EVENT_TYPE_APP_ENVIRONMENT(11);

        private final int code;

        Type(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Null for a code that no type has.
         */
        public static Type fromCode(int code) {
            // A linear search over nine values.
            for (Type type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * The types whose user info ProfileIdProcessor takes: the app's own reports.
     */
    public static boolean carriesProfileId(Type type) {
        // Only REGULAR qualifies. Other types never pass their user info to the cache this way.
        return type == Type.EVENT_TYPE_REGULAR;
    }
}
