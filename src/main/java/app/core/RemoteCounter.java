/*
 * Turns a long into an int by a remote lookup, using 0 on failure.
 */
package app.core;

import android.os.RemoteException;

public final class RemoteCounter implements LongToIntConverter {

    public final RemoteService remote;

    public RemoteCounter(RemoteService remote) {
        this.remote = remote;
    }

    @Override
    public int convert(long value) {
        try {
            // A RemoteException is printed and falls through to return 0, so 0 can mean either a
            // result or a failure.
            return remote.lookup(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return 0;
    }
}
