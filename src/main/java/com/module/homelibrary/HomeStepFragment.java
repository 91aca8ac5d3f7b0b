/*
 * Runs the home step screen: it loads the server task list, turns special task codes into header
 * icons and reward dialogs, shows today's steps and the coin balance, and lets the user sync
 * steps, open a timed box, download a promoted app and enter invite codes. Three contract views
 * built in the constructor receive task, step and balance results, and the presenters handed back
 * through setPresenter, onAttach, onStepResult and onInviteRecords are kept in fields that every
 * later refresh goes through. Shared state lives both in fields (step counts, special tasks,
 * download info, dialog flags) and in PackageContextInfo keys that outlive the fragment, such as
 * the sign time, register, upload-step and install flags. onVisible and onInvisible toggle the
 * foreground flag and animations, and onDestroyView unregisters the broadcast receiver registered
 * in initData and drops the view cache.
 */
package com.module.homelibrary;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvelia.balance.BalanceContract;
import com.lanvelia.balance.BalancePresenter;
import com.lanvelia.data.AdTask;
import com.lanvelia.data.AmountType;
import com.lanvelia.data.ExStep;
import com.lanvelia.data.ExStepResult;
import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.RequestWithdrawResult;
import com.lanvelia.data.Step;
import com.lanvelia.data.Task;
import com.lanvelia.data.TaskDetailResult;
import com.lanvelia.data.UploadStepData;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.global.util.DateUtil;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.global.util.NetUtil;
import com.lanvelia.global.util.PermissionUtil;
import com.lanvelia.global.util.ToastUtil;
import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.out.OnStepEventListener;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.step.StepContract;
import com.lanvelia.step.StepPresenter;
import com.lanvelia.task.TaskContract;
import com.lanvelia.task.TaskPresenter;
import com.lanvelia.utils.GoldUtil;
import com.lanvelia.utils.TimeUtil;
import com.lanvelia.view.ImagePressView;
import com.lanvelia.view.MainStepView;
import com.module.gamevaluelibrary.data.AwardData;
import com.module.gamevaluelibrary.data.GameValueResult;
import com.module.gamevaluelibrary.data.InviteCodeResult;
import com.module.gamevaluelibrary.data.UserInviteInfoResult;
import com.module.library.base.BaseFragment;
import com.renrazo.ad.stragegy.AdInfo;
import com.renrazo.ad.stragegy.AdParams;

import app.core.AdFlowHelper;
import app.core.AdPositionIds;
import app.core.AdSlot2;
import app.core.AdTaskFlowCallback;
import app.core.ApkDownloader2;
import app.core.ApkInstaller;
import app.core.AssetBalance;
import app.core.BalanceRefreshReceiver;
import app.core.BasePreferences;
import app.core.BoxProgressListener;
import app.core.BroadcastActions;
import app.core.ClipboardUtil;
import app.core.CoinDialogStat;
import app.core.CoinHintHelper;
import app.core.DismissListener;
import app.core.EmptyHolder6;
import app.core.ExchangeClickListener2;
import app.core.GameType;
import app.core.GameValueListener;
import app.core.GameValuePresenter;
import app.core.GlideHelper;
import app.core.GoldBalance;
import app.core.HeaderRefreshRunnable;
import app.core.HomeDownloadListener;
import app.core.HomeStepClickListener;
import app.core.HomeStepClickListener2;
import app.core.HomeStepDialogListener;
import app.core.HomeStepDismissListener;
import app.core.HomeStepRefreshListener;
import app.core.IdleAnimatorListener;
import app.core.IntValueHolder;
import app.core.IntWrapper;
import app.core.InviteCallback;
import app.core.InviteCodeCallback;
import app.core.InviteCodeCallback2;
import app.core.InviteCodeDialog;
import app.core.InviteCodePresenter;
import app.core.InviteCodeShowListener;
import app.core.InviteIconRunnable;
import app.core.LogFacade;
import app.core.LoginHelper;
import app.core.MainStepListener;
import app.core.NewUserGiftDialog;
import app.core.OpenBoxDialogCallback;
import app.core.PackageContextInfo;
import app.core.ProgressListener2;
import app.core.ResultCallback;
import app.core.ResultCallback5;
import app.core.RetryClickListener;
import app.core.RewardStepReporter;
import app.core.RouteNavigator;
import app.core.ShakeAnimatorListener;
import app.core.SignInManager;
import app.core.StepClickListener;
import app.core.StepDialogCallback;
import app.core.StepDismissListener;
import app.core.StepLoginCallback;
import app.core.StepOpenListener;
import app.core.StepPermissionCallback;
import app.core.StepSyncClickListener2;
import app.core.StoragePaths;
import app.core.StrategyHelper;
import app.core.StrategyRequestListener;
import app.core.StringExt;
import app.core.StringSearch;
import org.greenrobot.eventbus.Subscribe;
import app.core.TaskCallback;
import app.core.TaskDialogCallback;
import app.core.HomeStepHost;
import app.core.TaskDismissListener9;
import app.core.TaskRewardManager;
import app.core.TaskStatusHolder;
import app.core.TaskStore;
import app.core.TaskTimerManager;
import app.core.TaskViewDismissListener;
import app.core.UploadCallback;
import app.core.UploadStepHintDialog;
import app.core.ViewScaleAnimator;
import app.core.ViewScaleListener;
import app.core.WxMiniProgramLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.walk.moneycome.bodyhealth.R;

/**
 * Registered under this route path so the ARouter library can build it by path. The fragment is
 * its own click listener for the header icons, and it also receives the upload-step, game-value
 * and invite callbacks from the presenters that initData creates with this as their target.
 */
@Route(path = "/home/home/HomeStepFragment")
public final class HomeStepFragment extends BaseFragment implements View.OnClickListener, UploadCallback, GameValueListener, InviteCallback {
    /**
     * Maps a view id to the View found for it; filled lazily by _$_findCachedViewById and emptied
     * in onDestroyView, so a recreated view hierarchy is looked up afresh instead of returning
     * views from the old one.
     */
    public HashMap _$_findViewCache;
    /**
     * Created in initData only when an activity is present, so it can be null and every user
     * checks it first; it shows reward ads and requests permissions.
     */
    public AdFlowHelper rewardDialogHelper;
    /**
     * True between onVisible and onInvisible; a successful miniProgram report shows its dialog at
     * once when this is true and is stashed in pendingReport otherwise.
     */
    public boolean isForeground;

    public final ValueAnimator getShakeAnimator() { return this.shakeAnimator; }
    public final ValueAnimator getIdleAnimator() { return this.idleAnimator; }

    /**
     * Inflated in initView and installed as the center view of the header by setWxView; it holds
     * the step count label and the step-sync button.
     */
    public View wxView;
    /**
     * Created in initView; onDestroyView releases it and sets it to null, so setupStepListener has
     * nothing to attach to afterwards.
     */
    public MainStepView stepView;

    public boolean isSignPending;

    /**
     * Each special task field holds the task with that code from the latest onTasksGot; they are
     * not cleared when a new list arrives, so a code missing from a later list keeps its earlier
     * task.
     */
    public Task signTask;
    public Task upgradeTask;
    public Task redPacketTask;
    public Task downloadAppTask;
    public Task randomCoinTask;
    public Task scratchCardTask;
    public Task roundTableTask;
    /**
     * Ordinary tasks plus ad tasks from the strategy; onTasksGot clears and refills it on every
     * response, and addHudongTask keeps ad tasks unique by ad id.
     */
    public final List<Task> taskList = new ArrayList<>();

    /**
     * Null until the matching presenter calls setPresenter on the contract view, which is why
     * every call through these fields is guarded.
     */
    public TaskContract.Presenter taskPresenter;
    public StepContract.Presenter stepPresenter;
    public BalanceContract.Presenter balancePresenter;
    /**
     * A successful sign-in result kept here instead of shown while the "key_register" flag is
     * still true, that is before the register task has succeeded.
     */
    public ReportReturn signReport;
    /**
     * A successful miniProgram report that arrived while the fragment was not in the foreground.
     */
    public ReportReturn pendingReport;

    /**
     * The four step counts feed the label: with sync enabled displaySteps = localSteps -
     * uploadedSteps + todaySteps, otherwise it equals todaySteps. For example local 8000, uploaded
     * 5000, today 5000 shows 8000.
     */
    public int localSteps;
    /**
     * The localSteps value at the last successful upload today; initData loads it from
     * "key_local_steps" and resets it to 0 when the stored upload time is not today's start.
     */
    public int uploadedSteps;
    public int todaySteps;
    public int displaySteps;
    /**
     * Fixed at 10000 in the constructor; uploadSteps and onUploadStep cap uploaded and
     * exchangeable counts at it, and exchanging stops once todaySteps reaches it.
     */
    public final int maxStepsPerUpload;
    /**
     * Chooses how uploadSteps works (local exchange dialog versus launching the mini program) and
     * which formula onStepGot uses for displaySteps.
     */
    public boolean isStepSyncEnabled;

    /**
     * Set when a download starts; while true, further taps on the download icon return at once so
     * a second download of the same file is not started.
     */
    public boolean isDownloading;
    /**
     * The download fields start as empty strings and are filled from the dlApp task's uaStatus
     * JSON; the empty start lets the TextUtils.isEmpty checks in onClick and onVisible work before
     * any dlApp task arrives.
     */
    public String downloadUrl;
    public String downloadFileName;
    public String downloadPkg;
    public String downloadImageUrl;
    public TextView stepCountView;

    /**
     * True until the first task list is handled; that first list triggers tryShowNewUserRedPacket
     * once per fragment instance.
     */
    public boolean isFirstTasksLoad;

    public boolean isTaskLoading;

    /**
     * isFirstLoad makes checkDailyEntry run once per instance; isNewDayEntry then tells whether
     * the last recorded home-page visit was on an earlier day.
     */
    public boolean isFirstLoad = true;
    public boolean isNewDayEntry = true;
    /**
     * Set when the new-user red packet dialog is shown; while true, tryShowNewUserRedPacket and
     * showNewUserRedPacket do not open another one.
     */
    public boolean isDialogShowing;
    /**
     * Gold from the last balance response, increased locally by onGameValueLoaded so the coin
     * label updates before a new balance arrives.
     */
    public int coinTotal;

    /**
     * Both built by startAnimations; onVisible restarts only the shake animator and onInvisible
     * cancels both.
     */
    public ValueAnimator shakeAnimator;
    public ValueAnimator idleAnimator;

    /**
     * Level from the last game-value result, starting at 0; onVisible sends it with the stat for
     * an openable box.
     */
    public Integer currentLevel;

    /**
     * The presenters below arrive through onAttach, onStepResult and onInviteRecords and stay null
     * until then.
     */
    public ResultCallback gameValuePresenter;

    public ProgressListener2 uploadStepPresenter;

    public ResultCallback5 inviteCodePresenter;
    /**
     * Cached so onVisible can re-run updateInviteStatus without a new request.
     */
    public UserInviteInfoResult inviteInfo;

