/*
 * Rebuilds AdInfo objects by handing the Parcel to AdInfo's parcel constructor, and makes typed
 * AdInfo arrays for the Parcelable framework.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrazo.ad.stragegy.AdInfo;

/**
 * Parcelable creator of AdInfo.
 */
public final class AdInfoCreator implements Parcelable.Creator<AdInfo> {
    @Override
    public AdInfo createFromParcel(Parcel in) {
        return new AdInfo(in);
    }

    @Override
    public AdInfo[] newArray(int size) {
        return new AdInfo[size];
    }
}
