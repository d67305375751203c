package com.yandex.metrica.impl;

/**
 * One report: its type code, its value and the user info it carries.
 */
public class Report {
    private String value;
    private int type;
    private String userInfo;

    public Report(String value, int type) {
        this.value = value;
        this.type = type;
    }

    /**
     * Copies all three fields. Changing the copy's type or value leaves the original as it was.
     */
    public Report(Report other) {
        value = other.value;
        type = other.type;
        userInfo = other.userInfo;
    }

    /**
     * A copy of the report with another type.
     */
    public static Report withType(Report report, ReportTypes.Type type) {
        // Only the copy gets the new type. The report passed in keeps its own.
        Report copy = new Report(report);
        copy.type = type.getCode();
        return copy;
    }

    public String getValue() {
        return value;
    }

    /**
     * Setters return this so a report can be built in one expression.
     */
    public Report setValue(String value) {
        this.value = value;
        return this;
    }

    public int getType() {
        return type;
    }

    public Report setUserInfo(String userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public String getUserInfo() {
        return userInfo;
    }
}
