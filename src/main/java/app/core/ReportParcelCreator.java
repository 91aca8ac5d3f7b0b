/*
 * Parcelable creator that rebuilds do__2 objects from a Parcel through their Parcel constructor;
 * the raw-typed createFromParcel and newArray forward to the typed helpers.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReportParcelCreator implements Parcelable.Creator {
    public com.cmcm.cmgame.report.do_.do__2 parse(Parcel parcel) {
        return new com.cmcm.cmgame.report.do_.do__2(parcel);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parse(parcel);
    }

    public com.cmcm.cmgame.report.do_.do__2[] newReportArray(int size) {
        return new com.cmcm.cmgame.report.do_.do__2[size];
    }

    @Override
    public Object[] newArray(int size) {
        // Returns a do__2 array rather than a plain Object array, so callers can cast it to the
        // element type.
        return newReportArray(size);
    }
}
