package com.mitera.directhires.module.contacts.entity;

import org.joda.time.DateTime;

/**
 * A day offered in the interview time picker; it shows as "12月16日 周三".
 */
public class DateOption {
    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final DateTime value;

    public DateOption(DateTime value) {
        this.value = value;
    }

    public DateTime getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString("MM月dd日") + " " + WEEK_DAYS[value.getDayOfWeek() - 1];
    }
}
