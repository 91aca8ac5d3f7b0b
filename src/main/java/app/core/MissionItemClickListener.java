/*
 * Handles a tap on a task row in the money screen's mission list. After a per-view time gate and a
 * click stat, ad tasks are either only logged, for gamecenter_ mini-program URLs, or counted by
 * slot and opened in FoxActivity at the strategy's next redirect URL. Other tasks branch on their
 * code. Finished tasks are usually reported through the fragment's presenter, and unfinished ones
 * run the code's own action: reward video, share text, going home or joining a match. A null code
 * or one that matches no case falls through to a storage and phone-state permission request.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import com.lanvelia.R$string;
import com.lanvelia.data.AdTask;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.NetUtil;
import com.lanvelia.global.util.PermissionUtil;
import com.lanvelia.main.MoneyFragment;
import com.lanvelia.out.OnGoToHomePageCallback;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.task.MissionAdapter;
import com.lanvelia.task.TaskContract;
import com.lanvelia.utils.ButtonUtils;
import com.lanvelia.utils.ShareUtil;
import com.lanvelia.utils.TimeProtectUtil;
import com.lanvelia.view.TaskItemView;
import com.lechuan.midunovel.view.FoxActivity;
import com.renrazo.ad.stragegy.AdInfo;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * 任务列表子级item的点击事件回调监听
 */
public final class MissionItemClickListener implements MissionAdapter.OnItemClickListener{
    public final MoneyFragment fragment;

    public MissionItemClickListener(MoneyFragment moneyFragment) {
        this.fragment = moneyFragment;
    }

