/*
 * Rebuilds LockPatternView.SavedState from a Parcel through its Parcel constructor, and allocates
 * typed arrays for Parcelable unmarshalling.
 */
package com.pelvavan.tools.framework.view;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<LockPatternView.SavedState> {
    @Override
    public LockPatternView.SavedState createFromParcel(Parcel source) {
        return new LockPatternView.SavedState(source);
    }

    @Override
    public LockPatternView.SavedState[] newArray(int size) {
        return new LockPatternView.SavedState[size];
    }
}
