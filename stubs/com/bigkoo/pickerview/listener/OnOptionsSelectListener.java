// Stands in for com.bigkoo.pickerview.listener.OnOptionsSelectListener of Android-PickerView (no registry
// serves it).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Hears the rows picked in an options picker when its confirm button is pressed. */
public interface OnOptionsSelectListener {

    /**
     * The picked row of each level (0 for a level the picker doesn't have), and the view that the picker
     * was shown for ({@code OptionsPickerView#show(View)}), else null.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
