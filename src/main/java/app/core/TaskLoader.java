/*
 * Observable source that reads the stored task list JSON from PackageContextInfo under
 * key_tasks_string and parses it with Gson, using TaskListToken's type.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableOnSubscribe;

public final class TaskLoader<T> implements ObservableOnSubscribe {
    /**
     * A single shared instance; subscribe keeps no state between calls.
     */
    public final static TaskLoader instance;

    static {
        instance = new TaskLoader<>();
    }

    // Emits the cached task list, or an empty list when nothing is stored.
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        String tasksJson = PackageContextInfo.getInstance().getString("key_tasks_string", (String)null);

        List tasks;
        // A missing key gives null, and TextUtils.isEmpty treats null like an empty string, so
        // both yield a new empty list.
        if (TextUtils.isEmpty((CharSequence)tasksJson)) {
            tasks = new ArrayList();
        } else {
            // Malformed JSON makes Gson throw out of subscribe before anything is emitted.
            tasks = (List)(new Gson()).fromJson(tasksJson, (new TaskListToken()).getType());
        }

        emitter.onNext(tasks);
        emitter.onComplete();
    }
}
