// Stands in for com.jzxiang.pickerview.data.Type of the jzxiang TimePickerDialog (as the app's copy of it
// has it; no registry serves it).
package com.jzxiang.pickerview.data;

/** Which wheels a time picker shows. */
public enum Type {
    /** Year, month and day. */
    YEAR_MONTH_DAY,
    /** Day, hour and minute. */
    DAY_HOUR_MIN
}
