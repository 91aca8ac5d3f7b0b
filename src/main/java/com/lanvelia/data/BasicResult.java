/*
 * Base response envelope: an integer status code and a message, where isResultOk reads code 0 as
 * success. Parcelable support writes code and then msg, and the Parcel constructor reads them back
 * in that order. The nested CREATOR calls that constructor.
 */
package com.lanvelia.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicResult implements Parcelable {

    /**
     * Android's Parcelable lookup needs a static field named CREATOR; here the field's type is the
     * nested class of the same name.
     */
    public static final CREATOR CREATOR = new CREATOR();

    public int code;
    public String msg;

    public BasicResult() {
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final boolean isResultOk() {
        return this.code == 0;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(this.code);
        parcel.writeString(this.msg);
    }

    /**
     * Reads must mirror writeToParcel's order, int then string; swapping them would misread the
     * stream.
     */
    public BasicResult(Parcel parcel) {
        this();
        this.code = parcel.readInt();
        this.msg = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<BasicResult> {
        @Override
        public BasicResult createFromParcel(Parcel parcel) {
            return new BasicResult(parcel);
        }

        @Override
        public BasicResult[] newArray(int size) {
            return new BasicResult[size];
        }

        public CREATOR() {
        }
    }
}
