package kankan.wheel.widget.time;

/**
 * Told the new value each time the value of a TimesCtrl changes.
 */
public interface OnTimeModifiedListener {

	void onChanged(int times);
}
