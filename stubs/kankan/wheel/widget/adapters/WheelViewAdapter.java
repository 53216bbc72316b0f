// Stands in for kankan.wheel.widget.adapters.WheelViewAdapter of the kankan "android-wheel" widget.
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/** Gives a wheel its rows. */
public interface WheelViewAdapter {

    /** How many rows there are. */
    int getItemsCount();

    /** The view of row {@code index}, reusing {@code convertView} where given. */
    View getItem(int index, View convertView, ViewGroup parent);
}
