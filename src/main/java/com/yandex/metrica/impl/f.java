package com.yandex.metrica.impl;

/**
 * One report: its type code, its value and the user info it carries.
 */
public class f {
    private String value;
    private int type;
    private String userInfo;

    public f(String value, int type) {
        this.value = value;
        this.type = type;
    }

    public f(f other) {
        value = other.value;
        type = other.type;
        userInfo = other.userInfo;
    }

    /**
     * A copy of the report with another type.
     */
    public static f a(f report, p.a type) {
        f copy = new f(report);
        copy.type = type.getCode();
        return copy;
    }

    public String b() {
        return value;
    }

    public f b(String value) {
        this.value = value;
        return this;
    }

    public int c() {
        return type;
    }

    public f e(String userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public String i() {
        return userInfo;
    }
}
