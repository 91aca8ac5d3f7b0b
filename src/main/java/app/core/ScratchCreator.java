/*
 * Parcelable.Creator for AdInfo.Scratch: createFromParcel defers to the parcel constructor, and
 * newArray allocates an empty array of the given size.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrazo.ad.stragegy.AdInfo;

/**
 * Parcelable creator of AdInfo.Scratch.
 */
public final class ScratchCreator implements Parcelable.Creator<AdInfo.Scratch> {
    @Override
    public AdInfo.Scratch createFromParcel(Parcel in) {
        return new AdInfo.Scratch(in);
    }

    @Override
    public AdInfo.Scratch[] newArray(int size) {
        return new AdInfo.Scratch[size];
    }
}
