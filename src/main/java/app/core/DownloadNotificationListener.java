/*
 * Binder interface for download notification events, in the standard AIDL shape: Stub unpacks
 * incoming transactions and calls the implementation, while Proxy2 packs calls into parcels for a
 * remote binder. Both sides must agree on the descriptor string, the transaction codes (1 event, 2
 * enable toggle, 3 description) and the field order in each parcel. asInterface hands back the
 * local object when the binder lives in the same process, so calls then skip parceling.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DownloadNotificationListener extends IInterface {
    void onNotificationEvent(int i, com.ss.android.socialbase.downloader.f.c_2 downloadInfo, String str, String str2) throws RemoteException;

    boolean setNotificationEnabled(boolean z) throws RemoteException;

    abstract class Stub extends Binder implements DownloadNotificationListener {
        public Stub() {
            attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
        }

        /**
         * A null binder gives null; a binder whose local interface is missing or of another type
         * is wrapped in a Proxy2.
         */
        public static DownloadNotificationListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DownloadNotificationListener)) {
                return new Proxy2(binder);
            }
            return (DownloadNotificationListener) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each known code first checks the interface token written by the proxy, so parcels for
         * another interface are rejected. The last branch answers the descriptor query, and any
         * other code goes to Binder's default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String str = "com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener";
            if (code == 1) {
                data.enforceInterface(str);
                // Arguments are read in the order the proxy writes them: the event int, a 0/1
                // presence flag before the optional download info, then the two strings.
                onNotificationEvent(data.readInt(), data.readInt() != 0 ? com.ss.android.socialbase.downloader.f.c_2.CREATOR.createFromParcel(data) : null, data.readString(), data.readString());
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface(str);
                boolean notificationEnabled = setNotificationEnabled(data.readInt() != 0);
                reply.writeNoException();
                // Booleans cross the binder as ints, 1 for true and 0 for false.
                reply.writeInt(notificationEnabled ? 1 : 0);
                return true;
            } else if (code == 3) {
                data.enforceInterface(str);
                String description = getDescription();
                reply.writeNoException();
                reply.writeString(description);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(str);
                return true;
            }
        }

        /**
         * Client-side stub that marshals each call into a parcel and runs it synchronously on the
         * remote binder with flags 0.
         */
        private static class Proxy2 implements DownloadNotificationListener {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onNotificationEvent(int eventType, com.ss.android.socialbase.downloader.f.c_2 downloadInfo, String str, String str2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    _data.writeInt(eventType);
                    // The presence flag lets a null download info cross the binder; the receiver
                    // reads it before deciding whether to parse the object.
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(str);
                    _data.writeString(str2);
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean setNotificationEnabled(boolean z) throws RemoteException {
                boolean z2 = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    _data.writeInt(z ? 1 : 0);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero reply int counts as true.
                    if (_reply.readInt() != 0) {
                        z2 = true;
                    }
                    return z2;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getDescription() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    String getDescription() throws RemoteException;
}
