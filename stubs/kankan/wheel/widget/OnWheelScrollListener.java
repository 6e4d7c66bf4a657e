/*
 * Stand-in for the android-wheel picker library (kankan.wheel.widget), which no registry serves:
 * own code written from its callers, only the members they use.
 */
package kankan.wheel.widget;

/**
 * Told when a wheel starts moving (drag, fling or tap) and when it has come to rest on an item.
 */
public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
