/*
 * Binder stub that takes callbacks arriving from another process. It wraps the raw payload with
 * RemoteWrappers.wrap and returns the local delegate's boolean result to the remote caller.
 */
package app.core;

import android.os.RemoteException;

/**
 * 功能：远程回调适配器 将本地回调适配为远程调用接口，实现跨进程回调功能
 */
public final class RemoteCallbackAdapter extends RemoteCallback.Stub {
    public final LocalCallback delegate;

    /**
     * 构造函数 创建远程回调适配器实例
     */
    public RemoteCallbackAdapter(LocalCallback callback) {
        this.delegate = callback;
    }

    @Override
    public boolean dispatchCallback(long callbackId, long timestamp, RemotePayload rawData) throws RemoteException {
        return this.delegate.onCallback(callbackId, timestamp, RemoteWrappers.wrap(rawData));
    }
}
