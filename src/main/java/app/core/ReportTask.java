/*
 * Background job that serializes a UserEntity or an EventEntity with the dispatcher's matching
 * serializer. It then passes the payload to AppUtils2.saveAndUpload with the dispatcher's context,
 * the matching store, a fixed code and the entity's request id. Any other entity type, or a
 * missing serializer, does nothing.
 */
package app.core;

import com.galnovel.entity.BasicEntity;
import com.galnovel.entity.EventEntity;
import com.galnovel.entity.UserEntity;

public class ReportTask extends SafeRunnable {

    public final ReportDispatcher reporter;
    public final BasicEntity entity;

    public ReportTask(ReportDispatcher reporter, BasicEntity entity) {
        this.reporter = reporter;
        this.entity = entity;
    }

    @Override
    public void doWork() {
        try {

            // The serializer null check stops the work before any cast or serialize call happens.
            if (entity instanceof UserEntity && reporter.userSerializer != null) {
                AppUtils2.saveAndUpload(reporter.context, reporter.userStore, reporter.userSerializer.serialize((UserEntity) entity), "90-4", ((UserEntity) entity).getRequest_id());

            } else if (entity instanceof EventEntity && reporter.eventSerializer != null) {
                AppUtils2.saveAndUpload(reporter.context, reporter.eventStore, reporter.eventSerializer.serialize((EventEntity) entity), "90-5", ((EventEntity) entity).getRequest_id());

            }

        } catch (IllegalAccessException e) {
            // Only IllegalAccessException from serialization is caught here. Other throwables
            // leave doWork uncaught.
            ErrorLogger.logException(e);
        }

    }

    @Override
    public void onFinally() {


    }

    @Override
    public void onError(Throwable error) {
        // Every throwable passed in is logged, with no retry.
        ErrorLogger.logException(error);
    }


}
