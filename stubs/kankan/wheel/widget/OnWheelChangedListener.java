// Stands in for kankan.wheel.widget.OnWheelChangedListener of the kankan "android-wheel" widget (no registry
// serves it).
package kankan.wheel.widget;

/** Hears a wheel's current item change. */
public interface OnWheelChangedListener {

    /** The wheel's current item went from oldValue to newValue. */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
