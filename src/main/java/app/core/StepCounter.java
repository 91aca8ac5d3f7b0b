/*
 * Binder contract for reading today's step data from the step service. The service extends Stub,
 * and a bound client turns the IBinder it receives back into a StepCounter with asInterface.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the step counter service (TodayStepService): today's step count.
 */
public interface StepCounter extends IInterface {

    int getCurrentStep() throws RemoteException;

    int getStepCount() throws RemoteException;

    String getStepArray() throws RemoteException;

    /** Local binder of the service; asInterface hands it back to clients in the same process. */
    abstract class Stub extends Binder implements StepCounter {
        public static final String DESCRIPTOR = "app.core.StepCounter";

        public Stub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface on this binder
            // returns it.
            attachInterface(this, DESCRIPTOR);
        }

        public static StepCounter asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // Only a local binder of this process yields a StepCounter; a binder from another
            // process, or one registered under another descriptor, gives null.
            return local instanceof StepCounter ? (StepCounter) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
