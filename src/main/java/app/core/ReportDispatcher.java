/*
 * A lazily built singleton that owns one SchemaReporter per entity table and one EntityFormatter
 * per entity type. Each reporter's database, table and version come from the entity class's
 * TableOption annotation. send and sendUpload only wrap the entity in a task for AsyncExecutor, so
 * both return at once. uploadPending pushes the kept lines of both tables under their 90-4 and
 * 90-5 tags.
 */
package app.core;

import android.content.Context;

import com.galnovel.entity.BasicEntity;
import com.galnovel.entity.EventEntity;
import com.galnovel.entity.UserEntity;

/**
 * Sends the analysis SDK's user ("90-4") and event ("90-5") entities to their schema tables:
 * send keeps a line for the timer's next upload, sendUpload uploads at once with what is kept.
 */
public class ReportDispatcher {
    public static final String KEY = "YOUR_SCHEMA_KEY";
    public static final String IV = "YOUR_SCHEMA_IV";
    /**
     * volatile, so the double-checked lock in getInstance hands out only a fully built instance.
     */
    private static volatile ReportDispatcher instance;

    public final Context context;
    public final SchemaReporter userStore;
    public final SchemaReporter eventStore;
    public final EntityFormatter<UserEntity> userSerializer;
    public final EntityFormatter<EventEntity> eventSerializer;
    public final EntityFormatter<UserEntity> userConverter;
    public final EntityFormatter<EventEntity> eventConverter;

    public static ReportDispatcher getInstance() {
        if (instance == null) {
            synchronized (ReportDispatcher.class) {
                if (instance == null) {
                    // Built from StatsManager's context, which must already be set on the first
                    // call.
                    instance = new ReportDispatcher(StatsManager.getInstance().context);
                }
            }
        }
        return instance;
    }

    public ReportDispatcher(Context context) {
        this.context = context;
        // The schema host is the app's big-data upload address (a setting of AppConfig).
        String host = AppConfig.getInstance().getUploadUrl();
        userStore = store(UserEntity.class, host);
        eventStore = store(EventEntity.class, host);
        // Both formatters receive the app's version code.
        int version = AppUtils2.getVersionCode(context);
        userSerializer = new EntityFormatter<>(UserEntity.class, version, null, true);
        eventSerializer = new EntityFormatter<>(EventEntity.class, version, null, true);
        // The converters are the very same objects as the serializers, not separate formatters.
        userConverter = userSerializer;
        eventConverter = eventSerializer;
    }

    private static SchemaReporter store(Class<?> type, String host) {
        // Both reporters share KEY, IV and host; only their table settings differ.
        SchemaReporter reporter = new SchemaReporter(KEY, IV, host);
        // getAnnotation returns null for a class without TableOption, and the next line would then
        // throw NullPointerException, so both entity classes must carry the annotation.
        TableOption table = type.getAnnotation(TableOption.class);
        reporter.dbName = table.db();
        reporter.tblName = table.tbl();
        reporter.tblVersion = table.version();
        return reporter;
    }

    public void send(BasicEntity entity) {
        AsyncExecutor.execute(new EntityReportTask(this, entity));
    }

    public void sendUpload(BasicEntity entity) {
        AsyncExecutor.execute(new ReportTask(this, entity));
    }

    /** Uploads every kept line of both tables (the timer's work). */
    public void uploadPending() {
        AppUtils2.uploadPending(context, userStore, "90-4");
        AppUtils2.uploadPending(context, eventStore, "90-5");
    }
}
