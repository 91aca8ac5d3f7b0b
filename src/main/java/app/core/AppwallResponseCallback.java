/*
 * Parses an app-wall server response string and reports the outcome to the listener held in the
 * owner's setting. It calls onReward(2, 0) when the business code is not 200 or the response is
 * not a success. On success it calls onReward(2, task.amount) and then asks AppWallManager to show
 * the reward dialog for the task. Each listener call is skipped when the setting or its listener
 * is null.
 */
package app.core;

public class AppwallResponseCallback implements BaseAsyncTask.StringCallback {
  public final AppWallManager owner;
  public final AdConfig3 task;

  public AppwallResponseCallback(AppWallManager owner, AdConfig3 task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public void onResult(String result) {
    AppwallResponse appwallResponse = new AppwallResponse(result);
    int business_code = appwallResponse.getCode();

    // Only code 200 goes on to the success check. Any other code ends here, so no reward dialog is
    // shown for it.
    if (business_code != 200) {
      if (AppWallManager.getSetting(owner) != null
          && AppWallManager.getSetting(owner).getAppwallListener() != null) {
        AppWallManager.getSetting(owner).getAppwallListener().onReward(2, 0);
      }
      return;
    }

    if (!appwallResponse.isSuccess()) {
      if (AppWallManager.getSetting(owner) != null
          && AppWallManager.getSetting(owner).getAppwallListener() != null) {
        AppWallManager.getSetting(owner).getAppwallListener().onReward(2, 0);
      }
    } else {
      if (AppWallManager.getSetting(owner) != null
          && AppWallManager.getSetting(owner).getAppwallListener() != null) {
        // The amount comes from the task this callback was built with, not from the response.
        AppWallManager.getSetting(owner).getAppwallListener().onReward(2, task.amount);
      }
      // 弹出激励框
      AppWallManager.showRewardDialogOf(owner, task);
    }
  }
}
