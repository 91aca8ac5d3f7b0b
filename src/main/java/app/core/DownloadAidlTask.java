/*
 * Defines a Binder interface with fourteen calls that return a c_2 value, a status int, or other
 * Binder-backed interfaces, together with the Stub and Proxy2 pair that carries each call between
 * processes. A caller turns an IBinder into this interface with Stub.asInterface. That gives back
 * the Stub itself when the object lives in the same process, and otherwise wraps the binder in
 * Proxy2. Each Proxy2 method writes the interface token and any int arguments into a pooled
 * Parcel, calls transact with a fixed code, and reads the reply. Stub.onTransact switches on the
 * same code, checks the token, calls the real implementation and writes the result back. The codes
 * and the order of the int arguments are the contract both sides must share.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.f.c_2;

/**
 * The methods here are declared in a different order from their transaction codes. Each code is
 * fixed by the matching case in Stub.onTransact and the transact call in Proxy2, not by its
 * position in this list. Every method declares RemoteException because a proxied call can fail in
 * transport.
 */
public interface DownloadAidlTask extends IInterface {
   /**
    * This is transaction 1. The result crosses as a presence flag followed by the c_2 value's own
    * parcel form, so a null result is allowed.
    */
   c_2 getDownloadInfo() throws RemoteException;

   RemoteService getSettings() throws RemoteException;

   DownloadNotificationListener getNetworkInfo() throws RemoteException;

   /**
    * This is transaction 3, the only call that returns a plain value. The id travels as its single
    * int argument.
    */
   int getStatus(int id) throws RemoteException;

   FileInfoBinder getFileInfo() throws RemoteException;

   TaskConfigBinder getTaskConfig() throws RemoteException;

   ProgressBinder getProgress() throws RemoteException;

   DownloadForbiddenHandler getError() throws RemoteException;

   TimerBinder getTimer() throws RemoteException;

   SpeedInfoBinder getSpeedInfo() throws RemoteException;

   ExtraBinder getExtra() throws RemoteException;

   IDownloadFileProvider getRequest() throws RemoteException;

   /**
    * This is transaction 4. The proxy writes first before second, and the stub reads them in that
    * same order, so changing the order on one side alone swaps the arguments.
    */
   ChunkBinder getChunk(int first, int second) throws RemoteException;

   /**
    * This is transaction 5, with index as its single int argument.
    */
   ChunkBinder getChunkAt(int index) throws RemoteException;

   /**
    * This is the server side. An implementation extends this class and fills in the interface
    * methods, and Binder delivers each incoming call to onTransact.
    */
   public abstract static class Stub extends Binder implements DownloadAidlTask {
      public Stub() {
         // Registering this object under the descriptor lets queryLocalInterface on the same
         // binder return it. That is what lets asInterface skip marshalling for callers in the
         // same process.
         this.attachInterface(this, "com.ss.android.socialbase.downloader.model.DownloadAidlTask");
      }

