/*
 * Serializable holder for four date values kept as plain strings. It does no parsing or format
 * checking, and the JVM derives its serialization id from the class shape.
 */
package com.zalvodex.acuraapisdk.entity;

import java.io.Serializable;

public class SaDate implements Serializable{
    private String attendanceDate;
    private String weekDayDate;
    private String getSchedulingDate;
    private String maintanceDate;

    /**
     * getDate and setDate read and write the attendanceDate field, so the property name and the
     * field name differ.
     */
    public String getDate() {
        return attendanceDate;
    }

    public String getGetSchedulingDate() {
        return getSchedulingDate;
    }

    public String getMaintanceDate() {
        return maintanceDate;
    }

    public String getWeekDayDate() {
        return weekDayDate;
    }

    /**
     * Stores the argument as given; null is accepted.
     */
    public void setDate(String date) {
        this.attendanceDate = date;
    }

    public void setGetSchedulingDate(String getSchedulingDate) {
        this.getSchedulingDate = getSchedulingDate;
    }

    public void setMaintanceDate(String maintanceDate) {
        this.maintanceDate = maintanceDate;
    }

    public void setWeekDayDate(String weekDayDate) {
        this.weekDayDate = weekDayDate;
    }
}
