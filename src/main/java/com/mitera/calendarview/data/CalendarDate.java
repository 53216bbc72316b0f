package com.mitera.calendarview.data;

import java.io.Serializable;

/** A day picked in the calendar. */
public class CalendarDate implements Serializable {

    private final Solar solar;

    public CalendarDate(Solar solar) {
        this.solar = solar;
    }

    public Solar getSolar() {
        return solar;
    }
}
