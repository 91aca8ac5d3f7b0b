/*
 * Parcelable creator for Task: reading goes through Task's Parcel constructor, and newArray gives
 * an array of nulls of the asked size.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvelia.data.Task;

/**
 * Unmarshals a Task from a Parcel.
 */
public final class TaskCreator implements Parcelable.Creator<Task> {
    @Override
    public Task createFromParcel(Parcel in) {
        return new Task(in);
    }

    @Override
    public Task[] newArray(int size) {
        return new Task[size];
    }
}
