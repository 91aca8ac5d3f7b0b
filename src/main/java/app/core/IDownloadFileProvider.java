/*
 * Defines a Binder interface with one cross-process call, getFileUri. Stub is the receiving side:
 * it unpacks a transaction and calls the implementation. Proxy is the calling side: it packs the
 * two strings and reads back an optional Uri. Both sides use the same descriptor string and must
 * keep the same order of writes and reads.
 */
package app.core;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDownloadFileProvider extends IInterface {
    Uri getFileUri(String path, String name) throws RemoteException;

    abstract class Stub extends Binder implements IDownloadFileProvider {

        public Stub() {
            this.attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider");
        }

        /**
         * Returns null for a null binder. If the binder is in this process and implements this
         * interface, it returns that local object; otherwise it returns a Proxy that sends
         * transactions to the binder.
         */
        public static IDownloadFileProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider");
                return localInterface != null && localInterface instanceof IDownloadFileProvider ? (IDownloadFileProvider) localInterface : new Stub.Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is getFileUri. 1598968902 is the value of IBinder.INTERFACE_TRANSACTION and
            // is answered with the descriptor. Other codes go to Binder's default handling.
            switch (code) {
                case 1:
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider");
                    Uri uri = getFileUri(data.readString(), data.readString());
                    reply.writeNoException();
                    // A leading 1 marks a present Uri and 0 a null one, which matches the readInt
                    // check in Proxy; write flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
                    if (uri != null) {
                        reply.writeInt(1);
                        uri.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 1598968902:
                    reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDownloadFileProvider {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public Uri getFileUri(String path, String bundleName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Uri result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlFileProvider");
                    data.writeString(path);
                    data.writeString(bundleName);
                    // Flag 0 makes this a blocking call that waits for the reply; readException
                    // rethrows any exception sent back by the remote side before the result is
                    // read.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    if (0 != reply.readInt()) {
                        result = Uri.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