    @Override
    public void onItemClick(View view, int position, Task task) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(task, "task");
        // The gate is keyed by the view's hash code with 500 as its second argument. When it
        // refuses, the tap is dropped before any stat or timestamp is recorded.
        if (!TimeProtectUtil.INSTANCE.isOK(view.hashCode(), 500)) {
            return;
        }
        // The timestamp is saved only for TaskItemView rows whose code is in the fragment's
        // taskHaveTimeDown. videoads is excluded here even if it is listed there.
        if ((view instanceof TaskItemView)
                && !Intrinsics.areEqual((Object) task.getCode(), (Object) "videoads")
                && this.fragment.taskHaveTimeDown.contains(task.getCode())) {
            ((TaskItemView) view).saveTaskTimestamp();
        }
        // This stat is recorded for every tap that passes the gate, including taps later rejected
        // by the double-click or network checks.
        OperationStatUtil.get().record("task_list_click", "30011", new StatObject("event_info", task.getName()));
        if (task instanceof AdTask) {
            AdTask adTask = (AdTask)task;
            String url = adTask.getUrl();
            // A null URL fails this Kotlin check and throws before the prefix test.
            Intrinsics.checkExpressionValueIsNotNull((Object) url, "task.url");
            //小程序地址只记录日志
            if (StringExt.startsWith(url, "gamecenter_",  false, 2, null)) {
                EliudLog.d(this.fragment.getTAG(), "互动广告小程序Url:" + adTask.getUrl());
                return;
            }
            //按广告位置统计点击
            StatUtil util = StatUtil.get();
            // Positions 0 and 1 have their own event names. Any other position, including negative
            // or larger ones, is counted as interactive3.
            String it = (adTask).position == 0 ? "task_interactive1_click" : (adTask).position == 1 ? "task_interactive2_click" : "task_interactive3_click";
            util.record(it);
            // The page opened is the strategy singleton's next redirect URL for this task, not the
            // task's own URL.
            String url2 = StrategyHelper.INSTANCE_HOLDER.getInstance().nextRedirectUrl(adTask);
            //互动页面 FoxActivity
            EliudLog.d(this.fragment.getTAG(), "互动广告跳转Url:" + url2);
            FoxActivity.a(this.fragment.getAvailableActivity(), url2);
        } else {
            AdInfo info;
            String coseAdId;
            String code = task.getCode();
            if (code != null) {
                // Switching on a null String would throw NullPointerException, so a null code
                // skips the switch and goes to the permission request.
                switch (code) {
                    case "voucher":
                        // An unfinished voucher does nothing. The return also keeps it out of the
                        // permission request below.
                        if (TaskStore.instance.isTaskDone(task)) {
                            TaskContract.Presenter mTaskPresenter = this.fragment.mTaskPresenter;
                            if (mTaskPresenter != null)
                                TaskContract.Presenter.DefaultImpls.reportTask$default(mTaskPresenter, task, false, 2, null);
                        }
                        return;
                    case "ShareBonus":
                        if (ButtonUtils.isFastDoubleClick(position)) {
                            return;
                        }
                        if (TaskStore.instance.isTaskDone(task)) {
                            TaskContract.Presenter mTaskPresenter = this.fragment.mTaskPresenter;
                            if (mTaskPresenter != null)
                                TaskContract.Presenter.DefaultImpls.reportTask$default(mTaskPresenter, task, false, 2, null);
                        } else if (this.fragment.mDbsTask != null) {
                            RouteNavigator.navigate("/match/match/JoinMatchActivity");
                        }
                        return;
                    case "videoads":
                        //激励视频任务
                        StatUtil.get().record("task_video_click");
                        // The checks run in this order: network, then fast double click, then
                        // done. An offline tap shows the toast even for a finished task.
                        if (!NetUtil.isAvailable()) {
                            Toast.makeText(this.fragment.getActivity(),
                                    "当前无网络，请联网后操作", Toast.LENGTH_SHORT)
                                    .show();
                            return;
                        } else if (ButtonUtils.isFastDoubleClick(position)) {
                            return;
                        } else if (TaskStore.instance.isTaskDone(task)) {
                            TaskContract.Presenter mTaskPresenter = this.fragment.mTaskPresenter;
                            if (mTaskPresenter != null)
                                TaskContract.Presenter.DefaultImpls.reportTask$default(mTaskPresenter, task, false, 2, null);
                        } else {
                            MoneyFragment moneyFragment = this.fragment;
                            // The ad id is read from the strategy's ad info map under key 311. A
                            // missing map, a missing entry or a null id all become the empty
                            // string, which is still passed to showRewardVideoAd.
                            Map<Integer, AdInfo> map = StrategyHelper.INSTANCE_HOLDER.getInstance().getAdInfoMap();
                            if (map == null)
                                coseAdId = "";
                            else {
                                info = map.get(311);
                                if (info == null || (coseAdId = info.i) == null)
                                    coseAdId = "";
                            }
                            //奖励视频广告调用
                            moneyFragment.showRewardVideoAd(coseAdId, task);

                        }
                        return;
                    case "importVideo":
                        if (ButtonUtils.isFastDoubleClick(position)) {
                            return;
                        }
                        if (TaskStore.instance.isTaskDone(task)) {
                            TaskContract.Presenter mTaskPresenter = this.fragment.mTaskPresenter;
                            if (mTaskPresenter != null)
                                TaskContract.Presenter.DefaultImpls.reportTask$default(mTaskPresenter, task, false, 2, null);
                        } else if (ActivityUtil.isAvailable(this.fragment.getActivity())) {
                            //分享文本
                            ShareUtil.shareText(this.fragment.getActivity(),
                                    this.fragment.getString(R$string.share_text));
                            // The task is marked done as soon as shareText returns, with no share
                            // result awaited, so later taps go to the done check instead of
                            // sharing again.
                            TaskStore.instance.setTaskDone("importVideo", true);

                        }
                        return;
                    case "register":
                        if (ButtonUtils.isFastDoubleClick(position)) {
                            return;
                        } else {
                            // Unlike the other cases, register has no isTaskDone check. Every tap
                            // that is not a fast repeat reports the task when a presenter exists.
                            TaskContract.Presenter mTaskPresenter = this.fragment.mTaskPresenter;
                            if (mTaskPresenter != null) {
                                TaskContract.Presenter.DefaultImpls.reportTask$default(mTaskPresenter, task, false, 2, null);
                            }
                        }
                        return;
                    case "uploadStep":
                        if (ButtonUtils.isFastDoubleClick(position)) {
                            return;
                        }
                        if (TaskStore.instance.isTaskDone(task)) {
                            TaskContract.Presenter mTaskPresenter = this.fragment.mTaskPresenter;
                            if (mTaskPresenter != null)
                                TaskContract.Presenter.DefaultImpls.reportTask$default(mTaskPresenter, task, false, 2, null);
                        } else {
                            //未完成则回到首页
                            OnGoToHomePageCallback callback = fragment.callback;
                            if (callback != null) {
                                callback.gotoHomePage();
                            }
                        }
                        return;
                }
            }
            //其他任务: 请求存储和电话权限
            if (this.fragment.getContext() != null) {
                // Both permissions are requested in one call. PermissionCallback receives this
                // listener and the task so it can act once the request resolves.
                PermissionUtil.requestPermissions(this.fragment,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_PHONE_STATE"},
                        new PermissionCallback(this, task));
            }
        }
    }
}
