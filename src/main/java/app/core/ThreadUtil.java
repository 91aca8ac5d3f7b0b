/*
 * Sleeps the current thread, ignoring interruption and any other Throwable.
 */
package app.core;

public class ThreadUtil
{

  public static void sleep(long millis)
  {
    try
    {
      Thread.currentThread().sleep(millis);
    }
    catch (Throwable e)
    {
    }
  }
}
