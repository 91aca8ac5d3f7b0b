/*
 * Click handler for an app-wall item. It sets the item's ad config to state 2, stores the ad state
 * through the manager, then passes the click to the manager's onAdClick along with the activity
 * the manager currently references.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.pw.view.AppWallActivity;

public class AppWallClickListener implements View.OnClickListener {
  public final AppWallManager manager;
  public final Context context;
  public final TaskBuilder item;
  public final String title;
  public final AppWallManager.OnRefreshListener callback;


  public AppWallClickListener(AppWallManager manager, TaskBuilder item,
                       Context context, String title, AppWallManager.OnRefreshListener callback) {
    this.manager = manager;
    this.item = item;
    this.context = context;
    this.title = title;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    AdConfig3 aw = item.getAdConfig();
    aw.state = 2;
    this.item.setAdConfig(aw);
    // State 1 is recorded for this ad id before onAdClick runs.
    manager.putAdState(aw.id, item, 1, true);
    manager.onAdClick((AppWallActivity) manager.getActivityRef().get(),
        context, item, title, false, callback);
  }
}
