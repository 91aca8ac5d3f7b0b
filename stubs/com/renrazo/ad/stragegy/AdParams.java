// Stand-in for the in-house ad SDK's load parameters: the ad position id and its strategy, group, plan and style.
package com.renrazo.ad.stragegy;

import android.os.Parcel;
import android.os.Parcelable;

public class AdParams implements Parcelable {
    public final String adId;
    public final int strategyId;
    public final int groupId;
    public final int planId;
    public final int styleId;

    public AdParams(String adId, int strategyId, int groupId, int planId, int styleId) {
        this.adId = adId;
        this.strategyId = strategyId;
        this.groupId = groupId;
        this.planId = planId;
        this.styleId = styleId;
    }

    protected AdParams(Parcel in) {
        this(in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public String getAdId() {
        return adId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adId);
        dest.writeInt(strategyId);
        dest.writeInt(groupId);
        dest.writeInt(planId);
        dest.writeInt(styleId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdParams> CREATOR = new Creator<AdParams>() {
        @Override
        public AdParams createFromParcel(Parcel in) {
            return new AdParams(in);
        }

        @Override
        public AdParams[] newArray(int size) {
            return new AdParams[size];
        }
    };
}
