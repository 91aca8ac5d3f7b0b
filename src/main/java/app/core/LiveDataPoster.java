/*
 * Applies a LiveData value staged in mPendingData, the main-thread half of a postValue.
 */
package app.core;

import android.arch.lifecycle.LiveData;

public class LiveDataPoster implements Runnable {

    public final LiveData liveData;

    public LiveDataPoster(LiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void run() {
        Object newValue;
        // Resetting mPendingData to NOT_SET under the lock lets the next postValue schedule a
        // fresh run; setValue is then called outside the lock.
        synchronized (liveData.mDataLock) {
            newValue = liveData.mPendingData;
            liveData.mPendingData = LiveData.NOT_SET;
        }
        liveData.setValue(newValue);
    }
}
