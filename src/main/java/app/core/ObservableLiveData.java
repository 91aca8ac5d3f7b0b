/*
 * LiveData subclass that makes postValue and setValue public, both delegating straight to
 * LiveData.
 */
package app.core;

import android.arch.lifecycle.LiveData;

public class ObservableLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
