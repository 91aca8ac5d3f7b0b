/*
 * Click handler for the check-in button, choosing what to do from the button's current label. The
 * label "打卡" sends a daySign task straight to the activity's presenter. The label "补打卡" builds the
 * same task and hands it to activity.reportTask along with an ad id taken from the ad strategy
 * map. Any other label makes a click do nothing.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.lanvelia.data.Task;
import com.lanvelia.task.TaskContract;
import com.obdanix.checkinlibrary.CheckInActivity;
import com.walk.moneycome.bodyhealth.R;
import com.renrazo.ad.stragegy.AdInfo;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInClickListener implements View.OnClickListener {
  public final CheckInActivity activity;

  public CheckInClickListener(CheckInActivity checkInActivity) {
    this.activity = checkInActivity;
  }

  @Override
  public final void onClick(View view) {
    TextView tvCheck = (TextView) activity._$_findCachedViewById(R.id.tv_check);
    Intrinsics.checkExpressionValueIsNotNull(tvCheck, "tv_check");
    // The label is the only state that decides the branch, so changing the text set elsewhere
    // changes what a click does.
    boolean isCheckIn = Intrinsics.areEqual((Object) tvCheck.getText(), (Object) "打卡");
    Integer value = 63;
    if (isCheckIn) {
      Task task = new Task();
      task.setCode("daySign");
      task.setActivityId(value);
      task.setActivityCode("12023");
      TaskContract.Presenter taskPresenter = activity.presenter;
      if (taskPresenter != null) {
        // With the mask 2, the false that is passed is not used and the second parameter's default
        // value is used in its place; when the presenter is null, nothing is reported.
        TaskContract.Presenter.DefaultImpls.reportTask$default(taskPresenter, task, false, 2, (Object) null);
      }
    } else {
      TextView tvCheck2 = (TextView) activity._$_findCachedViewById(R.id.tv_check);
      Intrinsics.checkExpressionValueIsNotNull(tvCheck2, "tv_check");
      if (Intrinsics.areEqual((Object) tvCheck2.getText(), (Object) "补打卡")) {
        Task task = new Task();
        task.setCode("daySign");
        task.setActivityId(value);
        task.setActivityCode("12023");
        CheckInActivity checkInActivity = activity;
        // Stays "" when the map is null, has no entry for 397, or the entry has a null adId, so
        // reportTask always gets a non-null id.
        String id = "";
        Map<Integer, AdInfo> adInfoMap = AdStrategyManager.Companion.getInstance().getAdInfoMap();
        AdInfo adInfo = adInfoMap != null ? adInfoMap.get(397) : null;
        if (adInfo != null && adInfo.adId != null) {
          id = adInfo.adId;
        }

        checkInActivity.reportTask(id, task);
      }
    }
  }
}
