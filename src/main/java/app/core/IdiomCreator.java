/*
 * Rebuilds AdInfo.Idiom objects from a Parcel through its Parcel constructor, and makes arrays of
 * them sized as asked, as Android's Parcelable unmarshalling needs.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrazo.ad.stragegy.AdInfo;

/**
 * Parcelable creator of AdInfo.Idiom.
 */
public final class IdiomCreator implements Parcelable.Creator<AdInfo.Idiom> {
    @Override
    public AdInfo.Idiom createFromParcel(Parcel in) {
        return new AdInfo.Idiom(in);
    }

    @Override
    public AdInfo.Idiom[] newArray(int size) {
        return new AdInfo.Idiom[size];
    }
}
