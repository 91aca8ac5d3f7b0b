package app.core;

import android.content.Context;

import java.io.File;

public class ReqQueueFactory {

  /**
   * Creates a default request queue and calls {@link RequestQueue#start()} on it.
   *
   * @param context context
   * @return A started {@link RequestQueue} instance.
   */
  public static RequestQueue create(Context context) {
    // A null retry policy here means the default policy is used, as chosen in createWithRetry.
    return createWithRetry(context, null);
  }

  /**
   * Creates a request queue and calls {@link RequestQueue#start()} on it.
   * @param context      A {@link Context} to use for creating the cache dir.
   * @param retryPolicy custom retry policy, or null for the default one
   */
  public static RequestQueue createWithRetry(Context context, RetryPolicy retryPolicy) {
    // Null means the caller wants DefaultRetryPolicy; the wrapper adapts either policy into the
    // DeliveryListener the queue takes.
    if (retryPolicy == null) {
      retryPolicy = new DefaultRetryPolicy();
    }

    return createWithListener(context, new RetryPolicyWrapper(retryPolicy));
  }

  public static RequestQueue createWithListener(Context context, DeliveryListener listener) {
    // Every queue built here points at the same "reqQueue" folder under the cache dir.
    File file = new File(FileUtils.getCacheDir(context), "reqQueue");
    RequestQueue queue = new RequestQueue(new DiskStore(file), listener);
    // The queue is returned already started.
    queue.start();
    return queue;
  }
}
