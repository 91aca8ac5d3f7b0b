/*
 * Shows a list of activity entries (a top banner and four tiles) and acts on taps. During initData
 * it builds a TaskPresenter around taskView and asks it for tasks. onTasksGot matches each task's
 * code against five known codes, keeps the matching task in a field and makes the view for that
 * entry visible. onClick branches on the tapped view's id: it opens a screen or route and records
 * a stat event, and the banner and second tile act only once their task has been stored. Views are
 * found through a per-fragment HashMap cache, which onDestroyView empties.
 */
package com.module.activitylibrary;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;
import com.lanvelia.data.TaskDetailResult;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.main.MoneyIdiomActivity;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;
import com.lanvelia.task.TaskContract;
import com.lanvelia.task.TaskPresenter;
import com.lanvelia.turntable.TurntableActivity;
import com.lanvelia.view.ImagePressView;
import com.module.library.base.BaseFragment;
import com.renrazo.ad.stragegy.AdInfo;

import app.core.RouteNavigator;
import app.core.StrategyHelper;
import app.core.ViewClickScaleKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.walk.moneycome.bodyhealth.R;

@Route(path = "/activity/activity/ActivitiesListFragment")
public final class ActivitiesListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Maps a view id to the view found under the fragment's root view; _$_findCachedViewById fills
     * it on demand and onDestroyView empties it, so views from a destroyed hierarchy are not
     * handed out again.
     */
    public HashMap _$_findViewCache;
    /**
     * Stored by taskView.setPresenter; initData reads it to request the task list.
     */
    public TaskContract.Presenter presenter;
    /**
     * Each of these five fields holds the last task whose code matched it in onTasksGot; a later
     * list with the same code replaces it, and a list without that code leaves the old value in
     * place.
     */
    public Task voucherTask;
    public Task scCardTask;
    public Task wordChainTask;
    public Task roundTableTask;
    public Task playGameTask;

    /**
     * Receives the presenter's callbacks; only onTasksGot and setPresenter do any work here, and
     * the other three methods are empty.
     */
    public final TaskContract.View taskView = new TaskContract.View() {
        @Override
        public void onTasksGot(List<? extends Task> tasks) {
            // Results that arrive after the fragment is detached, has lost its context or has no
            // view are dropped, leaving the entries as they are.
            if (!isDetached()) {
                if (getContext() != null && getView() != null) {
                    if (tasks != null) {
                        for (Task task : tasks) {
                            // Tasks with a null code are skipped; the switch compares codes
                            // case-sensitively, so "scCard" would reach default instead of
                            // matching "ScCard".
                            String code = task.getCode();
                            if (code != null) {
                                // For example, a list with codes roundTable and playGame stores
                                // both tasks and shows the top banner and the fourth tile, while
                                // an unrecognised code hits default and changes nothing.
                                switch (code) {
                                    case "voucher":
                                        voucherTask = task;
                                        ImageView itemBgIv1 = (ImagePressView) _$_findCachedViewById(R.id.itemBgIv1);
                                        itemBgIv1.setVisibility(View.VISIBLE);
                                        break;
                                    case "ScCard":
                                        scCardTask = task;
                                        ImageView itemBgIv3 = (ImagePressView) _$_findCachedViewById(R.id.itemBgIv3);
                                        itemBgIv3.setVisibility(View.VISIBLE);
                                        break;
                                    case "wordChain":
                                        wordChainTask = task;
                                        ImageView itemBgIv2 = (ImagePressView) _$_findCachedViewById(R.id.itemBgIv2);
                                        itemBgIv2.setVisibility(View.VISIBLE);
                                        break;
                                    case "roundTable":
                                        roundTableTask = task;
                                        // The banner entry is a Lottie animation view, so it is
                                        // cast differently from the four ImagePressView tiles.
                                        LottieAnimationView topBannerIv = (LottieAnimationView) _$_findCachedViewById(R.id.topBannerIv);
                                        topBannerIv.setVisibility(View.VISIBLE);
                                        break;
                                    case "playGame":
                                        playGameTask = task;
                                        ImageView itemBgIv4 = (ImagePressView) _$_findCachedViewById(R.id.itemBgIv4);
                                        itemBgIv4.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void setPresenter(TaskContract.Presenter presenter) {
            // Keeps the presenter on the fragment so initData can call getTasks on it.
            ActivitiesListFragment.this.presenter = presenter;
        }

        @Override
        public void onTaskReported(Task task, ReportResult result) {
        }

        @Override
        public void onSignDaysGot(int days) {

        }

        @Override
        public void onTaskDetailGot(TaskDetailResult taskDetailResult) {

        }
    };

    public ActivitiesListFragment() {
    }

    @Override
    public int getLayoutId() {
        // The views that this class looks up by id (topBannerIv and itemBgIv1 to itemBgIv4) come
        // from this layout.
        return R.layout.fragment_activities_list;
    }

    /**
     * Creates the task presenter (which registers itself on the view) and requests the task list.
     */
    @Override
    public void initData() {
        new TaskPresenter(taskView);
        // If the presenter has not called setPresenter during construction, this.presenter keeps
        // its earlier value (null on a first run) and no tasks are requested.
        TaskContract.Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.getTasks();
        }
    }

    @Override
    public void initView() {
        // Pressing the banner scales it to 0.98 over 150 ms; the same view then gets this fragment
        // as its click listener.
        LottieAnimationView topBannerIv = (LottieAnimationView) this._$_findCachedViewById(R.id.topBannerIv);
        ViewClickScaleKt.addClickScale(topBannerIv, 0.98F, 150L);
        ((LottieAnimationView) this._$_findCachedViewById(R.id.topBannerIv)).setOnClickListener(this);
        ((ImagePressView) this._$_findCachedViewById(R.id.itemBgIv1)).setOnClickListener(this);
        ((ImagePressView) this._$_findCachedViewById(R.id.itemBgIv2)).setOnClickListener(this);
        ((ImagePressView) this._$_findCachedViewById(R.id.itemBgIv3)).setOnClickListener(this);
        ((ImagePressView) this._$_findCachedViewById(R.id.itemBgIv4)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves all five views, and the view id chooses the branch.
        int id = view.getId();
        if (id == R.id.topBannerIv) {
            // Banner taps do nothing until a task with code "roundTable" has arrived.
            if (roundTableTask != null) {
                Task task = roundTableTask;
                TurntableActivity.Companion.start(getActivity());
                // The stat event carries the stored task's name as its event info.
                OperationStatUtil.get().record("event_hotevent_click", "30007", new StatObject("event_info", task.getName()));
            }
        } else if (id == R.id.itemBgIv1) {
            // Unlike the banner and the second tile, this tile opens its route without waiting for
            // a stored task, and it records a fixed label.
            RouteNavigator.navigate("/lotteryticket/lotteryticket/LotteryTicketActivity");
            OperationStatUtil.get().record("event_list_click", "30011", new StatObject("event_info", "彩票"));
        } else if (id == R.id.itemBgIv2) {
            if (wordChainTask != null) {
                Task task = wordChainTask;
                // When ActivityUtil.isAvailable reports false, no activity is started, but the
                // stat event below is still recorded.
                if (ActivityUtil.isAvailable(getActivity())) {
                    Intent intent = new Intent(getActivity(), MoneyIdiomActivity.class);
                    intent.putExtra("task", task);
                    String nativeId = null;
                    // nativeId stays null when the strategy map is missing or has no entry for key
                    // 303.
                    Map<Integer, AdInfo> adInfoMap = StrategyHelper.INSTANCE_HOLDER.getInstance().getAdInfoMap();
                    if (adInfoMap != null) {
                        AdInfo adInfo = adInfoMap.get(303);
                        if (adInfo != null) {
                            nativeId = adInfo.k;
                        }
                    }
                    // The extra is always put, carrying either adInfo.k or null.
                    intent.putExtra("reward_dialog_native_id", nativeId);
                    startActivity(intent);
                }
                OperationStatUtil.get().record("event_list_click", "30011", new StatObject("event_info", task.getName()));
            }
        } else if (id != R.id.itemBgIv3 && id == R.id.itemBgIv4) {
            // The fourth tile opens the game route and records a fixed label, without checking any
            // stored task.
            RouteNavigator.navigate("/gamemodule/gamemodule/GameActivity");
            OperationStatUtil.get().record("event_list_click", "30011", new StatObject("event_info", "消消乐"));
        }

    }

    /**
     * Empties the cache but keeps the map object, so later lookups refill the same map.
     */
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Creates the cache on first use and returns a cached view when one is present; otherwise it
     * searches the root view and caches the result. If there is no root view yet it returns null
     * without caching anything.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            } else {
                view = rootView.findViewById(id);
                // A null result from findViewById is cached as well, but get returns null for that
                // entry, so the next call searches again.
                this._$_findViewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after super.onDestroyView so that the next view hierarchy gets
        // fresh lookups.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
