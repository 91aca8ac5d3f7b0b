/*
 * Reloads every row of the downloader table as a task and sorts the tasks into rejected ids and
 * accepted tasks. For each accepted task it reconciles the stored id with a freshly generated one.
 * Rejected ids, a map from old id to each re-numbered task, and the shared active map are passed
 * to CacheCleaner.onTasksLoaded. After that, active tasks whose D() is false are dropped from both
 * shared maps. Finally, if a callback was given, it fires and the manager is marked initialized.
 */
package app.core;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.f.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 功能：从数据库加载下载任务，过滤无效任务并修正任务ID
 */
public class DownloadRecoveryTask implements Runnable {
    public final CacheCleaner manager;
    public final SparseArray activeTasks;
    public final SparseArray pendingIds;
    public final InitCallback callback;

    public DownloadRecoveryTask(CacheCleaner manager, SparseArray activeTasks, SparseArray pendingIds, InitCallback callback) {
        this.manager = manager;
        this.activeTasks = activeTasks;
        this.pendingIds = pendingIds;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The database must be opened before getDatabase is read. If it is still null, nothing is
        // loaded and the callback never fires.
        CacheCleaner.ensureDatabaseOpen(this.manager);
        if (CacheCleaner.getDatabase() == null) {
            return;
        }
        DownloadIdGenerator service = DownloadExecutorHolder.getIdGenerator();
        SparseArray pending = new SparseArray();
        List failList = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = CacheCleaner.getDatabase().rawQuery("SELECT * FROM downloader", null);
            while (cursor.moveToNext()) {
                c_2 task = new c_2(cursor);
                // Tasks for which I() holds get a(-5) applied before they are checked.
                if (task.I()) {
                    task.a(-5);
                }

                boolean needRecovery = false;
                // A task is rejected if either path part is empty, if Ba() is -3 but the file is
                // gone, if Ba() is 1 with q() at or below 0, or if Ba() is not -3 and C() is
                // false.
                if (!TextUtils.isEmpty(task.va()) && !TextUtils.isEmpty(task.sa())) {
                    File file = new File(task.va(), task.sa());
                    if (task.Ba() != -3 || file.exists()) {
                        if (task.Ba() == 1 && task.q() <= 0) {
                            needRecovery = true;
                        }
                    } else {
                        needRecovery = true;
                    }

                    if (task.Ba() != -3 && !task.C()) {
                        needRecovery = true;
                    }
                } else {
                    needRecovery = true;
                }

                if (needRecovery) {
                    failList.add(task.ra());
                } else {
                    // Example: a row stored under ra() 7, for which the generator returns 12, gets
                    // id 12. pending then maps 7 to the task and activeTasks maps 12 to it.
                    // Without a generator the id becomes 0.
                    int triggerId = task.ra();
                    int id = 0;
                    if (service != null) {
                        id = service.generateId(task.ua(), task.va());
                    }

                    if (id != triggerId) {
                        task.f(id);
                        pending.put(triggerId, task);
                    }

                    if (activeTasks != null) {
                        // The shared map is locked around each insert.
                        synchronized (activeTasks) {
                            activeTasks.put(task.ra(), task);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }

            // Runs in finally, so the tasks gathered so far are still handed over after a query
            // error.
            CacheCleaner.onTasksLoaded(this.manager, failList, pending, this.activeTasks, pendingIds);
            try {
                if (this.activeTasks != null) {
                    synchronized (this.activeTasks) {
                        List removeList = new ArrayList();
                        // Ids are collected first and removed afterwards, because removing entries
                        // while indexing by i would shift the entries that follow. Key 0 is
                        // skipped.
                        for (int i = 0; i < this.activeTasks.size(); ++i) {
                            int key = this.activeTasks.keyAt(i);
                            if (key != 0) {
                                c_2 td = (c_2) this.activeTasks.get(key);
                                if (td != null && !td.D()) {
                                    removeList.add(td.ra());
                                    pendingIds.remove(td.ra());
                                }
                            }
                        }

                        for (Iterator t = removeList.iterator(); t.hasNext(); ) {
                            int taskId = (int) t.next();
                            this.activeTasks.remove(taskId);
                        }
                    }
                }

                // The manager is marked initialized only when a callback was supplied.
                if (this.callback != null) {
                    this.callback.onInitialized();
                    CacheCleaner.setInitialized(this.manager, true);
                }
            } catch (Throwable e3) {
                e3.printStackTrace();
            }

        }
    }
}
