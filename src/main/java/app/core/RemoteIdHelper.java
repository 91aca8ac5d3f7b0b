/*
 * Fetches an identifier and a limit-tracking flag from a remote service over Binder. queryIdInfo
 * must run off the main thread. It checks that the providing package is installed and binds to its
 * service. It then blocks until ServiceConnectionWaiter receives the binder, makes two raw
 * transactions through IdServiceProxy, and unbinds. Every failure, checked or not, is rethrown
 * unchanged through sneakyThrow without being declared.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public class RemoteIdHelper {

  // ----- Public API -----

  public static final class IdInfo {
    public final String id;
    public final boolean limited;

    public IdInfo(String id, boolean limited) {
      this.id = id;
      this.limited = limited;
    }

    public String getId() {
      return id;
    }

  }

  public static IdInfo queryIdInfo(Context from) {
    try {
      // Waiting on the binder queue would block the UI thread, so a main-thread call fails at
      // once.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        throw new IllegalStateException(XorStringUtil.xorDecode(""));
      }

      try {
        // A missing package raises NameNotFoundException here, which leaves through the outer
        // catch.
        from.getPackageManager().getPackageInfo(XorStringUtil.xorDecode(""), 0);
      } catch (Exception ex) {
        throw ex;
      }

      ServiceConnectionWaiter waiter = new ServiceConnectionWaiter();

      Intent intent = new Intent(XorStringUtil.xorDecode(""));
      intent.setPackage(XorStringUtil.xorDecode(""));
      // When binding fails no connection will arrive, so this throws before waiting on the queue.
      boolean ok = from.bindService(intent, waiter, Context.BIND_AUTO_CREATE);
      if (!ok) {
        throw new IOException(XorStringUtil.xorDecode(""));
      }

      try {
        // takeBinder blocks until onServiceConnected delivers the binder.
        IdServiceProxy proxy = new IdServiceProxy(waiter.takeBinder());
        return new IdInfo(proxy.getId(), proxy.isLimitTrack(true));
      } catch (Exception ex) {
        throw ex;
      } finally {
        // Unbinding in finally releases the connection whether the calls succeed or throw.
        from.unbindService(waiter);
      }
    } catch (Throwable t) {
      // The type argument lets checked exceptions such as IOException leave a method that declares
      // none. The throw keyword ends the path, so no return value is needed.
      throw RemoteIdHelper.<RuntimeException>sneakyThrow(t);
    }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure the cast to T is not checked at run time, so the original Throwable is
    // thrown as it is.
    throw (T) thrown;
  }

  // ----- Private -----

  private static final class IdServiceProxy implements IInterface {

    public IBinder remote;

    public IdServiceProxy(IBinder remote) {
      this.remote = remote;
    }

    /**
     * Sends only the interface token with code FIRST_CALL_TRANSACTION. readException rethrows any
     * exception the service reported before the string is read.
     */
    public String getId() throws RemoteException {
      Parcel _data = Parcel.obtain();
      Parcel _reply = Parcel.obtain();
      try {
        _data.writeInterfaceToken(XorStringUtil.xorDecode(""));
        remote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
        _reply.readException();
        return _reply.readString();
      } finally {
        _reply.recycle();
        _data.recycle();
      }
    }

    /**
     * Uses the next transaction code. The boolean travels as int 1 or 0, and a nonzero int reply
     * means true. Both parcels are recycled in finally either way.
     */
    public boolean isLimitTrack(boolean p) throws RemoteException {
      Parcel _data = Parcel.obtain();
      Parcel _reply = Parcel.obtain();
      try {
        _data.writeInterfaceToken(XorStringUtil.xorDecode(""));
        _data.writeInt(p ? 1 : 0);
        remote.transact(IBinder.FIRST_CALL_TRANSACTION + 1, _data, _reply, 0);
        _reply.readException();
        int _result = _reply.readInt();
        return _result != 0;
      } finally {
        _reply.recycle();
        _data.recycle();
      }
    }

    @Override
    public IBinder asBinder() {
      return remote;
    }
  }

  private static final class ServiceConnectionWaiter implements ServiceConnection {

    /**
     * Capacity 1 holds the single binder handed from the connection callback to the waiting
     * caller.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public boolean bound = false;

    public ServiceConnectionWaiter() {}

    public IBinder takeBinder() throws InterruptedException {
      // Allows only one take per waiter, since a second take would wait on an already emptied
      // queue.
      if (bound) throw new IllegalStateException();
      bound = true;
      return binderQueue.take();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      try {
        // put waits while the queue is full. If it is interrupted, the binder is dropped and
        // takeBinder keeps waiting.
        binderQueue.put(service);
      } catch (InterruptedException e) {
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {}
  }
}
