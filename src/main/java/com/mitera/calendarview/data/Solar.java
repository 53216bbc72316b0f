package com.mitera.calendarview.data;

import java.io.Serializable;

/** A day of the (solar) calendar: year, month 1 to 12, day of month. */
public class Solar implements Serializable {
    public int solarYear;
    public int solarMonth;
    public int solarDay;

    public Solar(int year, int month, int day) {
        this.solarYear = year;
        this.solarMonth = month;
        this.solarDay = day;
    }
}
