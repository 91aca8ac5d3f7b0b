/*
 * Background task that serialises a user or event entity with the dispatcher's matching converter.
 * It saves the result as a record with a type tag and the entity's request id.
 */
package app.core;

import com.galnovel.entity.BasicEntity;
import com.galnovel.entity.EventEntity;
import com.galnovel.entity.UserEntity;

public class EntityReportTask extends SafeRunnable {
    public final BasicEntity entity;
    public final ReportDispatcher parent;

    public EntityReportTask(ReportDispatcher reportDispatcher, BasicEntity basicEntity) {
        this.parent = reportDispatcher;
        this.entity = basicEntity;
    }

    @Override
    public void doWork() {
        try {
            String json;
            String requestId;
            String type;
            // User entities are checked first. An entity that is neither type, or whose converter
            // is null, is dropped without saving.
            if ((this.entity instanceof UserEntity) && this.parent.userConverter != null) {
                json = this.parent.userConverter.toJson((UserEntity) this.entity);
                requestId = ((UserEntity) this.entity).getRequest_id();
                // The type tag is "90-4" for users and "90-5" for events.
                type = "90-4";
            } else {
                if (!(this.entity instanceof EventEntity) || this.parent.eventConverter == null) {
                    return;
                }
                json = this.parent.eventConverter.toJson((EventEntity) this.entity);
                requestId = ((EventEntity) this.entity).getRequest_id();
                type = "90-5";
            }
            AppUtils2.saveRecord(json, type, requestId);
        } catch (IllegalAccessException e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Logs any throwable passed in; nothing is retried.
     */
    @Override
    public void onError(Throwable th) {
        ErrorLogger.logException(th);
    }

    @Override
    public void onFinally() {
    }
}