      /**
       * Returns null for a null binder. A binder whose queryLocalInterface yields a
       * DownloadAidlTask is a local Stub and is returned as is, so its calls run directly on the
       * caller's thread. Any other binder gets a new Proxy2 on every call.
       */
      public static DownloadAidlTask asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iInterface = binder.queryLocalInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
            return (DownloadAidlTask) (iInterface != null && iInterface instanceof DownloadAidlTask ? (DownloadAidlTask) iInterface : new Proxy2(binder));
         }
      }

      /**
       * Dispatches one incoming call by its code. Each known code first checks the caller's
       * interface token, then calls the implementation, then writes the no-exception marker and
       * after it the result. Returning true tells Binder the call was handled. Unknown codes fall
       * through to Binder's own handling.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         c_2 downloadInfo;
         RemoteService settings;
         DownloadNotificationListener networkInfo;
         FileInfoBinder fileInfo;
         TaskConfigBinder taskConfig;
         ProgressBinder progress;
         DownloadForbiddenHandler error;
         TimerBinder timer;
         SpeedInfoBinder speedInfo;
         ExtraBinder extra;
         IDownloadFileProvider request;
         switch (code) {
            case 1:
               // enforceInterface throws when the token that Proxy2 wrote with writeInterfaceToken
               // does not name this descriptor. Calls meant for another interface are therefore
               // refused before any implementation code runs.
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               downloadInfo = this.getDownloadInfo();
               // The marker must come before the result, because the proxy calls readException
               // before it reads anything else from the reply.
               reply.writeNoException();
               // Writes 1 followed by the value's parcel form, or just 0 for null.
               // Proxy2.getDownloadInfo reads this flag first and builds a c_2 only when the flag
               // is nonzero.
               if (downloadInfo != null) {
                  reply.writeInt(1);
                  // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the value as a
                  // method result.
                  downloadInfo.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }

               return true;
            case 2:
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               settings = this.getSettings();
               reply.writeNoException();
               // Interface results travel as binder references, and a null result is sent as a
               // null binder. The proxy rebuilds the interface from that binder through the
               // returned type's own Stub.asInterface.
               reply.writeStrongBinder(settings != null ? settings.asBinder() : null);
               return true;
            case 3:
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               // Reads the single int that Proxy2.getStatus wrote after the token. That int is the
               // call's only argument.
               int status = this.getStatus(data.readInt());
               reply.writeNoException();
               reply.writeInt(status);
               return true;
            case 4:
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               // Java evaluates arguments left to right, so the first readInt fills first and the
               // second fills second. This matches the write order in Proxy2.getChunk.
               ChunkBinder chunk = this.getChunk(data.readInt(), data.readInt());
               reply.writeNoException();
               reply.writeStrongBinder(chunk != null ? chunk.asBinder() : null);
               return true;
            case 5:
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               // Reads the single index that Proxy2.getChunkAt wrote after the token.
               ChunkBinder chunkAt = this.getChunkAt(data.readInt());
               reply.writeNoException();
               reply.writeStrongBinder(chunkAt != null ? chunkAt.asBinder() : null);
               return true;
            case 6:
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               networkInfo = this.getNetworkInfo();
               reply.writeNoException();
               reply.writeStrongBinder(networkInfo != null ? networkInfo.asBinder() : null);
               return true;
            case 7:
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               fileInfo = this.getFileInfo();
               reply.writeNoException();
               reply.writeStrongBinder(fileInfo != null ? fileInfo.asBinder() : null);
               return true;
            case 8:
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               taskConfig = this.getTaskConfig();
               reply.writeNoException();
               reply.writeStrongBinder(taskConfig != null ? taskConfig.asBinder() : null);
               return true;
            case 9:
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               progress = this.getProgress();
               reply.writeNoException();
               reply.writeStrongBinder(progress != null ? progress.asBinder() : null);
               return true;
            case 10:
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               error = this.getError();
               reply.writeNoException();
               reply.writeStrongBinder(error != null ? error.asBinder() : null);
               return true;
            case 11:
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               timer = this.getTimer();
               reply.writeNoException();
               reply.writeStrongBinder(timer != null ? timer.asBinder() : null);
               return true;
            case 12:
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               speedInfo = this.getSpeedInfo();
               reply.writeNoException();
               reply.writeStrongBinder(speedInfo != null ? speedInfo.asBinder() : null);
               return true;
            case 13:
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               extra = this.getExtra();
               reply.writeNoException();
               reply.writeStrongBinder(extra != null ? extra.asBinder() : null);
               return true;
            case 14:
               data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               request = this.getRequest();
               reply.writeNoException();
               reply.writeStrongBinder(request != null ? request.asBinder() : null);
               return true;
            // This is IBinder.INTERFACE_TRANSACTION, the code Binder uses to ask an object for its
            // descriptor. It is answered without an interface check.
            case 1598968902:
               reply.writeString("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               return true;
         }

         return super.onTransact(code, data, reply, flags);
      }

      /**
       * The Stub is its own binder, so writeStrongBinder on it hands out this very object.
       */
      public IBinder asBinder() {
         return this;
      }

      /**
       * This is the client side, used for any binder that is not a local Stub. Every method
       * follows one pattern: obtain two parcels, write the token and arguments, transact, read any
       * exception, read the result, then recycle both parcels.
       */
      private static class Proxy2 implements DownloadAidlTask {
         /**
          * Holds the binder that every call is sent to. It is set once, in the constructor.
          */
         public IBinder remote;

         public Proxy2(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public c_2 getDownloadInfo() throws RemoteException {
            // Both parcels come from Android's pool. They are returned in the finally block even
            // when transact or readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            c_2 result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               // Flags 0 makes this a two-way call, so the caller blocks until the other side
               // replies.
               this.remote.transact(1, data, reply, 0);
               // Rethrows any exception the remote side wrote in place of the no-exception marker.
               // This happens before the result is read.
               reply.readException();
               if (reply.readInt() != 0) {
                  // The return inside try still runs the finally block, so both parcels are
                  // recycled after the value has been built.
                  result = c_2.CREATOR.createFromParcel(reply);
                  return result;
               }

               result = null;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public IBinder asBinder() {
            // Returns the remote binder, so passing this proxy onward hands over the original
            // object rather than the proxy.
            return this.remote;
         }

         @Override
         public RemoteService getSettings() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            RemoteService result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               this.remote.transact(2, data, reply, 0);
               reply.readException();
               // Turns the returned binder back into a RemoteService through that type's own
               // Stub.asInterface.
               result = RemoteService.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public DownloadNotificationListener getNetworkInfo() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            DownloadNotificationListener result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               // Uses code 6, not 3, because the codes follow Stub.onTransact rather than the
               // order of declarations in the interface.
               this.remote.transact(6, data, reply, 0);
               reply.readException();
               result = DownloadNotificationListener.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public FileInfoBinder getFileInfo() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            FileInfoBinder result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               this.remote.transact(7, data, reply, 0);
               reply.readException();
               result = FileInfoBinder.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public int getStatus(int id) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               // Writes the id after the token, which matches the single readInt in case 3 of
               // onTransact.
               data.writeInt(id);
               this.remote.transact(3, data, reply, 0);
               reply.readException();
               // The reply holds only the no-exception marker and this int.
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public TaskConfigBinder getTaskConfig() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            TaskConfigBinder result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               this.remote.transact(8, data, reply, 0);
               reply.readException();
               result = TaskConfigBinder.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public ProgressBinder getProgress() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            ProgressBinder result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               this.remote.transact(9, data, reply, 0);
               reply.readException();
               result = ProgressBinder.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public DownloadForbiddenHandler getError() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            DownloadForbiddenHandler result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               this.remote.transact(10, data, reply, 0);
               reply.readException();
               result = DownloadForbiddenHandler.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public TimerBinder getTimer() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            TimerBinder result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               this.remote.transact(11, data, reply, 0);
               reply.readException();
               result = TimerBinder.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public SpeedInfoBinder getSpeedInfo() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            SpeedInfoBinder result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               this.remote.transact(12, data, reply, 0);
               reply.readException();
               result = SpeedInfoBinder.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public ExtraBinder getExtra() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            ExtraBinder result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               this.remote.transact(13, data, reply, 0);
               reply.readException();
               result = ExtraBinder.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public IDownloadFileProvider getRequest() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            IDownloadFileProvider result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               // Uses code 14, the last of the interface's own codes. The case in onTransact must
               // use the same number.
               this.remote.transact(14, data, reply, 0);
               reply.readException();
               result = IDownloadFileProvider.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public ChunkBinder getChunk(int first, int second) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            ChunkBinder result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               // Writes first and then second, mirroring the two reads in case 4 of onTransact.
               data.writeInt(first);
               data.writeInt(second);
               this.remote.transact(4, data, reply, 0);
               reply.readException();
               result = ChunkBinder.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public ChunkBinder getChunkAt(int index) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            ChunkBinder result;
            try {
               data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
               // Writes the index after the token, which matches case 5 of onTransact.
               data.writeInt(index);
               this.remote.transact(5, data, reply, 0);
               reply.readException();
               result = ChunkBinder.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }
      }
   }
}
