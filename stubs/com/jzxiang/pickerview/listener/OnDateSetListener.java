// Stands in for com.jzxiang.pickerview.listener.OnDateSetListener of the jzxiang TimePickerDialog.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/** Hears the time picked in a {@link TimePickerDialog}. */
public interface OnDateSetListener {

    /** The picker's confirm button was pressed with the wheels at {@code millseconds}. */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
