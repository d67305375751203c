/*
 * Session kinds with integer codes; fromCode maps 1 to BACKGROUND and anything else, null
 * included, to FOREGROUND, so code 7 gives FOREGROUND.
 */
package com.yandex.metrica.impl.component.session;

public enum SessionType {
    FOREGROUND(0),
    BACKGROUND(1);

    private final int code;

    SessionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static SessionType fromCode(Integer code) {
        SessionType result = FOREGROUND;
        if (code != null) {
            switch (code) {
                case 1:
                    result = BACKGROUND;
                    break;
            }
        }
        return result;
    }
}
