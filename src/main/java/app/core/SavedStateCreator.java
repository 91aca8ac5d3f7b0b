/*
 * Rebuilds TextInputLayout.SavedState from a Parcel for the Parcelable machinery. The one-argument
 * createFromParcel passes a null class loader, and newArray returns an all-null array of the
 * requested length.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<TextInputLayout.SavedState> {

    @Override
    public TextInputLayout.SavedState[] newArray(int i) {
        return new TextInputLayout.SavedState[i];
    }

    @Override
    public TextInputLayout.SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new TextInputLayout.SavedState(parcel, classLoader);
    }

    @Override
    public TextInputLayout.SavedState createFromParcel(Parcel parcel) {
        return new TextInputLayout.SavedState(parcel, null);
    }
}
