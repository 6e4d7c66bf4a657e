package kankan.wheel.widget.time;

/**
 * Told the new wheel index each time the value of a TimesCtrl changes.
 */
public interface OnTimeModifiedListener {

	void onChanged(int times);
}