    /**
     * Built once in the constructor and passed to the presenters in initData; they route task,
     * step and balance results back into this fragment.
     */
    public final TaskContract.View mTaskView;
    public final StepContract.View mStepView;
    public final BalanceContract.View mBalanceView;
    /**
     * Added to TaskTimerManager by registerBoxListener so box countdown progress reaches this
     * fragment.
     */
    public final BoxProgressListener openBoxListener;
    /**
     * Registered for the refresh, update and reload actions in initBroadcast and unregistered in
     * onDestroyView.
     */
    public final BalanceRefreshReceiver broadcastReceiver;

    /**
     * Told today's step count on every onStepGot, before the label is updated.
     */
    public OnStepEventListener stepEventListener;

    /**
     * Builds every listener and contract view before any lifecycle call, so the final fields are
     * ready when initData hands them to presenters; nothing here touches views.
     */
    public HomeStepFragment() {
        maxStepsPerUpload = 10000;
        downloadUrl = "";
        downloadPkg = "";
        downloadFileName = "";
        downloadImageUrl = "";
        isFirstTasksLoad = true;
        currentLevel = 0;
        openBoxListener = new BoxProgressListener(this);
        // Task contract view: sign days, the task list and the outcome of each task report all
        // come back through here from the task presenter.
        mTaskView = new HomeStepFragment$mTaskView$1(this) {
            @Override
            public void onSignDaysGot(int days) {
                // Turns the consecutive sign days into the sign label text.
                HomeStepFragment.access$showSignDays(HomeStepFragment.this, days);
            }

            @Override
            public void onTaskReported(Task task, ReportResult result) {
                // Both checks stop handling once the fragment is detached or its view is gone;
                // after onDestroyView the cache is empty and the lookup returns null because
                // getView is null.
                if (HomeStepFragment.this.isDetached()) {
                    return;
                }
                if (HomeStepFragment.this._$_findCachedViewById(R.id.loading_view) == null) {
                    return;
                }
                // On success each known task code gets its own follow-up (balance refresh, reward
                // dialog, ad, or a stored result); on failure only a few codes with specific
                // result codes show a toast.
                if (result.isResultOk()) {
                    if (HomeStepFragment.this.getContext() != null) {
                        if (result.isResultOk() && result.getData() != null) {
                            // Upgrade success refreshes the balance and shows the reward dialog
                            // with no dismiss listener.
                            if ("upgrade".equals(task.getCode())) {
                                BalanceContract.Presenter presenter = HomeStepFragment.access$getBalancePresenter$p(HomeStepFragment.this);
                                if (presenter != null) {
                                    presenter.getBalances();
                                }
                                ReportReturn data = result.getData();
                                if (data == null) {
                                    throw new NullPointerException();
                                }
                                HomeStepFragment.showDialog$default(HomeStepFragment.this, task, data, null, 4, null);
                            }
                            // For the two video-ad codes the ad id comes from the strategy's ad
                            // params under a fixed key; when that id is empty no dialog is shown
                            // at all, otherwise showAfterAdTask shows the reward dialog whose
                            // dismiss listener carries the ad id.
                            if ("seeThreeTimesAd".equals(task.getCode())) {
                                AdParams params = (AdParams) StrategyHelper.INSTANCE_HOLDER.getInstance().getAdParams().get("threevvideo_ads");
                                if (!TextUtils.isEmpty(params != null ? params.getAdId() : null)) {
                                    String adId = params != null ? params.getAdId() : null;
                                    if (adId == null) {
                                        throw new NullPointerException();
                                    }
                                    ReportReturn data = result.getData();
                                    if (data == null) {
                                        throw new NullPointerException();
                                    }
                                    HomeStepFragment.access$showAfterAdTask(HomeStepFragment.this, adId, task, data);
                                }
                            }
                            if ("videoads".equals(task.getCode())) {
                                AdParams params = (AdParams) StrategyHelper.INSTANCE_HOLDER.getInstance().getAdParams().get("crazy_ads");
                                if (!TextUtils.isEmpty(params != null ? params.getAdId() : null)) {
                                    String adId = params != null ? params.getAdId() : null;
                                    if (adId == null) {
                                        throw new NullPointerException();
                                    }
                                    ReportReturn data = result.getData();
                                    if (data == null) {
                                        throw new NullPointerException();
                                    }
                                    HomeStepFragment.access$showAfterAdTask(HomeStepFragment.this, adId, task, data);
                                }
                            }
                            // The step-exchange code skips the reward dialog and goes straight to
                            // a reward ad with the sync ad id, again only when that id is
                            // non-empty.
                            if ("exStep".equals(task.getCode())) {
                                AdParams params = (AdParams) StrategyHelper.INSTANCE_HOLDER.getInstance().getAdParams().get("sync_ads");
                                if (!TextUtils.isEmpty(params != null ? params.getAdId() : null)) {
                                    String adId = params != null ? params.getAdId() : null;
                                    if (adId == null) {
                                        throw new NullPointerException();
                                    }
                                    ReportReturn data = result.getData();
                                    if (data == null) {
                                        throw new NullPointerException();
                                    }
                                    HomeStepFragment.access$showRewardAd(HomeStepFragment.this, adId, task, data);
                                }
                            }
                            // Saves the sign days and records the sign time; that time is what
                            // onTasksGot checks with isToday, so a second task list on the same
                            // day does not report sign-in again. The two flags are reset for the
                            // current sign cycle.
                            if ("signin".equals(task.getCode())) {
                                EliudLog.d(HomeStepFragment.this.tag,
                                        "连续签到天数 " + SignInManager.INSTANCE.getSignDays(result.getData()));
                                SignInManager.INSTANCE.saveSignDays(result.getData());
                                PackageContextInfo.getInstance().putLong("sign_times", System.currentTimeMillis());
                                PackageContextInfo.getInstance().putBoolean("key_current_is_seevideo", false);
                                boolean isRegister = PackageContextInfo.getInstance().getBoolean("key_register", true);
                                PackageContextInfo.getInstance().putBoolean("key_current_is_show_sign", true);
                                // "key_register" defaults to true and becomes false only after the
                                // register task succeeds; before that the sign result is parked in
                                // signReport rather than shown, otherwise the balance is refreshed
                                // and the sign dialog shows the current consecutive days.
                                if (!isRegister) {
                                    BalanceContract.Presenter presenter = HomeStepFragment.access$getBalancePresenter$p(HomeStepFragment.this);
                                    if (presenter != null) {
                                        presenter.getBalances();
                                    }
                                    ReportReturn data = result.getData();
                                    if (data == null) {
                                        throw new NullPointerException();
                                    }
                                    HomeStepFragment.access$showSignGoldDialog(HomeStepFragment.this, task, data,
                                            SignInManager.getCurrentSignDays(), new TaskViewDismissListener(this, result, task));
                                } else {
                                    ReportReturn data = result.getData();
                                    if (data == null) {
                                        throw new NullPointerException();
                                    }
                                    HomeStepFragment.access$setSignReport$p(HomeStepFragment.this, data);
                                }
                            }
                            // Reading and box tasks only need the balance refreshed; they open no
                            // dialog here.
                            if ("read".equals(task.getCode())) {
                                BalanceContract.Presenter presenter = HomeStepFragment.access$getBalancePresenter$p(HomeStepFragment.this);
                                if (presenter != null) {
                                    presenter.getBalances();
                                }
                            }
                            if ("openBox".equals(task.getCode())) {
                                BalanceContract.Presenter presenter = HomeStepFragment.access$getBalancePresenter$p(HomeStepFragment.this);
                                if (presenter != null) {
                                    presenter.getBalances();
                                }
                            }
                            // The doubled random-coin reward is only logged; the award amount is
                            // printed, or null when there is no data.
                            if ("doubleRandomCoin".equals(task.getCode())) {
                                ReportReturn data = result.getData();
                                EliudLog.d(HomeStepFragment.this.tag,
                                        "翻倍获得奖励  " + (data != null ? Integer.valueOf(data.awardAmount) : null));
                            }
                            if ("wxAppJump".equals(task.getCode())) {
                                ReportReturn data = result.getData();
                                if (data == null) {
                                    throw new NullPointerException();
                                }
                                HomeStepFragment.showDialog$default(HomeStepFragment.this, task, data, null, 4, null);
                            }
                            if ("importVideo".equals(task.getCode())) {
                                ReportReturn data = result.getData();
                                if (data == null) {
                                    throw new NullPointerException();
                                }
                                HomeStepFragment.showDialog$default(HomeStepFragment.this, task, data, null, 4, null);
                            }
                            // A miniProgram reward is shown only while in the foreground;
                            // otherwise the data is kept in pendingReport.
                            if ("miniProgram".equals(task.getCode())) {
                                if (HomeStepFragment.access$getIsForeground$p(HomeStepFragment.this)) {
                                    ReportReturn data = result.getData();
                                    if (data == null) {
                                        throw new NullPointerException();
                                    }
                                    HomeStepFragment.access$showDialog(HomeStepFragment.this, task, data,
                                            new TaskDismissListener9(this, result, task));
                                } else {
                                    HomeStepFragment.access$setPendingReport$p(HomeStepFragment.this, result.getData());
                                }
                            }
                            // Once the download-app reward succeeds the icon is hidden and
                            // "key_install_app.<pkg>" is set, which stops onVisible from reporting
                            // the same install again.
                            if ("dlApp".equals(task.getCode())) {
                                ImagePressView downloadApkIv = (ImagePressView) HomeStepFragment.this._$_findCachedViewById(R.id.downloadApkIv);
                                downloadApkIv.setVisibility(View.GONE);
                                PackageContextInfo.getInstance().putBoolean(
                                        "key_install_app." + HomeStepFragment.access$getDownloadPkg$p(HomeStepFragment.this), true);
                                ReportReturn data = result.getData();
                                if (data == null) {
                                    throw new NullPointerException();
                                }
                                HomeStepFragment.showDialog$default(HomeStepFragment.this, task, data, null, 4, null);
                            }
                            // Clearing "key_register" first makes updateRedPacketIcon hide the red
                            // packet icon and lets later sign-in results show directly instead of
                            // being parked.
                            if ("register".equals(task.getCode())) {
                                PackageContextInfo.getInstance().putBoolean("key_register", false);
                                HomeStepFragment.access$updateRedPacketIcon(HomeStepFragment.this);
                                BalanceContract.Presenter presenter = HomeStepFragment.access$getBalancePresenter$p(HomeStepFragment.this);
                                if (presenter != null) {
                                    presenter.getBalances();
                                }
                                ReportReturn data = result.getData();
                                if (data == null) {
                                    throw new NullPointerException();
                                }
                                HomeStepFragment.access$showDialog(HomeStepFragment.this, task, data,
                                        new HomeStepHost(this, result, task));
                            }
                        } else {
                            // Reached when the report succeeded but carried no data; nothing else
                            // happens.
                            EliudLog.w(HomeStepFragment.this.tag, "report return ERROR " + task);
                        }
                    }
                } else {
                    // Failures are mostly silent: only exStep, openBox and seeThreeTimesAd react
                    // to result code 30202 and videoads to 30200, each by logging and a long
                    // toast; other codes or results do nothing.
                    String code = task.getCode();
                    if (code != null) {
                        switch (code) {
                            case "exStep":
                                if (result.getCode() == 30202) {
                                    EliudLog.w(HomeStepFragment.this.tag, "同步步数只能领一次");
                                    ToastUtil.showLong(HomeStepFragment.this.getActivity(), "同步步数只能领一次");
                                }
                                break;
                            case "openBox":
                                if (result.getCode() == 30202) {
                                    EliudLog.w(HomeStepFragment.this.tag, "下一次开宝箱时间还没到");
                                    ToastUtil.showLong(HomeStepFragment.this.getContext(), "下一次开宝箱时间还没到");
                                }
                                break;
                            case "seeThreeTimesAd":
                                if (result.getCode() == 30202) {
                                    EliudLog.w(HomeStepFragment.this.tag, "下一次看视频时间还没到");
                                    ToastUtil.showLong(HomeStepFragment.this.getContext(), "下一次看视频时间还没到");
                                }
                                break;
                            case "videoads":
                                if (result.getCode() == 30200) {
                                    EliudLog.w(HomeStepFragment.this.tag, "今天看视频过次数达到上限");
                                    ToastUtil.showLong(HomeStepFragment.this.getContext(), "今天看视频过次数达到上限");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onTasksGot(List<? extends Task> list) {
                // The try exists because the dlApp branch parses JSON; any JSONException is
                // rethrown unchecked through sneakyThrow instead of being caught.
                try {
                    if (HomeStepFragment.this.isDetached()) {
                        return;
                    }
                    if (HomeStepFragment.this._$_findCachedViewById(R.id.loading_view) == null) {
                        return;
                    }
                    StatUtil.get().record("renwu_chenggong");
                    // The loading spinner is hidden either way; when the network check fails the
                    // retry layout is shown even though a list did arrive.
                    if (NetUtil.isAvailable()) {
                        FrameLayout loadingView = (FrameLayout) HomeStepFragment.this._$_findCachedViewById(R.id.loading_view);
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        FrameLayout netWorkLayout = (FrameLayout) HomeStepFragment.this._$_findCachedViewById(R.id.net_work_layout);
                        if (netWorkLayout != null) {
                            netWorkLayout.setVisibility(View.GONE);
                        }
                    } else {
                        FrameLayout loadingView = (FrameLayout) HomeStepFragment.this._$_findCachedViewById(R.id.loading_view);
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        FrameLayout netWorkLayout = (FrameLayout) HomeStepFragment.this._$_findCachedViewById(R.id.net_work_layout);
                        if (netWorkLayout != null) {
                            netWorkLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    if (HomeStepFragment.this.getContext() != null) {
                        // The list is rebuilt from scratch on every response, so tasks dropped by
                        // the server disappear; special tasks below are routed to fields and never
                        // enter the list.
                        HomeStepFragment.access$getTaskList$p(HomeStepFragment.this).clear();
                        if (list != null) {
                            for (Task task : list) {
                                String code = task.getCode();
                                if (code != null) {
                                    switch (code) {
                                        // Special codes end with continue so they skip the final
                                        // add; "openBox" is dropped entirely because the box is
                                        // handled by the header and timer.
                                        case "ScCard": {
                                            HomeStepFragment.access$setScratchCardTask$p(HomeStepFragment.this, task);
                                            ImagePressView scratchCardIv = (ImagePressView) HomeStepFragment.this._$_findCachedViewById(R.id.scratchCardIv);
                                            scratchCardIv.setVisibility(View.VISIBLE);
                                            continue;
                                        }
                                        case "openBox":
                                            continue;
                                        case "signin":
                                            EliudLog.i(HomeStepFragment.this.tag, "任务列表返回签到任务——触发签到逻辑");
                                            HomeStepFragment.access$setSignTask$p(HomeStepFragment.this, task);
                                            // Sign-in is reported automatically only when the
                                            // stored sign time is not today; a missing time reads
                                            // as 0, which is not today, so the first run signs in.
                                            if (!DateUtil.INSTANCE.isToday(PackageContextInfo.getInstance().getLong("sign_times", 0L))) {
                                                EliudLog.i(HomeStepFragment.this.tag,
                                                        "任务列表返回签到任务——策略已经获取到——直接开始签到");
                                                TaskContract.Presenter presenter = HomeStepFragment.access$getTaskPresenter$p(HomeStepFragment.this);
                                                if (presenter != null) {
                                                    presenter.reportTask(HomeStepFragment.access$getSignTask$p(HomeStepFragment.this), false);
                                                }
                                            }
                                            continue;
                                        case "register":
                                            HomeStepFragment.access$setRedPacketTask$p(HomeStepFragment.this, task);
                                            // The icon shows only while the task exists and
                                            // "key_register" is still true.
                                            HomeStepFragment.access$updateRedPacketIcon(HomeStepFragment.this);
                                            continue;
                                        case "upgrade": {
                                            HomeStepFragment.access$setUpgradeTask$p(HomeStepFragment.this, task);
                                            ImagePressView upgradeIv = (ImagePressView) HomeStepFragment.this._$_findCachedViewById(R.id.upgradeIv);
                                            upgradeIv.setVisibility(View.VISIBLE);
                                            continue;
                                        }
                                        case "roundTable": {
                                            HomeStepFragment.access$setRoundTableTask$p(HomeStepFragment.this, task);
                                            ImagePressView roundTableIv = (ImagePressView) HomeStepFragment.this._$_findCachedViewById(R.id.roundTableIv);
                                            roundTableIv.setVisibility(View.VISIBLE);
                                            continue;
                                        }
                                        // uaStatus is a JSON array whose first element holds
                                        // dlAppInfo with the image, package and URL; an empty
                                        // array leaves the download fields unchanged and a missing
                                        // key throws JSONException.
                                        case "dlApp": {
                                            HomeStepFragment.access$setDownloadAppTask$p(HomeStepFragment.this, task);
                                            String uaStatus = task.getUaStatus();
                                            if (uaStatus != null) {
                                                JSONArray uaArray = new JSONArray(uaStatus);
                                                if (uaArray.length() > 0) {
                                                    JSONObject dlAppInfo = uaArray.getJSONObject(0).getJSONObject("dlAppInfo");
                                                    HomeStepFragment.access$setDownloadImageUrl$p(HomeStepFragment.this, dlAppInfo.getString("downloadImage"));
                                                    HomeStepFragment.access$setDownloadPkg$p(HomeStepFragment.this, dlAppInfo.getString("downloadPkg"));
                                                    HomeStepFragment.access$setDownloadUrl$p(HomeStepFragment.this, dlAppInfo.getString("downloadUrl"));
                                                    // The file name is the last segment after splitting
                                                    // the URL on "/"; for a URL ending in "files/game"
                                                    // it is "game", which the next step turns into
                                                    // "game.apk".
                                                    List urlParts = StringSearch.split(HomeStepFragment.access$getDownloadUrl$p(HomeStepFragment.this),
                                                            new String[]{"/"}, false, 0, 6, null);
                                                    HomeStepFragment.access$setDownloadFileName$p(HomeStepFragment.this,
                                                            (String) urlParts.get(urlParts.size() - 1));
                                                    // A name already ending in ".apk" is kept unchanged;
                                                    // any other gets the suffix so the saved file can be
                                                    // installed.
                                                    if (!StringExt.endsWith(HomeStepFragment.access$getDownloadFileName$p(HomeStepFragment.this), ".apk",
                                                            false, 2, null)) {
                                                        HomeStepFragment fragment = HomeStepFragment.this;
                                                        HomeStepFragment.access$setDownloadFileName$p(fragment,
                                                                HomeStepFragment.access$getDownloadFileName$p(fragment) + ".apk");
                                                    }
                                                    FragmentActivity activity = HomeStepFragment.this.getActivity();
                                                    if (activity == null) {
                                                        throw new NullPointerException();
                                                    }
                                                    GlideHelper.with(activity).load(HomeStepFragment.access$getDownloadImageUrl$p(HomeStepFragment.this))
                                                            .into((ImagePressView) HomeStepFragment.this._$_findCachedViewById(R.id.downloadApkIv));
                                                    OperationStatUtil.get().record("guide_app_task", "30026");
                                                    FragmentActivity currentActivity = HomeStepFragment.this.getActivity();
                                                    if (currentActivity == null) {
                                                        throw new NullPointerException();
                                                    }
                                                    // The show stat is recorded only when the package is
                                                    // not yet installed.
                                                    if (!ApkInstaller.isInstalled(currentActivity, HomeStepFragment.access$getDownloadPkg$p(HomeStepFragment.this))) {
                                                        OperationStatUtil.get().record("guide_app_show", "30027");
                                                    }
                                                }
                                            }
                                            continue;
                                        }
                                        // The random coin task is handed to TaskRewardManager
                                        // together with a callback built over the whole incoming
                                        // list, and is not added to taskList.
                                        case "randomCoin":
                                            HomeStepFragment.access$setRandomCoinTask$p(HomeStepFragment.this, task);
                                            TaskRewardManager.INSTANCE.setRandomCoinTask(task);
                                            TaskRewardManager.INSTANCE.setRandomCoinCallback(new TaskCallback(this, list));
                                            continue;
                                        default:
                                            break;
                                    }
                                }
                                // Codes not matched above, and tasks whose code is null, end up
                                // here as ordinary list entries.
                                HomeStepFragment.access$getTaskList$p(HomeStepFragment.this).add(task);
                            }
                        }
                        // Ad tasks from the strategy are appended after the server tasks;
                        // addHudongTask drops any whose ad id is already present.
                        Iterable adTasks = StrategyHelper.INSTANCE_HOLDER.getInstance().getAdTasks();
                        if (adTasks != null) {
                            for (AdTask adTask : (Iterable<AdTask>) adTasks) {
                                HomeStepFragment.access$addHudongTask(HomeStepFragment.this, adTask);
                            }
                        }
                        StatUtil.get().record("main_tasklist_show");
                        // The flag is cleared before the call so the new-user red packet is
                        // attempted once, on the first list only.
                        if (HomeStepFragment.access$getIsFirstTasksLoad$p(HomeStepFragment.this)) {
                            HomeStepFragment.access$setIsFirstTasksLoad$p(HomeStepFragment.this, false);
                            HomeStepFragment.access$tryShowNewUserRedPacket(HomeStepFragment.this);
                        }
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public void setPresenter(TaskContract.Presenter presenter) {
                HomeStepFragment.access$setTaskPresenter$p(HomeStepFragment.this, presenter);
            }

            // Task details are not used on this screen.
            @Override
            public void onTaskDetailGot(TaskDetailResult taskDetailResult) {
            }
        };
        // Step contract view: receives exchange results and the current day's steps from the step
        // presenter.
        mStepView = new StepContract.View() {
            @Override
            public void onStepEx(ExStepResult exStepResult) {
                EliudLog.d(HomeStepFragment.this.tag, "exstepResult=" + exStepResult);
                ExStep data = exStepResult.getData();
                int coin;
                if (data != null) {
                    coin = data.coin;
                } else {
                    coin = 0;
                }
                // Only a positive coin amount shows a dialog; a synthetic task carries the amount,
                // no dismiss listener is passed, and steps are fetched again so the label reflects
                // the exchange.
                if (coin > 0) {
                    Task task = new Task();
                    task.setAwardAmount(String.valueOf(coin));
                    ReportReturn result = new ReportReturn();
                    result.awardAmount = coin;
                    HomeStepFragment.showDialog$default(HomeStepFragment.this, task, result, null, 4, null);
                    StepContract.Presenter presenter = HomeStepFragment.access$getStepPresenter$p(HomeStepFragment.this);
                    if (presenter != null) {
                        presenter.getStep();
                    }
                }
            }

            @Override
            public void onStepGot(Step step) {
                EliudLog.d(HomeStepFragment.this.tag, "step=" + step);
                if (step != null) {
                    int todaySteps = step.todaySteps;
                    OnStepEventListener listener = HomeStepFragment.access$getStepEventListener$p(HomeStepFragment.this);
                    if (listener != null) {
                        listener.onStepGot(todaySteps);
                    }
                    HomeStepFragment.access$setTodaySteps$p(HomeStepFragment.this, todaySteps);
                    HomeStepFragment fragment = HomeStepFragment.this;
                    // With sync enabled, locally counted steps not yet uploaded are added to the
                    // server count: local 9000, uploaded 6000, today 6000 gives 9000; right after
                    // an upload local equals uploaded, so it shows just today's steps.
                    HomeStepFragment.access$setDisplaySteps$p(fragment,
                            HomeStepFragment.access$getIsStepSyncEnabled$p(fragment)
                                    ? HomeStepFragment.access$getLocalSteps$p(fragment) - HomeStepFragment.access$getUploadedSteps$p(fragment)
                                    + HomeStepFragment.access$getTodaySteps$p(fragment)
                                    : HomeStepFragment.access$getTodaySteps$p(fragment));
                    TextView countView = HomeStepFragment.access$getStepCountView$p(HomeStepFragment.this);
                    if (countView != null) {
                        countView.setText(String.valueOf(HomeStepFragment.access$getDisplaySteps$p(HomeStepFragment.this)));
                    }
                }
            }

            @Override
            public void setPresenter(StepContract.Presenter presenter) {
                HomeStepFragment.access$setStepPresenter$p(HomeStepFragment.this, presenter);
            }
        };
        mBalanceView = new BalanceContract.View() {
            @Override
            public void onBalancesGot(AssetBalance balance) {
                // The total is stored before the view check so later local increments in
                // onGameValueLoaded start from the right value even when the label is gone.
                HomeStepFragment.access$setCoinTotal$p(HomeStepFragment.this, balance.getGold());
                AppCompatTextView coinView = (AppCompatTextView) HomeStepFragment.this._$_findCachedViewById(R.id.coin_view);
                if (coinView == null) {
                    return;
                }
                coinView.setText(GoldUtil.INSTANCE.getMoneyByGold(balance.getGold()) + "元");
            }

            @Override
            public void setPresenter(BalanceContract.Presenter presenter) {
                HomeStepFragment.access$setBalancePresenter$p(HomeStepFragment.this, presenter);
            }

            // Amount types and withdraw results are not used on this screen.
            @Override
            public void onAmountTypesGot(List<? extends AmountType> list) {
            }

            @Override
            public void onWithdrawRequested(RequestWithdrawResult result) {
            }
        };
        broadcastReceiver = new BalanceRefreshReceiver(this);
    }

    // Static accessors used by the helper classes in app.core.

    public static final boolean access$getIsSignPending$p(HomeStepFragment fragment) {
        return fragment.isSignPending;
    }

    public static final boolean access$getIsStepSyncEnabled$p(HomeStepFragment fragment) {
        return fragment.isStepSyncEnabled;
    }

    public static final boolean access$getIsForeground$p(HomeStepFragment fragment) {
        return fragment.isForeground;
    }

    public static final void access$tryShowNewUserRedPacket(HomeStepFragment fragment) {
        fragment.tryShowNewUserRedPacket();
    }

    public static final void access$openBox(HomeStepFragment fragment) {
        fragment.openBox();
    }

    public static final void access$loadLoginReward(HomeStepFragment fragment) {
        fragment.loadLoginReward();
    }

    public static final void access$loadSignInfo(HomeStepFragment fragment) {
        fragment.loadSignInfo();
    }

    public static final void access$addHudongTask(HomeStepFragment fragment, AdTask task) {
        fragment.addHudongTask(task);
    }

    public static final Integer access$getCurrentLevel$p(HomeStepFragment fragment) {
        return fragment.currentLevel;
    }

    public static final AdFlowHelper access$getRewardDialogHelper$p(HomeStepFragment fragment) {
        return fragment.rewardDialogHelper;
    }

    public static final BalanceContract.Presenter access$getBalancePresenter$p(HomeStepFragment fragment) {
        return fragment.balancePresenter;
    }

    public static final int access$getCoinTotal$p(HomeStepFragment fragment) {
        return fragment.coinTotal;
    }

    public static final ResultCallback access$getGameValuePresenter$p(HomeStepFragment fragment) {
        return fragment.gameValuePresenter;
    }

    public static final String access$getDownloadImageUrl$p(HomeStepFragment fragment) {
        return fragment.downloadImageUrl;
    }

    public static final String access$getDownloadFileName$p(HomeStepFragment fragment) {
        return fragment.downloadFileName;
    }

    public static final String access$getDownloadUrl$p(HomeStepFragment fragment) {
        return fragment.downloadUrl;
    }

    public static final String access$getDownloadPkg$p(HomeStepFragment fragment) {
        return fragment.downloadPkg;
    }

    public static final ResultCallback5 access$getInviteCodePresenter$p(HomeStepFragment fragment) {
        return fragment.inviteCodePresenter;
    }

    public static final Task access$getRedPacketTask$p(HomeStepFragment fragment) {
        return fragment.redPacketTask;
    }

    public static final OnStepEventListener access$getStepEventListener$p(HomeStepFragment fragment) {
        return fragment.stepEventListener;
    }

    public static final ReportReturn access$getSignReport$p(HomeStepFragment fragment) {
        return fragment.signReport;
    }

    public static final Task access$getSignTask$p(HomeStepFragment fragment) {
        return fragment.signTask;
    }

    public static final int access$getUploadedSteps$p(HomeStepFragment fragment) {
        return fragment.uploadedSteps;
    }

    public static final int access$getLocalSteps$p(HomeStepFragment fragment) {
        return fragment.localSteps;
    }

    public static final int access$getTodaySteps$p(HomeStepFragment fragment) {
        return fragment.todaySteps;
    }

    public static final StepContract.Presenter access$getStepPresenter$p(HomeStepFragment fragment) {
        return fragment.stepPresenter;
    }

    public static final int access$getDisplaySteps$p(HomeStepFragment fragment) {
        return fragment.displaySteps;
    }

    public static final TaskContract.Presenter access$getTaskPresenter$p(HomeStepFragment fragment) {
        return fragment.taskPresenter;
    }

    public static final Task access$getUpgradeTask$p(HomeStepFragment fragment) {
        return fragment.upgradeTask;
    }

    public static final ProgressListener2 access$getUploadStepPresenter$p(HomeStepFragment fragment) {
        return fragment.uploadStepPresenter;
    }

    public static final TextView access$getStepCountView$p(HomeStepFragment fragment) {
        return fragment.stepCountView;
    }

    public static final List<Task> access$getTaskList$p(HomeStepFragment fragment) {
        return fragment.taskList;
    }

    public static final boolean access$getIsFirstTasksLoad$p(HomeStepFragment fragment) {
        return fragment.isFirstTasksLoad;
    }

    public static final void access$startAnimations(HomeStepFragment fragment, View view) {
        fragment.startAnimations(view);
    }

    public static final void access$setIsSignPending$p(HomeStepFragment fragment, boolean isSignPending) {
        fragment.isSignPending = isSignPending;
    }

    public static final void access$setIsDialogShowing$p(HomeStepFragment fragment, boolean isDialogShowing) {
        fragment.isDialogShowing = isDialogShowing;
    }

    public static final void access$setIsStepSyncEnabled$p(HomeStepFragment fragment, boolean isStepSyncEnabled) {
        fragment.isStepSyncEnabled = isStepSyncEnabled;
    }

    public static final void access$setIsDownloading$p(HomeStepFragment fragment, boolean isDownloading) {
        fragment.isDownloading = isDownloading;
    }

    public static final void access$setSignTask$p(HomeStepFragment fragment, Task signTask) {
        fragment.signTask = signTask;
    }

    public static final void access$setUpgradeTask$p(HomeStepFragment fragment, Task upgradeTask) {
        fragment.upgradeTask = upgradeTask;
    }

    public static final void access$updateRedPacketIcon(HomeStepFragment fragment) {
        fragment.updateRedPacketIcon();
    }

    public static final void access$setDownloadImageUrl$p(HomeStepFragment fragment, String downloadImageUrl) {
        fragment.downloadImageUrl = downloadImageUrl;
    }

    public static final void access$setDownloadFileName$p(HomeStepFragment fragment, String downloadFileName) {
        fragment.downloadFileName = downloadFileName;
    }

    public static final void access$setDownloadUrl$p(HomeStepFragment fragment, String downloadUrl) {
        fragment.downloadUrl = downloadUrl;
    }

    public static final void access$setDownloadPkg$p(HomeStepFragment fragment, String downloadPkg) {
        fragment.downloadPkg = downloadPkg;
    }

    public static final void access$setIsTaskLoading$p(HomeStepFragment fragment, boolean isTaskLoading) {
        fragment.isTaskLoading = isTaskLoading;
    }

    public static final void access$showCoinHeader(HomeStepFragment fragment, String showStarParams) {
        fragment.showCoinHeader(showStarParams);
    }

    public static final void access$setRandomCoinTask$p(HomeStepFragment fragment, Task randomCoinTask) {
        fragment.randomCoinTask = randomCoinTask;
    }

    public static final void access$setRedPacketTask$p(HomeStepFragment fragment, Task redPacketTask) {
        fragment.redPacketTask = redPacketTask;
    }

    public static final void access$setRoundTableTask$p(HomeStepFragment fragment, Task roundTableTask) {
        fragment.roundTableTask = roundTableTask;
    }

    public static final void access$setScratchCardTask$p(HomeStepFragment fragment, Task scratchCardTask) {
        fragment.scratchCardTask = scratchCardTask;
    }

    public static final void access$animateCoinHeader(HomeStepFragment fragment, View from, Animator.AnimatorListener listener) {
        fragment.animateCoinHeader(from, listener);
    }

    public static final void access$setSignReport$p(HomeStepFragment fragment, ReportReturn signReport) {
        fragment.signReport = signReport;
    }

    public static final void access$setTodaySteps$p(HomeStepFragment fragment, int todaySteps) {
        fragment.todaySteps = todaySteps;
    }

    public static final void access$setDisplaySteps$p(HomeStepFragment fragment, int displaySteps) {
        fragment.displaySteps = displaySteps;
    }

    public static final void access$showSignDays(HomeStepFragment fragment, int continuousDays) {
        fragment.showSignDays(continuousDays);
    }

    public static final void access$setIsFirstTasksLoad$p(HomeStepFragment fragment, boolean isFirstTasksLoad) {
        fragment.isFirstTasksLoad = isFirstTasksLoad;
    }

    public static final void access$setLocalSteps$p(HomeStepFragment fragment, int localSteps) {
        fragment.localSteps = localSteps;
    }

    public static final void access$setBalancePresenter$p(HomeStepFragment fragment, BalanceContract.Presenter presenter) {
        fragment.balancePresenter = presenter;
    }

    public static final void access$showRewardAd(HomeStepFragment fragment, String adId, Task task, ReportReturn result) {
        fragment.showRewardAd(adId, task, result);
    }

    public static final void access$setCoinTotal$p(HomeStepFragment fragment, int coinTotal) {
        fragment.coinTotal = coinTotal;
    }

    public static final void access$setDownloadAppTask$p(HomeStepFragment fragment, Task downloadAppTask) {
        fragment.downloadAppTask = downloadAppTask;
    }

    public static final void access$setPendingReport$p(HomeStepFragment fragment, ReportReturn pendingReport) {
        fragment.pendingReport = pendingReport;
    }

    public static final void access$setStepPresenter$p(HomeStepFragment fragment, StepContract.Presenter presenter) {
        fragment.stepPresenter = presenter;
    }

    public static final void access$setTaskPresenter$p(HomeStepFragment fragment, TaskContract.Presenter presenter) {
        fragment.taskPresenter = presenter;
    }

    public static final void access$showAfterAdTask(HomeStepFragment fragment, String adId, Task task, ReportReturn result) {
        fragment.showAfterAdTask(adId, task, result);
    }

    public static final void access$showDialog(HomeStepFragment fragment, Task task, ReportReturn result, DismissListener dismissListener) {
        fragment.showDialog(task, result, dismissListener);
    }

    public static final void access$showSignGoldDialog(HomeStepFragment fragment, Task task, ReportReturn result, int continuousDays,
                                                       DismissListener dismissListener) {
        fragment.showSignGoldDialog(task, result, continuousDays, dismissListener);
    }

    /**
     * Logs in and lets StepLoginCallback handle the reward; onVisible calls this only when the
     * last login success is over 600000 ms (ten minutes) old.
     */
    public final void loadLoginReward() {
        new LoginHelper().login(getActivity(), new StepLoginCallback(this));
    }

    /**
     * Refreshes sign info; used by onVisible when a login succeeded within the last ten minutes.
     */
    public final void loadSignInfo() {
        SignInManager.INSTANCE.requestSignInfo(new HomeStepRefreshListener(this));
    }

    /**
     * Appends an ad task unless an ad task with an equal ad id is already in the list; a null task
     * is ignored.
     */
    public final void addHudongTask(AdTask task) {
        if (task != null) {
            for (Task currentTask : this.taskList) {
                if (currentTask instanceof AdTask) {
                    Object currentAdId = ((AdTask) currentTask).getAdId();
                    Object adId = task.getAdId();
                    // A null-safe comparison: two null ad ids count as equal, so only the first ad
                    // task without an id is kept.
                    if (currentAdId == null ? adId == null : currentAdId.equals(adId)) {
                        return;
                    }
                }
            }
            this.taskList.add(task);
        }
    }

    /**
     * Lets TaskTimerManager report box countdown progress to openBoxListener.
     */
    public final void registerBoxListener() {
        TaskTimerManager.INSTANCE.addListener(this.openBoxListener);
    }

    /**
     * Listens for the three local broadcast actions; a missing context throws, so this must run
     * while the fragment is attached, and onDestroyView undoes the registration.
     */
    public final void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastActions.REFRESH_ACTION);
        filter.addAction(BroadcastActions.UPDATE_ACTION);
        filter.addAction(BroadcastActions.RELOAD_ACTION);
        Context context = this.getContext();
        if (context == null) {
            throw new NullPointerException();
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(this.broadcastReceiver, filter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_step;
    }

    @Override
    public void initView() {
        LogFacade.logDebug(this);
        ((AppCompatTextView) this._$_findCachedViewById(R.id.coin_view)).setOnClickListener(new ExchangeClickListener2(this));
        // The header gets the coin label so it can work with it directly.
        MainHeaderView headerView = (MainHeaderView) this._$_findCachedViewById(R.id.mainHeaderView);
        if (headerView != null) {
            headerView.setCoinView((AppCompatTextView) this._$_findCachedViewById(R.id.coin_view));
        }

        // Online shows the spinner until onTasksGot hides it; offline shows the retry layout
        // straight away.
        if (NetUtil.isAvailable()) {
            FrameLayout layout = (FrameLayout) this._$_findCachedViewById(R.id.net_work_layout);
            layout.setVisibility(View.GONE);
            layout = (FrameLayout) this._$_findCachedViewById(R.id.loading_view);
            layout.setVisibility(View.VISIBLE);
        } else {
            FrameLayout layout = (FrameLayout) this._$_findCachedViewById(R.id.net_work_layout);
            layout.setVisibility(View.VISIBLE);
            layout = (FrameLayout) this._$_findCachedViewById(R.id.loading_view);
            layout.setVisibility(View.GONE);
        }

        Activity activity = this.getActivity();
        Typeface typeface = Typeface.createFromAsset(activity != null ? activity.getAssets() : null, "fonts/DIN1451.ttf");
        // The step panel is inflated without a parent because the header, not a layout, attaches
        // it; its step count label is kept so onStepGot can update it later.
        View wxView = LayoutInflater.from(this.getActivity()).inflate(R.layout.layout_wx_step, null, false);
        this.stepCountView = (TextView) wxView.findViewById(R.id.step_count_view);
        TextView stepCountView = this.stepCountView;
        if (stepCountView != null) {
            stepCountView.setTypeface(typeface);
        }

        TextView stepHint = (TextView) wxView.findViewById(R.id.stepHint);
        stepHint.setTypeface(typeface);
        // The panel's exchange button leads to the step sync flow.
        wxView.findViewById(R.id.exchange_view).setOnClickListener(new StepSyncClickListener2(this));
        this.setWxView(wxView);
        String text = "早晚打卡领奖励!";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6314")), 4, 7, 33);
        OperationStatUtil.get().record("main_page_show", "30001");
        ((ImagePressView) this._$_findCachedViewById(R.id.downloadApkIv)).setOnClickListener(this);
        ((LottieAnimationView) this._$_findCachedViewById(R.id.redPacketIv)).setOnClickListener(this);
        ((ImagePressView) this._$_findCachedViewById(R.id.upgradeIv)).setOnClickListener(this);
        ((ImagePressView) this._$_findCachedViewById(R.id.roundTableIv)).setOnClickListener(this);
        ((ImagePressView) this._$_findCachedViewById(R.id.scratchCardIv)).setOnClickListener(this);
        ((AppCompatTextView) this._$_findCachedViewById(R.id.to_sign_text)).setOnClickListener(this);
        ((AppCompatImageView) this._$_findCachedViewById(R.id.inputInviteCodeIv)).setOnClickListener(this);
        ((ImagePressView) this._$_findCachedViewById(R.id.inviteFriendIv)).setOnClickListener(this);
        // The step view needs the activity; its listener is attached right after it is created.
        this.stepView = new MainStepView(this.getActivity());
        this.setupStepListener();
    }

    @Override
    public void onClick(View v) {
        try {
            String config;
            IntValueHolder prizeHolder;
            int viewId = v.getId();
            if (viewId == R.id.roundTableIv) {
                LogFacade.logError(new IntWrapper(2));
            } else if (viewId == R.id.scratchCardIv) {
                LogFacade.logError(new IntWrapper(0));
            } else if (viewId == R.id.upgradeIv) {
                // Without an upgrade task from the list the tap does nothing.
                Task upgradeTask = this.upgradeTask;
                if (upgradeTask == null) {
                    return;
                }

                config = upgradeTask != null ? upgradeTask.getConfig() : null;
                prizeHolder = new IntValueHolder();
                prizeHolder.value = 0;
                if (!TextUtils.isEmpty(config)) {
                    JSONObject configObj = new JSONObject(config);
                    // The prize is read from passConfigDtos[0].prodConfigDtos[0].prize; a missing
                    // prize key gives 0, while a missing array or object on the way throws.
                    prizeHolder.value = configObj.optJSONArray("passConfigDtos").optJSONObject(0).optJSONArray("prodConfigDtos").optJSONObject(0).optInt("prize");
                }

                // A zero prize, including an empty config, stops before any permission request.
                if (prizeHolder.value == 0) {
                    return;
                }

                // Storage permissions are requested first; the callback receives the holder so it
                // can use the parsed prize once permission is granted.
                PermissionUtil.requestPermissions(this.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, new StepPermissionCallback(this, prizeHolder));
            } else if (viewId == R.id.downloadApkIv) {
                // The click stat is recorded even when the tap is then ignored because no file
                // name is known or a download is running.
                OperationStatUtil.get().record("guide_app_click", "30028");
                if (TextUtils.isEmpty(this.downloadFileName) || this.isDownloading) {
                    return;
                }

                String path = StoragePaths.getDownloadDir();
                config = path + File.separatorChar + this.downloadFileName;
                File file = new File(config);
                boolean isDownloaded = PackageContextInfo.getInstance().getBoolean("key_download_app." + this.downloadPkg, false);
                // The existing file is installed only if the "key_download_app.<pkg>" flag is also
                // true; a file on disk without the flag is downloaded again into the same path.
                if (file.exists() && isDownloaded) {
                    FragmentActivity activity = this.getActivity();
                    if (activity == null) {
                        throw new NullPointerException();
                    }

                    ApkInstaller.install(activity, path, this.downloadFileName);
                } else {
                    ProgressBar progressBar = (ProgressBar) this._$_findCachedViewById(R.id.dlProgressbar);
                    progressBar.setVisibility(View.VISIBLE);
                    // The flag is set before the download starts so fast repeated taps cannot
                    // start a second one.
                    this.isDownloading = true;
                    HomeDownloadListener downloadListener = new HomeDownloadListener(this, path);
                    (new ApkDownloader2(downloadListener)).download(this.downloadUrl, file);
                }
            } else if (viewId == R.id.redPacketIv) {
                // Tapping the icon passes true, so the dialog can open even after "key_register"
                // has turned false, as long as the red packet task exists and no dialog is
                // showing.
                showNewUserRedPacket(true);
            } else if (viewId == R.id.inviteFriendIv) {
                OperationStatUtil.get().record("点击邀请页入口", "30049");
                RouteNavigator.navigate("/inviteCodeModule/inviteCodeModule/InviteCodeActivity");
            } else {
                FragmentActivity activity;
                // Opens the invite code dialog manually; nothing happens when the fragment has no
                // activity.
                if (viewId == R.id.inputInviteCodeIv) {
                    OperationStatUtil.get().record("点击填写邀请码入口", "30057");
                    activity = this.getActivity();
                    if (activity != null) {
                        InviteCodeDialog dialog = new InviteCodeDialog(activity);
                        dialog.setCallback(new InviteCodeCallback2(this));
                        dialog.show();
                        OperationStatUtil.get().record("手动弹出邀请码填写框", "30058");
                    }
                }
            }

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * EventBus calls this on the main thread for each step-upload event; both request arguments
     * default to -1.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(EmptyHolder6 mStepUploadEvent) {
        uploadSteps$default(this, 0, 0, 3, null);
    }

    /**
     * Returns null instead of throwing when the parameters are not valid JSON, so the caller just
     * skips the stars.
     */
    public final JSONObject parseCoinMap(String showStarParams) {
        try {
            return new JSONObject(showStarParams);
        } catch (JSONException e) {
            EliudLog.e("MoneyTask", e);
            return null;
        }
    }

    /**
     * Does nothing until a random coin task exists and the header is present.
     */
    public final void showCoinHeader(String showStarParams) {
        if (this.randomCoinTask != null && this._$_findCachedViewById(R.id.mainHeaderView) != null) {
            MainHeaderView headerView = (MainHeaderView) this._$_findCachedViewById(R.id.mainHeaderView);
            if (headerView == null) {
                throw new NullPointerException();
            }
            // Only fills stars when none are shown, so repeated calls do not reset stars already
            // on screen.
            if (!headerView.hasStarViews()) {
                headerView = (MainHeaderView) this._$_findCachedViewById(R.id.mainHeaderView);
                if (headerView != null) {
                    headerView.clearStarViews();
                }

                // With unparsable parameters no stars or sway start, but the star click listener
                // is still installed with the raw parameters.
                JSONObject coinMap = this.parseCoinMap(showStarParams);
                if (coinMap != null) {
                    headerView = (MainHeaderView) this._$_findCachedViewById(R.id.mainHeaderView);
                    if (headerView != null) {
                        headerView.showStarViews(coinMap);
                    }

                    headerView = (MainHeaderView) this._$_findCachedViewById(R.id.mainHeaderView);
                    if (headerView != null) {
                        headerView.startSwayAnimation();
                    }
                }

                headerView = (MainHeaderView) this._$_findCachedViewById(R.id.mainHeaderView);
                if (headerView != null) {
                    headerView.setOnStarViewClickListener(new HomeStepClickListener2(this, showStarParams));
                }
            }
        }
    }

    /**
     * Shows the reward dialog for an ad task; the dismiss listener carries the ad id for what
     * follows the dialog.
     */
    public final void showAfterAdTask(String adId, Task task, ReportReturn result) {
        this.showDialog(task, result, new StepDismissListener(this, adId));
    }

    /**
     * Only randomCoin gets the three ad position ids; every other code passes empty strings, so
     * its dialog gets no ad position ids.
     */
    public final void showDialog(Task task, ReportReturn result, DismissListener dismissListener) {
        AdInfo adInfo = new AdInfo();
        String code = task.getCode();
        String doubleId = "";
        String tripleId = "";
        String luckyId = "";
        if (code != null && code.equals("randomCoin")) {
            luckyId = AdPositionIds.INSTANCE.getPositionId(AdSlot2.YUANSHENG);
            doubleId = AdPositionIds.INSTANCE.getPositionId(AdSlot2.FANBEIJILISHIPIN);
            tripleId = AdPositionIds.INSTANCE.getPositionId(AdSlot2.QITA_JILISHIPIN);
        }

        adInfo.k = luckyId;
        adInfo.j = doubleId;
        adInfo.h = tripleId;
        // The dialog shows the balance after the award: current coin 1200 and award 300 give 1500.
        result.currentAmount = GoldBalance.INSTANCE.getCurrentCoin() + result.awardAmount;
        TaskRewardManager rewardManager = TaskRewardManager.INSTANCE;
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }

        // The callback wraps the caller's dismiss listener, which may be null when
        // showDialog$default was used.
        rewardManager.showRewardDialog(activity, task, adInfo, result, new StepDialogCallback(this, dismissListener, task, result));
    }

    /**
     * Like showDialog but for sign-in: two fixed ad ids, an empty third id, and the consecutive
     * day count for the dialog.
     */
    public final void showSignGoldDialog(Task task, ReportReturn result, int continuousDays, DismissListener dismissListener) {
        AdInfo adInfo = new AdInfo();
        adInfo.k = AdPositionIds.INSTANCE.getPositionId(AdSlot2.YUANSHENG);
        adInfo.j = AdPositionIds.INSTANCE.getPositionId(AdSlot2.FANBEIJILISHIPIN);
        adInfo.h = "";
        result.currentAmount = GoldBalance.INSTANCE.getCurrentCoin() + result.awardAmount;
        TaskRewardManager rewardManager = TaskRewardManager.INSTANCE;
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }

        rewardManager.showSignRewardDialog(activity, task, adInfo, result, continuousDays, new TaskDialogCallback(this, dismissListener, task, result));
    }

    /**
     * Empty error messages are ignored; others are shown as a coin hint.
     */
    @Override
    public void onStepError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            CoinHintHelper.show(errorMsg);
        }

    }

    @Override
    public void onGameValueGot(String code, GameValueResult mGameValueResult) {
        this.applyGameValue(mGameValueResult);
    }

    /**
     * Stores the level and turns the countdown in seconds into an absolute time: countdown 90 at
     * now T gives T + 90000 ms saved under "key_open_box_interval". Missing data or countdown
     * throws NullPointerException.
     */
    public final void applyGameValue(GameValueResult result) {
        GameValueResult.GameValueData data = result.getData();
        if (data == null) {
            throw new NullPointerException();
        }
        Integer countdown = data.getCountdown();
        GameValueResult.GameValueData levelData = result.getData();
        if (levelData == null) {
            throw new NullPointerException();
        }
        this.currentLevel = levelData.getCurrentLevel();
        long now = System.currentTimeMillis();
        if (countdown == null) {
            throw new NullPointerException();
        }
        long openBoxTimeStamp = now + countdown.intValue() * 1000;

        PackageContextInfo.getInstance().putLong("key_open_box_interval", openBoxTimeStamp);
        // The countdown is started after the new time is saved so the timer reads the fresh value.
        TaskTimerManager.INSTANCE.startCountdown();
        MainHeaderView headerView = (MainHeaderView) this._$_findCachedViewById(R.id.mainHeaderView);
        if (headerView != null) {
            headerView.setBoxVisible(true);
        }

        // Marks the shared task status as received.
        TaskStatusHolder.Companion.getLazyInstance().setReceived(true);
    }

    /**
     * After a successful bind the invite presenter is called with the invite game type through its
     * onError method.
     */
    @Override
    public void onInviteCodeBound(InviteCodeResult mInviteCodeResult) {
        CoinHintHelper.show("填写邀请码成功");
        ResultCallback5 presenter = this.inviteCodePresenter;
        if (presenter != null) {
            presenter.onError(GameType.INSTANCE.getInvite());
        }

    }

    /**
     * Keeps the view even when the header is missing; it is only placed into the header if the
     * header exists at that moment.
     */
    public final void setWxView(View view) {
        this.wxView = view;
        MainHeaderView headerView = (MainHeaderView) this._$_findCachedViewById(R.id.mainHeaderView);
        if (headerView != null) {
            headerView.setCenterView(this.wxView);
        }

    }

    /**
     * Shows the coin dialog for a step upload with all three ad ids; without an activity nothing
     * is shown or recorded.
     */
    public final void showUploadStepDialog(int awardAmount) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Task task = new Task();
            task.setCode("uploadStep");
            AdInfo info = new AdInfo();
            info.k = AdPositionIds.INSTANCE.getPositionId(AdSlot2.YUANSHENG);
            info.j = AdPositionIds.INSTANCE.getPositionId(AdSlot2.FANBEIJILISHIPIN);
            info.h = AdPositionIds.INSTANCE.getPositionId(AdSlot2.QITA_JILISHIPIN);
            ReportReturn result = new ReportReturn();
            result.awardAmount = awardAmount;
            result.currentAmount = GoldBalance.INSTANCE.getCurrentCoin() + result.awardAmount;
            TaskRewardManager reportManager = TaskRewardManager.INSTANCE;
            reportManager.showRewardDialog(activity, task, info, result, new CoinDialogStat());
            OperationStatUtil.get().record("task_coinget_dialog", "30018", new StatObject("event_info", "兑换步数"));
        }

    }

    /**
     * The remaining empty overrides are callbacks this screen does not react to.
     */
    @Override
    public void onShown(String adId) {
    }

    /**
     * The result is cached so onVisible can re-check the invite entry later.
     */
    @Override
    public void onInviteInfoResult(UserInviteInfoResult mUserInviteInfoResult) {
        this.inviteInfo = mUserInviteInfoResult;
        this.updateInviteStatus(mUserInviteInfoResult);
    }

    /**
     * Decides whether the invite-code entry shows and, if it does, offers a code found on the
     * clipboard.
     */
    public final void updateInviteStatus(UserInviteInfoResult mUserInviteInfoResult) {
        UserInviteInfoResult.UserInviteInfoData data = mUserInviteInfoResult.getData();
        UserInviteInfoResult.InviteStatus inviteStatus;
        Integer status;
        if (data != null && (inviteStatus = data.getInviteStatus()) != null) {
            status = inviteStatus.getStatus();
        } else {
            status = null;
        }

        // The entry shows only when the invite status is exactly 0 and the token's active day is
        // 1; otherwise it is made INVISIBLE, which keeps its layout space.
        if (status == null || status.intValue() != 0 || TokenManager.INSTANCE.getActiveDay() != 1) {
            AppCompatImageView inputInviteCodeIv = (AppCompatImageView) this._$_findCachedViewById(R.id.inputInviteCodeIv);
            inputInviteCodeIv.setVisibility(View.INVISIBLE);
        } else {
            AppCompatImageView inputInviteCodeIv = (AppCompatImageView) this._$_findCachedViewById(R.id.inputInviteCodeIv);
            inputInviteCodeIv.setVisibility(View.VISIBLE);
            OperationStatUtil.get().record("填写邀请码入口展示", "30056");
            String mClipString = ClipboardUtil.getClipboardText();
            if (!TextUtils.isEmpty(mClipString)) {
                // Both tags must be present; the code starts 13 characters after the opening tag,
                // its length. A clipboard of "hi <invite_code>AB12</invite_code>" yields "AB12".
                if (StringSearch.contains(mClipString, "<invite_code>", false, 2, null)
                        && StringSearch.contains(mClipString, "</invite_code>", false, 2, null)) {
                    OperationStatUtil.get().record("检测剪切板邀请码成功", "30053");
                    FragmentActivity activity = this.getActivity();
                    if (activity != null) {
                        String inviteCode = mClipString.substring(StringSearch.indexOf(mClipString, "<invite_code>", 0, false, 6, null) + 13,
                                StringSearch.indexOf(mClipString, "</invite_code>", 0, false, 6, null));
                        InviteCodeDialog dialog = new InviteCodeDialog(activity);
                        dialog.setOnShowListener(InviteCodeShowListener.INSTANCE);
                        dialog.setInviteCode(inviteCode);
                        dialog.setCallback(new InviteCodeCallback(this, mClipString, "<invite_code>", "</invite_code>"));
                        dialog.show();
                        // Clearing the clipboard stops the same code from being offered again on
                        // the next onVisible.
                        ClipboardUtil.clearClipboard();
                    }
                }
            }
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        this.isForeground = true;
        // Runs once per instance; later visits do not change isNewDayEntry.
        this.checkDailyEntry();
        MainHeaderView headerView = (MainHeaderView) this._$_findCachedViewById(R.id.mainHeaderView);
        if (headerView != null) {
            // Posting defers the header refresh until after the header's pending layout pass.
            headerView.post(new HeaderRefreshRunnable(this));
        }

        this.getActivity();
        // The strategy is requested again only when its last success is over ten minutes old; a
        // missing time reads as 0, so the first visit always asks.
        if (System.currentTimeMillis() - PackageContextInfo.getInstance().getLong("key_stratety_succeed_time", 0L) > 600000L) {
            StrategyHelper.INSTANCE_HOLDER.getInstance().requestStrategy(new StrategyRequestListener());
        }

        // An old or missing login time triggers a new login when the activity is usable; a recent
        // login only refreshes sign info.
        if (System.currentTimeMillis() - PackageContextInfo.getInstance().getLong("key_login_succeed_time", 0L) > 600000L) {
            if (ActivityUtil.isAvailable(this.getActivity())) {
                this.loadLoginReward();
            }
        } else {
            this.loadSignInfo();
            EliudLog.i(this.tag, "回到主界面——检查签到任务状态");
        }

        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }

        // Checks the package even when it is empty; the activity must be present or this throws.
        boolean isInstalled = ApkInstaller.isInstalled(activity, this.downloadPkg);
        // The icon shows only while there is a download task with a package that is not installed
        // yet.
        if (this.downloadAppTask != null && !TextUtils.isEmpty(this.downloadPkg) && !isInstalled) {
            ImagePressView downloadApkIv = (ImagePressView) this._$_findCachedViewById(R.id.downloadApkIv);
            downloadApkIv.setVisibility(View.VISIBLE);
        } else {
            ImagePressView downloadApkIv = (ImagePressView) this._$_findCachedViewById(R.id.downloadApkIv);
            downloadApkIv.setVisibility(View.GONE);
            Task downloadAppTask = this.downloadAppTask;
            if (downloadAppTask != null) {
                // Once the package is installed and the install flag is still false, the dlApp
                // task is reported; its success sets the flag so later visits skip this.
                if (downloadAppTask.getUaStatus() != null && !TextUtils.isEmpty(this.downloadPkg) && isInstalled && !PackageContextInfo.getInstance().getBoolean("key_install_app." + this.downloadPkg, false)) {
                    OperationStatUtil.get().record("guide_app_installed", "30029");
                    TaskContract.Presenter presenter = this.taskPresenter;
                    if (presenter != null) {
                        TaskContract.Presenter.DefaultImpls.reportTask$default(presenter, this.downloadAppTask, false, 2, null);
                    }
                }
            }
        }

        OperationStatUtil.get().record("邀请新用户入口展示", "30048");
        UserInviteInfoResult inviteInfo = this.inviteInfo;
        if (inviteInfo != null) {
            this.updateInviteStatus(inviteInfo);
        }

        // Any remaining countdown time counts as a box that cannot be opened yet.
        if (TaskTimerManager.INSTANCE.getRemainingMillis() > 0L) {
            OperationStatUtil.get().record("不可打开的宝箱展示", "30046");
        } else {
            OperationStatUtil.get().record("可打开的宝箱展示", "30044", new StatObject("event_info", String.valueOf(this.currentLevel)));
        }

        ValueAnimator animator = this.shakeAnimator;
        if (animator != null) {
            animator.start();
        }

    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        this.isForeground = false;
        ValueAnimator shakeAnimator = this.shakeAnimator;
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
        }

        ValueAnimator idleAnimator = this.idleAnimator;
        if (idleAnimator != null) {
            idleAnimator.cancel();
        }

    }

    @Override
    public void release() {
        super.release();
        LogFacade.detach(this);
    }

    @Override
    public void initData() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            StrategyHelper.INSTANCE_HOLDER.getInstance();
            this.rewardDialogHelper = new AdFlowHelper(activity);
        }

        MainHeaderView headerView = (MainHeaderView) this._$_findCachedViewById(R.id.mainHeaderView);
        if (headerView != null) {
            headerView.setOnBoxClickListener(new StepClickListener(this));
        }

        // The presenter objects are not kept here; the fields are filled only when they call back
        // through setPresenter, onAttach, onStepResult or onInviteRecords.
        TaskContract.View taskView = this.mTaskView;
        new TaskPresenter(taskView);

        StepContract.View stepView = this.mStepView;
        new StepPresenter(stepView);

        BalanceContract.View balanceView = this.mBalanceView;
        new BalancePresenter(balanceView);

        new RewardStepReporter(this);

        new GameValuePresenter(this);

        new InviteCodePresenter(this);
        // Registration here pairs with the unregister in onDestroyView.
        this.initBroadcast();
        ((TextView) this._$_findCachedViewById(R.id.refresh)).setOnClickListener(new RetryClickListener(this));
        this.registerBoxListener();
        // The saved count counts only if the last upload was today: a stored upload time from
        // yesterday resets uploadedSteps to 0.
        long updateTime = PackageContextInfo.getInstance().getLong("key_upload_step_time", 0L);
        long todayStart = TimeUtil.INSTANCE.getTodayStartTime();
        this.uploadedSteps = PackageContextInfo.getInstance().getInt("key_local_steps", 0);
        if (updateTime != todayStart) {
            this.uploadedSteps = 0;
        }

        FragmentActivity currentActivity = this.getActivity();
        if (currentActivity == null) {
            throw new NullPointerException();
        }

        // Loads the invite icon image; the activity must be present or this throws.
        GlideHelper.with(currentActivity).load("https://assets.example/source/invite/home_pic_invite.png").into((ImagePressView) this._$_findCachedViewById(R.id.inviteFriendIv));
        ImagePressView inviteIv = (ImagePressView) this._$_findCachedViewById(R.id.inviteFriendIv);
        if (inviteIv != null) {
            // The invite icon runnable is posted so it runs after the icon is laid out.
            inviteIv.post(new InviteIconRunnable(this));
        }
    }

    /**
     * Same as openBox, for callers outside this class.
     */
    public final void registerBoxOpen() {
        this.openBox();
    }

    /**
     * Records this visit's time so the next fragment instance compares against it.
     */
    public final void checkDailyEntry() {
        if (this.isFirstLoad) {
            long lastVisitTime = PackageContextInfo.getInstance().getLong("key_last_time_in_home_page", 0L);
            this.isNewDayEntry = !DateUtil.INSTANCE.isToday(lastVisitTime);
            PackageContextInfo.getInstance().putLong("key_last_time_in_home_page", System.currentTimeMillis());
            this.isFirstLoad = false;
        }
    }

    /**
     * Skips the attempt while the red packet dialog is already open.
     */
    public final void tryShowNewUserRedPacket() {
        if (!this.isDialogShowing) {
            showNewUserRedPacket$default(this, false, 1, null);
        }
    }

    /**
     * TaskTimerManager decides whether the box can open; without an activity nothing happens.
     */
    public final void openBox() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            TaskTimerManager.INSTANCE.onOpenBoxClick(activity, new StepOpenListener(activity, this));
        }
    }

    public final void refreshBalance() {
        BalanceContract.Presenter presenter = this.balancePresenter;
        if (presenter != null) {
            presenter.getBalances();
        }
    }

    /**
     * Attaches the step listener only if the step view still exists.
     */
    public final void setupStepListener() {
        MainStepView view = this.stepView;
        if (view != null) {
            view.setOnStepListener(new MainStepListener(this));
        }
    }

    /**
     * Visible only while the red packet task exists and "key_register" is true; any other case
     * hides it.
     */
    public final void updateRedPacketIcon() {
        if (PackageContextInfo.getInstance().getBoolean("key_register", true) && this.redPacketTask != null) {
            LottieAnimationView redPacketIv = (LottieAnimationView) this._$_findCachedViewById(R.id.redPacketIv);
            redPacketIv.setVisibility(View.VISIBLE);
        } else {
            LottieAnimationView redPacketIv = (LottieAnimationView) this._$_findCachedViewById(R.id.redPacketIv);
            redPacketIv.setVisibility(View.GONE);
        }

    }

    /**
     * Formats the sign label from the string resource with the day count; a missing activity
     * throws.
     */
    public final void showSignDays(int continuousDays) {
        TextView signText = (AppCompatTextView) this._$_findCachedViewById(R.id.to_sign_text);
        Activity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        String format = activity.getString(R.string.money_sdk_signed_days);
        Object[] args = new Object[]{continuousDays};
        String text = String.format(format, Arrays.copyOf(args, args.length));
        signText.setText(text);
    }

    /**
     * The red packet opens only when no dialog is showing, the task exists, and either the user is
     * not yet registered or the caller forces it; otherwise the reward helper requests permissions
     * instead.
     */
    public final void showNewUserRedPacket(boolean showWithoutPermission) {
        try {
            boolean tokenIsRegister = PackageContextInfo.getInstance().getBoolean("key_register", true);
            if (!this.isDialogShowing && (tokenIsRegister || showWithoutPermission) && this.redPacketTask != null) {
                // Set before building the dialog so a second call during setup cannot open
                // another.
                this.isDialogShowing = true;
                ReportReturn result = new ReportReturn();
                Task redPacketTask = this.redPacketTask;
                String config = redPacketTask != null ? redPacketTask.getConfig() : null;
                JSONObject configObj = new JSONObject(config);
                // The first configList amount is divided by 10000 and formatted to two decimals:
                // 5000 gives "0.50".
                Object[] args = new Object[]{configObj.getJSONArray("configList").getJSONObject(0).getDouble("amount") / 10000.0F};
                String amount = String.format("%.2f", Arrays.copyOf(args, args.length));
                result.awardCash = amount;
                FragmentActivity activity = this.getActivity();
                if (activity == null) {
                    throw new NullPointerException();
                }
                Task task = this.redPacketTask;
                if (task == null) {
                    throw new NullPointerException();
                }
                NewUserGiftDialog dialog = new NewUserGiftDialog(activity, task, result);
                // The dialog's listener and dismiss listener both get this fragment.
                dialog.setListener(new HomeStepDialogListener(this));
                dialog.setOnDismissListener(new HomeStepDismissListener(this));
                dialog.show();
                OperationStatUtil.get().record("main_eventdialog_show", "30021", new StatObject("event_info", "新人红包"));
            } else {
                AdFlowHelper helper = this.rewardDialogHelper;
                if (helper != null) {
                    helper.requestPermissions();
                }
            }

            // Without a register task the user is treated as registered, so later sign-in results
            // are shown directly.
            if (this.redPacketTask == null) {
                PackageContextInfo.getInstance().putBoolean("key_register", false);
            }

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Bit 1 of the mask means the caller left out the flag, which then defaults to false.
     */
    public static void showNewUserRedPacket$default(HomeStepFragment fragment, boolean showWithoutPermission, int mask, Object marker) {
        fragment.showNewUserRedPacket((mask & 1) != 0 ? false : showWithoutPermission);
    }

    /**
     * Bit 4 of the mask means no dismiss listener was given, so null is passed.
     */
    public static void showDialog$default(HomeStepFragment fragment, Task task, ReportReturn result, DismissListener dismissListener, int mask, Object marker) {
        fragment.showDialog(task, result, (mask & 4) != 0 ? null : dismissListener);
    }

    /**
     * With sync enabled it shows the local exchange dialog; otherwise it launches the mini program
     * when the package com.tencent.mm is installed, or shows a short toast.
     */
    public final void uploadSteps(int requestType, int requestExtra) {
        if (this.isStepSyncEnabled) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                long uploadTime = PackageContextInfo.getInstance().getLong("key_upload_step_time", 0L);
                BasePreferences preferences = PackageContextInfo.getInstance();
                int uploadedCount = preferences.getInt("key_upload_steps", 0);
                long todayStartTime = TimeUtil.INSTANCE.getTodayStartTime();
                // A stored count from an earlier day is discarded, then capped at
                // maxStepsPerUpload.
                if (uploadTime != todayStartTime) {
                    uploadedCount = 0;
                }
                int maxSteps = this.maxStepsPerUpload;
                if (uploadedCount > maxSteps) {
                    uploadedCount = maxSteps;
                }
                // Exchangeable steps are the capped local steps minus those already uploaded:
                // local 12000 and uploaded 3000 give 10000 - 3000 = 7000; local 4000 and uploaded
                // 1000 give 3000.
                int exchangeable = this.localSteps > this.maxStepsPerUpload
                        ? this.maxStepsPerUpload - uploadedCount
                        : this.localSteps - uploadedCount;
                // Once the server count reaches the cap nothing more can be exchanged, whatever
                // the local count.
                int exchangeSteps = this.todaySteps >= this.maxStepsPerUpload ? 0 : exchangeable;
                Task task = new Task();
                task.setCode("uploadStep");
                // The dialog shows its extra hint only when a task config exists for uploadStep.
                boolean hasDouble = SignInManager.INSTANCE.findTaskConfig(this.getActivity(), task) != null;
                UploadStepHintDialog dialog = new UploadStepHintDialog(activity, exchangeSteps, uploadedCount);
                dialog.setListener(new HomeStepClickListener(todayStartTime, this));
                dialog.setHintVisible(hasDouble);
                dialog.show();
            }
        } else if (MachineUtil.isInstalled(this.getActivity(), "com.tencent.mm")) {
            WxMiniProgramLauncher.getInstance().launchMiniProgram(requestType, requestExtra);
        } else {
            ToastUtil.showShort(this.getActivity(), "请安装微信获取步数");
        }
    }

    /**
     * Mask bit 1 and bit 2 replace the missing arguments with -1 each.
     */
    public static void uploadSteps$default(HomeStepFragment fragment, int requestType, int requestExtra, int mask, Object marker) {
        fragment.uploadSteps((mask & 1) != 0 ? -1 : requestType, (mask & 2) != 0 ? -1 : requestExtra);
    }

    /**
     * Plays the collect animation from the given view inside the main container; the listener
     * learns when it ends.
     */
    public final void animateCoinHeader(View from, Animator.AnimatorListener listener) {
        MainHeaderView headerView = (MainHeaderView) this._$_findCachedViewById(R.id.mainHeaderView);
        if (headerView != null) {
            headerView.playCollectAnimation((ConstraintLayout) this._$_findCachedViewById(R.id.main_container), from, listener);
        }

    }

    /**
     * Shows the ad only when the reward helper was created; the task goes along with the ad and
     * the flow callback gets this fragment.
     */
    public final void showRewardAd(String adId, Task task, ReportReturn result) {
        AdFlowHelper helper = this.rewardDialogHelper;
        if (helper != null) {
            helper.showAd(adId, task, new AdTaskFlowCallback(this));
        }
    }

    @Override
    public void onGameValueLoaded(String code, GameValueResult mGameValueResult) {
        this.applyGameValue(mGameValueResult);
        Task taskData = new Task();
        taskData.setCode("openBox");
        ReportReturn result = new ReportReturn();
        GameValueResult.GameValueData data = mGameValueResult.getData();
        if (data == null) {
            throw new NullPointerException();
        }
        List<AwardData> awards = data.getAwards();
        if (awards == null) {
            throw new NullPointerException();
        }
        Float awardValue = awards.get(0).getAmount();
        if (awardValue == null) {
            throw new NullPointerException();
        }
        // The float award is truncated, so 12.7 becomes 12.
        result.awardAmount = (int) awardValue.floatValue();
        int currentCoin = GoldBalance.INSTANCE.getCurrentCoin();
        int awardAmount = result.awardAmount;
        result.currentAmount = currentCoin + awardAmount;
        // The local total grows right away so the label shows the new amount before the next
        // balance response.
        this.coinTotal += awardAmount;
        TextView coinView = (AppCompatTextView) this._$_findCachedViewById(R.id.coin_view);
        coinView.setText(GoldUtil.INSTANCE.getMoneyByGold(this.coinTotal) + "元");
        AdInfo adInfo = new AdInfo();
        adInfo.k = AdPositionIds.INSTANCE.getPositionId(AdSlot2.YUANSHENG);
        adInfo.j = AdPositionIds.INSTANCE.getPositionId(AdSlot2.FANBEIJILISHIPIN);
        adInfo.h = "";
        TaskRewardManager rewardManager = TaskRewardManager.INSTANCE;
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        rewardManager.showRewardDialog(activity, taskData, adInfo, result, new OpenBoxDialogCallback());
    }

    @Override
    public void onLoadFailed(String code) {
        ResultCallback presenter = this.gameValuePresenter;
        if (presenter != null) {
            presenter.onCancel(code);
        }

    }

    @Override
    public void onInviteFailed(String mErrorCode) {
    }

    @Override
    public void onUploadStep(UploadStepData mUploadStepData) {
        UploadStepData.ResultData data = mUploadStepData.getData();
        Integer rewardCoin = data != null ? data.getAddCoin() : null;
        long todayStartTime = TimeUtil.INSTANCE.getTodayStartTime();
        PackageContextInfo.getInstance().putLong("key_upload_step_time", todayStartTime);
        int uploadSteps = this.localSteps;
        int maxSteps = this.maxStepsPerUpload;
        // Capped at maxStepsPerUpload: local 12000 is saved as 10000 uploaded steps, while
        // "key_local_steps" keeps the full 12000.
        if (uploadSteps > maxSteps) {
            uploadSteps = maxSteps;
        }

        PackageContextInfo.getInstance().putInt("key_upload_steps", uploadSteps);
        PackageContextInfo.getInstance().putInt("key_local_steps", this.localSteps);
        // After this, local minus uploaded is 0, so onStepGot shows just today's server count.
        this.uploadedSteps = this.localSteps;
        TaskStore.instance.setTaskDone("uploadStep", true);
        StatUtil.get().record("main_stepsync_click", new StatObject[]{new StatObject("event_info", "local")});
        // No reward dialog is shown when the response had no coin amount.
        if (rewardCoin != null) {
            showUploadStepDialog(rewardCoin.intValue());
        }

        StepContract.Presenter stepPresenter = this.stepPresenter;
        if (stepPresenter != null) {
            stepPresenter.getStep();
        }

        BalanceContract.Presenter balancePresenter = this.balancePresenter;
        if (balancePresenter != null) {
            balancePresenter.getBalances();
        }

    }

    @Override
    public void onStepResult(ProgressListener2 mPresenter) {
        this.uploadStepPresenter = mPresenter;
    }

    @Override
    public void onInviteRecords(ResultCallback5 mPresenter) {
        this.inviteCodePresenter = mPresenter;
    }

    @Override
    public void onInviteBindFailed(String mErrorCode) {
    }

    @Override
    public void onInviteCodeResult(InviteCodeResult mInviteCodeResult) {
    }

    @Override
    public void onClosed(String message) {
    }

    @Override
    public void onClicked(String message) {
    }

    @Override
    public void onRewardFailed(String message) {
    }

    @Override
    public void onAttach(ResultCallback mPresenter) {
        this.gameValuePresenter = mPresenter;
    }

    /**
     * A null view builds nothing; otherwise both animators target the given view.
     */
    public final void startAnimations(View view) {
        if (view != null) {
            // The shake dips the scale from 1.0 to 0.96 twice over 1400 ms; the update listener
            // applies each value to the view and the end listener gets the fragment.
            this.shakeAnimator = ValueAnimator.ofFloat(1.0F, 0.96F, 1.0F, 0.96F, 1.0F);
            ValueAnimator animator = this.shakeAnimator;
            if (animator != null) {
                animator.setDuration(1400L);
            }

            animator = this.shakeAnimator;
            if (animator != null) {
                animator.setInterpolator(new LinearInterpolator());
            }

            animator = this.shakeAnimator;
            if (animator != null) {
                animator.addUpdateListener(new ViewScaleListener(view));
            }

            animator = this.shakeAnimator;
            if (animator != null) {
                animator.addListener(new ShakeAnimatorListener(this));
            }

            // Both values are 1.0, so the idle animator changes nothing while it runs and only
            // takes up 5000 ms; its listener gets the fragment.
            this.idleAnimator = ValueAnimator.ofFloat(1.0F, 1.0F);
            animator = this.idleAnimator;
            if (animator != null) {
                animator.setDuration(5000L);
            }

            animator = this.idleAnimator;
            if (animator != null) {
                animator.setInterpolator(new LinearInterpolator());
            }

            animator = this.idleAnimator;
            if (animator != null) {
                animator.addUpdateListener(new ViewScaleAnimator(view));
            }

            animator = this.idleAnimator;
            if (animator != null) {
                animator.addListener(new IdleAnimatorListener(this));
            }

        }
    }

    /**
     * Called from onDestroyView so views of the old hierarchy are not returned later.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns a cached view or looks it up under getView; null when there is no root view yet or
     * any more.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A lookup that finds nothing stores null, and the next call tries the lookup again.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Context context = this.getContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this.broadcastReceiver);
        }
        if (this.stepView != null) {
            this.stepView.release();
            this.stepView = null;
        }
        _$_clearFindViewByIdCache();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime so the cast performs no check and the original throwable
        // propagates unchanged; callers write "throw sneakyThrow(e)" only so the compiler sees an
        // exit.
        throw (T) thrown;
    }
}
