/*
 * Keeps a process-wide priority list of notification providers built on the application context.
 * initPriorityList fills the list once. pickEvent returns the first visible provider, or the last
 * one as a fallback. startNotificationService starts NotificationService with the same context.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.service.NotificationService;

import java.util.LinkedList;

@SuppressLint("StaticFieldLeak")
public final class NotificationHelper {
  public static boolean initialized;
  public static final NotificationHelper instance = new NotificationHelper();
  public static final LinkedList<RemoteViewsProvider> handlers;
  public static final Context appContext;

  public final RemoteViewsProvider pickEvent() {
    EliudLog.d("Notification", "从通知事件列表中得到符合条件的优先级最高的通知事件");

    for(RemoteViewsProvider handler : handlers) {
      if(handler.isVisible()) {
        return handler;
      }
    }

    // Falls back to the lowest-priority entry. If initPriorityList has not run, the list is empty
    // and getLast throws NoSuchElementException.
    return handlers.getLast();
  }

  /**
   * Fills the notification event list once; earlier entries have higher priority.
   */
  public final void initPriorityList() {
    // The static flag stops repeat calls from appending the three providers a second time.
    if(!initialized) {
      EliudLog.d("Notification", "初始化通知事件的优先级列表");
      LinkedList<RemoteViewsProvider> handler = handlers;
      handler.add(new NotificationBase(appContext));
      handler.add(new CommonNotification(appContext));
      handler.add(new RandomCoinNotification(appContext));
      initialized = true;
    }

  }

  public final void startNotificationService() {
    EliudLog.d("Notification", "");
    NotificationService.start(appContext);
  }

  static {
    handlers = new LinkedList<>();
    // The context comes from the Application, so the stored reference lasts for the whole process
    // rather than any one activity.
    Application application = AppContext.getApplication();
    appContext = application;
  }
}
