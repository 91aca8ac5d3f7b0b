/*
 * Turns a raw network reply into a task list for an optional listener: a parsed response with code
 * 200 yields the list from AdListUtil.getAllB, while any other code or any Throwable yields null.
 */
package app.core;

import java.util.List;

public class NativeLoadCallback implements BaseAsyncTask.StringCallback {

    public final AdFacade adFacade;
    public final AdFacade.TaskListListener listener;


    public NativeLoadCallback(AdFacade adFacade, AdFacade.TaskListListener listener) {
        this.adFacade = adFacade;
        this.listener = listener;
    }

    @Override
    public void onResult(String data) {
        DebugLog.logInfoTagged(AdFacade.getTag(), "z aw native load net data");
        try {
            ApiResponse response = new ApiResponse(data);
            if (response.getCode() == 200) {
                DebugLog.logError(AdFacade.getTag(), "z aw native ok");
                List<ItemInfo> components = AdListUtil.getAllB(response);
                if (listener != null) {
                    listener.onTasksLoaded(components);
                }
            } else {
                if (listener != null) {
                    listener.onTasksLoaded(null);
                }
            }
        } catch (Throwable e) {
            // The try also wraps the success-path listener call, so an exception thrown by
            // onTasksLoaded leads here and to a second call with null.
            DebugLog.logError(AdFacade.getTag(), "z aw native" + e.toString());
            AdFacade.TaskListListener listener = this.listener;
            if (listener != null) {
                listener.onTasksLoaded(null);
            }
        }
    }
}
