/*
 * Converts download-task parts between local objects and their remote counterparts, in both
 * directions, by wrapping each in an adapter. Every wrap turns null into null and otherwise
 * returns a new adapter around its argument. unwrap rebuilds a whole DownloadTask from a
 * RemoteDownloadTask: it attaches each wrapped part, sets one main, sub and notification chunk,
 * then fills each process type's chunk list through copyStubs. A shared Handler on the main looper
 * is also kept.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

public class RemoteWrappers {

    /**
     * Created when the class loads; because it uses Looper.getMainLooper(), anything posted
     * through it runs on the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return mainHandler;
    }

    // ================ WRAP ================= //

    public static RemoteDownloadTask wrap(final DownloadTask download) {
        return download == null ? null : new RemoteDownloadTaskAdapter(download);
    }

    /**
     * The boolean goes straight into the chunk adapter, so the caller decides it per chunk.
     */
    public static RemoteChunk wrap(final Chunk chunk, final boolean isFileUri) {
        return chunk == null ? null : new RemoteChunkAdapter(chunk, isFileUri);
    }

    public static RemoteExtra wrap(final Extra extra) {
        return extra == null ? null : new RemoteExtraAdapter(extra);
    }

    public static RemoteFileInfo wrap(final FileInfo file) {
        return file == null ? null : new RemoteFileInfoAdapter(file);
    }

    public static RemoteNetworkMonitor wrap(final NetworkMonitor network) {
        return network == null ? null : new RemoteNetworkMonitorAdapter(network);
    }

    public static RemoteProgress wrap(final Progress progress) {
        return progress == null ? null : new RemoteProgressAdapter(progress);
    }

    public static RemoteErrorHandler wrap(final ErrorHandler error) {
        return error == null ? null : new RemoteErrorHandlerAdapter(error);
    }

    public static RemoteRequest wrap(final Request request) {
        return request == null ? null : new RemoteRequestAdapter(request);
    }

    public static RemoteMirror wrap(final Mirror mirror) {
        return mirror == null ? null : new RemoteMirrorAdapter(mirror);
    }

    public static RemoteSettings wrap(final Settings settings) {
        return settings == null ? null : new RemoteSettingsAdapter(settings);
    }

    public static RemoteTaskInfo wrap(final TaskInfo info) {
        return info == null ? null : new RemoteTaskInfoAdapter(info);
    }

    public static RemotePreference wrap(final Preference preference) {
        return preference == null ? null : new RemotePreferenceAdapter(preference);
    }

    public static RemoteLongToIntConverter wrap(final LongToIntConverter speed) {
        return speed == null ? null : new RemoteLongToIntConverterAdapter(speed);
    }

    public static RemoteTaskTimer wrap(final TaskTimer timer) {
        return timer == null ? null : new RemoteTaskTimerAdapter(timer);
    }

    // ================= END =================== //

    // ================ UNWRAP ================= //

    public static DownloadTask unwrap(final RemoteDownloadTask remote) {
        // A null remote gives null without any remote call. A RemoteException from any getter
        // below abandons the partly built task and also ends in null.
        if (remote == null) return null;
        try {
            // The task is built from the download info first, because every later step attaches to
            // or sets something on this object.
            final DownloadTask download = new DownloadTask(remote.getDownloadInfo());
            // Each getter's result goes through the matching remote-to-local wrap, so a part the
            // remote lacks is attached as null.
            download.attach(wrap(remote.getSettings()));
            download.attach(wrap(remote.getNetworkInfo()));
            download.attach(wrap(remote.getTaskConfig()));
            download.attach(wrap(remote.getProgress()));
            download.attach(wrap(remote.getExtra()));
            download.attach(wrap(remote.getError()));
            download.attach(wrap(remote.getSpeedInfo()));
            download.attach(wrap(remote.getRequest()));
            download.attach(wrap(remote.getFileInfo()));
            download.attach(wrap(remote.getTimer()));

            RemoteChunk stub;
            // 设置主流程分片，只有一个
            stub = remote.getChunkAt(ProcessType.MAIN.ordinal());
            // The slot is looked up by ProcessType ordinal. A missing chunk leaves that slot
            // unset, and otherwise the stub's own hashCode is passed along with its local wrapper.
            if (stub != null) {
                download.setMainChunk(stub.hashCode(), wrap(stub));
            }

            // 设置子进程分片，只有一个
            stub = remote.getChunkAt(ProcessType.SUB.ordinal());
            if (stub != null) {
                download.setSubChunk(stub.hashCode(), wrap(stub));
            }

            // 设置通知分片，只有一个
            stub = remote.getChunkAt(ProcessType.NOTIFICATION.ordinal());
            if (stub != null) {
                download.setNotificationChunk(stub.hashCode(), wrap(stub));
            }

            // 添加主进程分片
            copyStubs(download, remote, ProcessType.MAIN);

            // 添加子进程分片
            copyStubs(download, remote, ProcessType.SUB);

            // 添加Notification进程分片
            copyStubs(download, remote, ProcessType.NOTIFICATION);

            return download;
        } catch (RemoteException e) {
            // The trace is only printed; callers see the failure solely as a null result.
            e.printStackTrace();
        }

        return null;
    }

    // 同步Remote中存在的分片
    public static void copyStubs(final DownloadTask download, final RemoteDownloadTask remote,
                                  final ProcessType processType) throws RemoteException {
        // getStatus(ordinal) serves as the chunk count. Indexes 0 to count-1 are fetched, null
        // stubs are skipped, and the rest are stored under getId. Two stubs sharing an id leave
        // only the later one, because SparseArray.put replaces. With a count of 0, an empty array
        // is still passed to setChunks.
        final SparseArray<Chunk> chunks = new SparseArray<>();
        // The loop bound is re-read from the remote on every pass, so each iteration makes two
        // remote calls.
        for (int index = 0; index < remote.getStatus(processType.ordinal()); index++) {
            final RemoteChunk stub = remote.getChunk(processType.ordinal(), index);
            if (stub != null) {
                chunks.put(stub.getId(), wrap(stub)); // 保存分片
            }
        }

        download.setChunks(chunks, processType);
    }

    // ================= END =================== //

    public static Extra wrap(final RemoteExtra column) {
        // From here the wraps run the other way, from remote to local. Java picks the overload by
        // the argument's static type, so a RemoteChunk reaches wrap(RemoteChunk) and not the
        // two-argument chunk wrap.
        return column == null ? null : new LocalExtraAdapter(column);
    }

    public static FileInfo wrap(final RemoteFileInfo file) {
        return file == null ? null : new LocalFileInfoAdapter(file);
    }

    public static LongToIntConverter wrap(final RemoteLongToIntConverter speed) {
        return speed == null ? null : new LocalLongToIntConverterAdapter(speed);
    }

    public static TaskInfo wrap(final RemoteTaskInfo info) {
        return info == null ? null : new LocalTaskInfoAdapter(info);
    }

    public static Preference wrap(final RemotePreference preference) {
        return preference == null ? null : new LocalPreferenceAdapter(preference);
    }

    public static Progress wrap(final RemoteProgress progress) {
        return progress == null ? null : new LocalProgressAdapter(progress);
    }

    public static Request wrap(final RemoteRequest request) {
        return request == null ? null : new LocalRequestAdapter(request);
    }

    public static RemoteConfirmHandler wrap(final ConfirmHandler chunk) {
        return chunk == null ? null : new RemoteConfirmHandlerAdapter(chunk);
    }

    public static ConfirmHandler wrap(final RemoteConfirmHandler confirm) {
        return confirm == null ? null : new LocalConfirmHandlerAdapter(confirm);
    }

    public static Mirror wrap(final RemoteMirror mirror) {
        return mirror == null ? null : new LocalMirrorAdapter(mirror);
    }

    public static Settings wrap(final RemoteSettings settings) {
        return settings == null ? null : new LocalSettingsAdapter(settings);
    }

    public static NetworkMonitor wrap(final RemoteNetworkMonitor network) {
        return network == null ? null : new LocalNetworkMonitorAdapter(network);
    }

    public static TaskTimer wrap(final RemoteTaskTimer timer) {
        return timer == null ? null : new LocalTaskTimerAdapter(timer);
    }

    public static ErrorHandler wrap(final RemoteErrorHandler error) {
        return error == null ? null : new LocalErrorHandlerAdapter(error);
    }

    public static Chunk wrap(final RemoteChunk chunk) {
        return chunk == null ? null : new LocalChunkAdapter(chunk);
    }


}
