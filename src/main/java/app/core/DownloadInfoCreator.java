/*
 * Rebuilds e_2 objects from a Parcel; the untyped Creator methods delegate to createInfo, which
 * uses e_2's Parcel constructor, and to newInfoArray, which allocates a null-filled array.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.socialbase.downloader.f.e_2;

public final class DownloadInfoCreator implements Parcelable.Creator {
    public e_2 createInfo(Parcel parcel) {
        return new e_2(parcel);
    }

    public e_2[] newInfoArray(int size) {
        return new e_2[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.createInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newInfoArray(size);
    }
}
