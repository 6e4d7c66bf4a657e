/*
 * Stand-in for the android-wheel picker library (kankan.wheel.widget), which no registry serves:
 * own code written from its callers, only the members they use.
 */
package kankan.wheel.widget;

/**
 * Told each time the current item of a wheel changes, by a scroll or by setCurrentItem.
 */
public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
