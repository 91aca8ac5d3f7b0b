/*
 * Binder contract with one call, checkForbidden, which passes a ForbiddenListener across processes
 * and returns a boolean. Stub is the receiving side: it unmarshals transaction 1, runs the local
 * checkForbidden and writes the result as an int. asInterface returns the local object when the
 * binder lives in this process and otherwise wraps it in Proxy2, which marshals the call. Both
 * sides must use the same descriptor string and transaction code 1.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DownloadForbiddenHandler extends IInterface {

    public abstract boolean checkForbidden(ForbiddenListener listener) throws RemoteException;

    public static abstract class Stub extends Binder implements DownloadForbiddenHandler {
        public Stub() {
            // Registering the descriptor lets queryLocalInterface in asInterface return this
            // object directly within the same process.
            attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
        }

        public static DownloadForbiddenHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
            if (iin != null && iin instanceof DownloadForbiddenHandler) {
                return (DownloadForbiddenHandler) iin;
            }
            return new Proxy2(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION answers descriptor queries; any code other than 1 falls
            // through to Binder's default handling.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
                    return true;
                case 1:
                    // enforceInterface rejects a parcel whose token does not match the one Proxy2
                    // writes with writeInterfaceToken.
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
                    boolean result = this.checkForbidden(ForbiddenListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    // The boolean travels as 1 or 0, and the proxy reads any nonzero value as
                    // true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy2 implements DownloadForbiddenHandler {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean checkForbidden(ForbiddenListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
                    // A null listener is sent as a null binder.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Flags 0 make this a blocking call that waits for the reply; readException
                    // rethrows in this process any exception reported by the remote side.
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        result = true;
                    }
                } finally {
                    // Both parcels are recycled in finally, so they are released even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
