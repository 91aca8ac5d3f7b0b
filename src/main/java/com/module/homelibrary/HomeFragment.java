/*
 * Drives the home screen of a step-and-coin reward app: it builds the header, step card and
 * shortcut icons, then fills them from three presenters whose callbacks (taskView, stepView,
 * balanceView) store the presenters in fields through setPresenter. initView wires the views, and
 * initData creates the presenters, registers the broadcast receiver and the box-timer listener,
 * and restores today's local step baseline. Each time the page becomes visible, onVisible
 * refreshes the ad strategy and the login when they are more than ten minutes old, then checks
 * whether the promoted app has been installed. Task lists arrive in onTasksGot, which stores
 * special tasks in fields and keeps the rest in taskList. Task reports arrive in onTaskReported,
 * which picks a reward dialog, an ad or a balance refresh by task code. Step counts move between
 * totalSteps, localSteps, syncedSteps and displayedSteps, and syncSteps and onUploadStepGot
 * persist the day's upload under PackageContextInfo keys.
 */
package com.module.homelibrary;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.lanvelia.global.util.ToastUtil;
import com.lanvelia.out.OnStepEventListener;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.step.StepContract;
import com.lanvelia.step.StepPresenter;
import com.lanvelia.task.TaskContract;
import com.lanvelia.task.TaskPresenter;
import com.lanvelia.utils.TimeUtil;
import com.lanvelia.view.ImagePressView;
import com.lanvelia.view.MainStepView;
import com.module.library.base.BaseFragment;
import com.renrazo.ad.stragegy.AdInfo;
import com.renrazo.ad.stragegy.AdParams;

import app.core.HomeStarClickListener;
import app.core.BroadcastActions;
import app.core.AdFlowHelper;
import app.core.PrivacyPolicyDialog;
import app.core.HomeFragmentCallback;
import app.core.HomeFragmentClickListener;
import app.core.DismissListener;
import app.core.StoragePaths;
import app.core.NetworkRetryClickListener;
import app.core.PrivacyDismissListener;
import app.core.PrivacyDialogCallback;
import app.core.PrivacyDismissListener2;
import app.core.GoldClickListener;
import app.core.PackageContextInfo;
import app.core.StepSyncClickListener;
import app.core.HomeStepListener;
import app.core.CheckClickListener;
import app.core.TaskDismissListener3;
import app.core.LoginHelper;
import app.core.RandomCoinCallback;
import app.core.ApkDownloadListener;
import app.core.ProgressListener2;
import app.core.HeaderRefreshRunnable2;
import app.core.UploadCallback;
import app.core.EmptyCallback;
import app.core.TaskStore;
import app.core.RewardStepReporter;
import app.core.HeaderProgressListener;
import app.core.LocalBroadcastReceiver;
import app.core.ApkInstaller;
import app.core.LoginCallback;
import app.core.HomeCheckDoubleListener;
import app.core.SignInManager;
import app.core.DialogRewardCallback;
import org.greenrobot.eventbus.Subscribe;
import app.core.StrategyHelper;
import app.core.DialogResultCallback2;
import app.core.DialogStatListener;
import app.core.AssetBalance;
import app.core.UploadStepHintDialog;
import app.core.RouteNavigator;
import app.core.TaskStatusHolder;
import app.core.NewUserGiftDialog;
import app.core.TaskTimerManager;
import app.core.AppInfoUtil;
import app.core.LogFacade;
import app.core.CoinHintHelper;
import app.core.TaskRewardManager;
import app.core.RoundedGradientDrawable;
import app.core.StepUploadEvent;
import app.core.StepRewardDialogCallback;
import app.core.EventDialogListener;
import app.core.GlideHelper;
import app.core.HomeClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.core.ApkDownloader2;
import app.core.WxStepRequester;

import app.core.Bja;
import app.core.yja;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import com.walk.moneycome.bodyhealth.R;

/**
 * The ARouter Route annotation registers this fragment under the given path so it can be created
 * by path lookup.
 */
@Route(path = "/home/home/HomeFragment")
public final class HomeFragment extends BaseFragment implements View.OnClickListener, UploadCallback {

    public View wxStepView;
    public TextView stepCountView;
    /**
     * Rebuilt on every onTasksGot: cleared first, then given the ordinary tasks, then the
     * strategy's ad tasks, which are deduplicated by adId in addHudongTask.
     */
    public final List<Task> taskList = new ArrayList<>();
    /**
     * In this class these three presenter fields are assigned only by the setPresenter callbacks
     * of the view objects below, so they stay null until a presenter calls back and every use
     * null-checks them.
     */
    public StepContract.Presenter stepPresenter;
    public TaskContract.Presenter taskPresenter;
    public BalanceContract.Presenter balancePresenter;
    /**
     * Lets checkNewDayVisit do its work once per fragment instance; the check clears it after the
     * first run.
     */
    public boolean firstVisit = true;
    /**
     * True when the previously stored home-page visit time is not today; computed in
     * checkNewDayVisit.
     */
    public boolean newDayVisit = true;
    public ProgressListener2 homePresenter;
    /**
     * Chooses the step source: when true, syncSteps opens the upload dialog and onStepGot adds
     * locally walked steps to the server count; when false, syncSteps goes through WeChat.
     */
    public boolean stepSyncEnabled;
    public AdFlowHelper adDisplayHelper;
    /**
     * Keeps the new-user red packet from being evaluated more than once per instance once
     * showNewUserRedPacket has decided to show it or to skip it.
     */
    public boolean registerShown;
    /**
     * Holds the report data of a miniProgram task that finished while the page was not resumed,
     * instead of showing its dialog.
     */
    public ReportReturn lastReport;
    /**
     * Local step total used for uploads; values above maxSyncSteps are capped when computing how
     * many steps can still be synced today.
     */
    public int totalSteps;
    /**
     * Daily upload cap; both the remaining sync amount and the stored key_upload_steps value are
     * limited to it.
     */
    public final int maxSyncSteps = 10000;
    /**
     * Value of totalSteps at the last successful upload today; initData resets it to 0 when the
     * stored upload date is not today's start time.
     */
    public int localSteps;
    /**
     * True between onVisible and onInvisible; onTaskReported reads it to decide whether a
     * miniProgram dialog can be shown now.
     */
    public boolean resumed;
    /**
     * Today's steps as reported by the step presenter in onStepGot.
     */
    public int syncedSteps;
    /**
     * Number shown in stepCountView, derived in onStepGot from the three counters above.
     */
    public int displayedSteps;
    /**
     * Tasks with special codes are kept in these fields instead of taskList; onTasksGot assigns
     * them by code.
     */
    public Task registerTask;
    public Task daySignTask;
    public Task coinTask;
    public Task matchTask;
    public Task downloadTask;
    /**
     * The four download strings stay empty until a dlApp task with a non-empty uaStatus array is
     * parsed; the empty file name disables the download click path.
     */
    public String downloadUrl = "";
    public String downloadPkg = "";
    public String downloadFileName = "";
    public String downloadImageUrl = "";
    public Task voucherTask;
    /**
     * Set to true when a download starts, so further taps on the download icon do not start a
     * second one.
     */
    public boolean downloading;
    public boolean adLoaded;
    public boolean adReady;
    /**
     * Receives today's step count from onStepGot when set.
     */
    public OnStepEventListener stepEventListener;
    /**
     * Created together with the fragment and registered with TaskTimerManager in
     * addBoxTimerListener.
     */
    public final HeaderProgressListener apkStatusListener = new HeaderProgressListener(this);
    public Task openBoxTask;
    /**
     * Created lazily on the first showPrivacyDialog call and reused after that, so its callbacks
     * are attached only once.
     */
    public PrivacyPolicyDialog privacyDialog;
    /**
     * Cache from view id to View used by _$_findCachedViewById; cleared in onDestroyView so views
     * from a destroyed hierarchy are never returned.
     */
    public HashMap _$_findViewCache;
    /************************ 以下是重写父类的方法，产品定义 *******************************************/

    @Override
    public void initView() {
        // Paired with LogFacade.detach(this) in onRelease.
        LogFacade.logDebug(this);

        ((AppCompatTextView) _$_findCachedViewById(R.id.coin_view)).setOnClickListener(GoldClickListener.INSTANCE);
        // The header receives the coin text view so it can work with the same view the balance
        // callback updates.
        MainHeaderView mainHeaderView = (MainHeaderView) _$_findCachedViewById(R.id.mainHeaderView);
        if (mainHeaderView != null) {
            mainHeaderView.setCoinView((AppCompatTextView) _$_findCachedViewById(R.id.coin_view));
        }

        // Picks the overlay at start: with a network, the loading layer stays up until onTasksGot
        // hides it; without one, the retry layout is shown instead.
        if (NetUtil.isAvailable()) {
            ((FrameLayout) _$_findCachedViewById(R.id.net_work_layout)).setVisibility(View.GONE);
            ((FrameLayout) _$_findCachedViewById(R.id.loading_view)).setVisibility(View.VISIBLE);
        } else {
            ((FrameLayout) _$_findCachedViewById(R.id.net_work_layout)).setVisibility(View.VISIBLE);
            ((FrameLayout) _$_findCachedViewById(R.id.loading_view)).setVisibility(View.GONE);
        }
        //步数view
        Typeface typeface = Typeface.createFromAsset(getActivity() == null ? null : getActivity().getAssets(), "fonts/DIN1451.ttf");
        // Inflated with no parent; attachStepView then places it in the header as its center view.
        View wxView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_wx_step, null, false);
        stepCountView = (TextView) wxView.findViewById(R.id.step_count_view);
        if (stepCountView != null) {
            stepCountView.setTypeface(typeface);
        }
        TextView hintView = (TextView) wxView.findViewById(R.id.stepHint);
        hintView.setTypeface(typeface);
        // The exchange button in the step view starts the step sync flow.
        wxView.findViewById(R.id.exchange_view).setOnClickListener(new StepSyncClickListener(this));
        attachStepView(wxView);

        ((ImagePressView) _$_findCachedViewById(R.id.matchIv)).setOnClickListener(this);
        ((LottieAnimationView) _$_findCachedViewById(R.id.lotteryAnimationView)).setOnClickListener(this);

        ((MainStepView) _$_findCachedViewById(R.id.cardStepV)).setOnStepListener(new HomeStepListener(this));
        // Both cards get the same rounded background: an 8dp radius converted to pixels and an 8dp
        // value for the next argument, then zeros for the rest.
        RoundedGradientDrawable.applyTo((MainStepView) _$_findCachedViewById(R.id.cardStepV), AppInfoUtil.dipToPx(getActivity(), 8.0F), Color.parseColor("#33404040"),
                AppInfoUtil.dipToPx(getActivity(), 8.0F), 0, 0);
        RoundedGradientDrawable.applyTo(_$_findCachedViewById(R.id.view_check), AppInfoUtil.dipToPx(getActivity(), 8.0F), Color.parseColor("#33404040"), AppInfoUtil.dipToPx(getActivity(), 8.0F), 0, 0);
        // The span covers characters 4 to 6 of the text (end index 7 is exclusive) and colors them
        // orange.
        SpannableStringBuilder span = new SpannableStringBuilder("早晚打卡领奖励!");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6314")), 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) _$_findCachedViewById(R.id.tv_check_home)).setText(span);
        ((AppCompatTextView) _$_findCachedViewById(R.id.gotoTabTaskTv)).setOnClickListener(this);
        ((LinearLayout) _$_findCachedViewById(R.id.ll_check)).setOnClickListener(CheckClickListener.INSTANCE);
        // 隐私政策弹窗
        showPrivacyDialog();
        OperationStatUtil.get().record("main_page_show", "30001");
        ((ImagePressView) _$_findCachedViewById(R.id.downloadApkIv)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; every branch records a statistics event, and only some of them
        // act further.
        int id = v.getId();
        if (id == R.id.matchIv) {
            OperationStatUtil.get().record("main_hotevent_click", "30004", new StatObject("event_info", "挑战赛"));
            // The match screen opens only after a "dbs" task has arrived in onTasksGot; before
            // that the click is only counted.
            if (matchTask != null) {
                RouteNavigator.navigate("/match/match/JoinMatchActivity");
            }
        } else if (id == R.id.gotoTabTaskTv) {
            OperationStatUtil.get().record("main_moreevent_click", "30005");
        } else if (id == R.id.lotteryAnimationView) {
            RouteNavigator.navigate("/lotteryticket/lotteryticket/LotteryTicketActivity");
            OperationStatUtil.get().record("main_ticket_click", "30023");
        } else if (id == R.id.downloadApkIv) {
            OperationStatUtil.get().record("guide_app_click", "30028");
            // Does nothing when no dlApp task has supplied a file name or while a download is
            // running.
            if (!TextUtils.isEmpty(downloadFileName) && !downloading) {
                String dir = StoragePaths.getDownloadDir();
                File file = new File(dir + File.separatorChar + downloadFileName);
                // Installs only when the file exists and the persisted key_download_app.<pkg> flag
                // is true; a file without the flag goes down the download path again.
                boolean downloaded = PackageContextInfo.getInstance().getBoolean("key_download_app." + downloadPkg, false);
                if (file.exists() && downloaded) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        // getActivity() is null when the fragment is detached, and then
                        // Intrinsics.throwNpe throws instead of installing.
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    ApkInstaller.install(activity, dir, downloadFileName);
                } else {
                    ((ProgressBar) _$_findCachedViewById(R.id.dlProgressbar)).setVisibility(View.VISIBLE);
                    // Set before the download starts so a fast second tap is rejected by the guard
                    // above.
                    downloading = true;
                    new ApkDownloader2(new ApkDownloadListener(this, dir)).download(downloadUrl, file);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // The AdFlowHelper is created only when attached; showSyncAd checks it for null and does
        // nothing if it was never created.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            StrategyHelper.Companion.get();
            adDisplayHelper = new AdFlowHelper(activity);
        }
        MainHeaderView mainHeaderView = (MainHeaderView) _$_findCachedViewById(R.id.mainHeaderView);
        if (mainHeaderView != null) {
            mainHeaderView.setOnBoxClickListener(new HomeFragmentClickListener(this));
        }

        // The presenters created here are not stored directly; the fields are filled when each
        // presenter calls setPresenter on the view object it was given.
        TaskContract.View taskCallback = this.taskView;
        new TaskPresenter(taskCallback);

        StepContract.View stepCallback = this.stepView;
        new StepPresenter(stepCallback);

        BalanceContract.View balanceCallback = this.balanceView;
        new BalancePresenter(balanceCallback);

        // The instance is not kept; this fragment is passed in as its UploadCallback.
        new RewardStepReporter(this);

        // The strategy request result goes to HomeFragmentCallback, which holds this fragment and
        // the current activity.
        initAdStrategy();
        initBroadcast();
        ((TextView) _$_findCachedViewById(R.id.refresh)).setOnClickListener(new NetworkRetryClickListener(this));

        // Registers the header progress listener with the shared TaskTimerManager, which also
        // drives the box countdown started in onTasksGot.
        addBoxTimerListener();

        // Restores localSteps only when the last upload happened today. For example, a stored
        // upload time from yesterday differs from today's start time, so localSteps becomes 0 even
        // though key_local_steps holds a value.
        long date = PackageContextInfo.getInstance().getLong("key_upload_step_time", 0L);
        long todayStartTime = TimeUtil.INSTANCE.getTodayStartTime();
        localSteps = PackageContextInfo.getInstance().getInt("key_local_steps", 0);
        if (date != todayStartTime) {
            localSteps = 0;
        }

    }

    /**
     * @desc 子类回到前端来执行的代码，适合页面跳转回来的刷新页面操作
     */
    @Override
    public void onVisible() {
        super.onVisible();
        // Set before the checks below so report callbacks arriving during them can already show
        // dialogs.
        resumed = true;
        // 判断是否是新的一天
        checkNewDayVisit();

        // The header refresh is posted to run on the header's message queue rather than inline.
        MainHeaderView mainHeaderView = (MainHeaderView) _$_findCachedViewById(R.id.mainHeaderView);
        if (mainHeaderView != null) {
            mainHeaderView.post(new HeaderRefreshRunnable2(this));
        }
        getActivity();

        // 检测策略，大于十分钟更新一次
        long delta = System.currentTimeMillis() - PackageContextInfo.getInstance().getLong("key_stratety_succeed_time", 0L);
        if (delta > 10 * 60 * 1000) {
            StrategyHelper.Companion.get().requestStrategy(new EmptyCallback());
        }

        // 检测登录
        long loginDelta = System.currentTimeMillis() - PackageContextInfo.getInstance().getLong("key_login_succeed_time", 0L);
        // A stale login triggers login() and then goes on to the download check. A recent login
        // instead requests the double sign-in and stops here while the privacy flag is still true.
        if (loginDelta > 10 * 60 * 1000) {
            boolean available = ActivityUtil.isAvailable(getActivity());
            if (available) {
                login();
            }
        } else {
            requestDoubleSign();
            if (PackageContextInfo.getInstance().getBoolean("key_privacy", true)) {
                return;
            }
            EliudLog.i(TAG, "回到主界面——检查签到任务状态");
        }

        // Reached with a null activity, this throws through Intrinsics.throwNpe.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        boolean installed = ApkInstaller.isInstalled(activity, downloadPkg);

        // 回到任务列表检查用户是否安装应用，安装应用
        if (downloadTask != null && !TextUtils.isEmpty(downloadPkg) && !installed) {
            ((ImagePressView) _$_findCachedViewById(R.id.downloadApkIv)).setVisibility(View.VISIBLE);
        } else {
            ((ImagePressView) _$_findCachedViewById(R.id.downloadApkIv)).setVisibility(View.GONE);
            if (downloadTask != null) {
                Task task = downloadTask;
                if (task == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Reports the dlApp task once the package is installed. The key_install_app.<pkg>
                // flag written in onTaskReported stops repeat reports after a successful one.
                if (task.getUaStatus() != null && !TextUtils.isEmpty(downloadPkg) && installed && !PackageContextInfo.getInstance().getBoolean("key_install_app." + downloadPkg, false)) {
                    OperationStatUtil.get().record("guide_app_installed", "30029");
                    TaskContract.Presenter presenter2 = taskPresenter;
                    if (presenter2 != null) {
                        // The mask 2 leaves the second reportTask parameter at its default and
                        // ignores the false passed here.
                        TaskContract.Presenter.DefaultImpls.reportTask$default(presenter2, downloadTask, false, 2, null);
                    }
                }
            }
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Cleared so miniProgram report results received while hidden are kept in lastReport
        // instead of shown.
        resumed = false;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        LogFacade.detach(this);
    }

    /*********************************** 产品逻辑方法定义区 *******************************************/

    public final void checkNewDayVisit() {
        // Runs only on the first visit of this instance. For example, a stored time from yesterday
        // makes newDayVisit true, and the current time is then stored for the next instance.
        if (firstVisit) {
            //用于判断是否为新的一天
            long time = PackageContextInfo.getInstance().getLong("key_last_time_in_home_page", 0L);
            newDayVisit = !DateUtil.INSTANCE.isToday(time);
            PackageContextInfo.getInstance().putLong("key_last_time_in_home_page", System.currentTimeMillis());
            firstVisit = false;
        }
    }

    public final void initAdStrategy() {
        FragmentActivity activity = getActivity();
        StrategyHelper get = StrategyHelper.Companion.get();
        // The callback gets the activity as it is now, which may be null if the fragment is
        // detached.
        HomeFragmentCallback callback = new HomeFragmentCallback(this, activity);
        get.requestStrategy(callback);
    }

    public final void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastActions.HOME_REFRESH_ACTION);
        filter.addAction(BroadcastActions.HOME_UPDATE_ACTION);
        filter.addAction(BroadcastActions.HOME_RELOAD_ACTION);
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Listens for the refresh, update and reload actions through the app-local broadcast
        // manager; a missing context throws before registering.
        LocalBroadcastManager.getInstance(context).registerReceiver(this.broadcastReceiver, filter);
    }

    public final void addBoxTimerListener() {
        TaskTimerManager.INSTANCE.addListener(apkStatusListener);
    }

    @Override
    public void showMessage(String str) {
        // Messages from the presenters are shown through CoinHintHelper instead of a plain toast.
        CoinHintHelper.show(str);
    }

    /**
     * Returns false once the user has accepted (key_privacy stored as false); otherwise it makes
     * sure the dialog is showing and returns true.
     */
    public final boolean showPrivacyDialog() {
        boolean privacy = PackageContextInfo.getInstance().getBoolean("key_privacy", true);
        FragmentActivity activity = getActivity();
        if (!privacy) {
            return false;
        }
        if (this.privacyDialog == null) {
            this.privacyDialog = new PrivacyPolicyDialog(activity);
            PrivacyPolicyDialog privacyPolicyDialog = this.privacyDialog;
            if (privacyPolicyDialog != null) {
                privacyPolicyDialog.setCallback(new PrivacyDismissListener());
            }
            PrivacyPolicyDialog privacyPolicyDialog2 = this.privacyDialog;
            if (privacyPolicyDialog2 != null) {
                privacyPolicyDialog2.setListener(new PrivacyDialogCallback(this));
            }
            Dialog dialog = this.privacyDialog;
            if (dialog != null) {
                dialog.setOnDismissListener(new PrivacyDismissListener2(this));
            }
        }
        // The dialog is shown and the "privacy_dialog_show" event is recorded only when it is not
        // already on screen, so repeated calls do not stack dialogs or double-count.
        Dialog dialog2 = this.privacyDialog;
        Boolean isShowing = dialog2 != null ? Boolean.valueOf(dialog2.isShowing()) : null;
        if (isShowing == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (!isShowing.booleanValue()) {
            Dialog dialog3 = this.privacyDialog;
            if (dialog3 != null) {
                dialog3.show();
            }
            StatUtil.get().record("privacy_dialog_show");
        }
        return true;
    }

    public final void tryShowNewUserRedPacket() {
        // registerShown makes further calls no-ops once showNewUserRedPacket has either shown the
        // packet or decided to skip it.
        if (!this.registerShown) {
            showNewUserRedPacket();
        }
    }

    public final void openBox() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            TaskTimerManager taskTimerManager = TaskTimerManager.INSTANCE;
            // The mask 2 leaves openBox's second parameter at its default; nothing happens while
            // detached.
            TaskTimerManager.openBox$default(taskTimerManager, activity, null, 2, null);
        }
    }

    public final void login() {
        LoginHelper loginHelper = new LoginHelper();
        FragmentActivity activity = getActivity();
        // LoginCallback holds this fragment and receives the result of the login attempt.
        loginHelper.login(activity, new LoginCallback(this));
    }

    public final void requestDoubleSign() {
        // HomeCheckDoubleListener receives the result of the double sign-in request.
        SignInManager.INSTANCE.requestDoubleSign(new HomeCheckDoubleListener(this));
    }


    /************************************** 相关回调类 *********************************************/

    public final TaskContract.View taskView = new TaskContract.View() {

        @Override
        public void onSignDaysGot(int days) {
        }

        @Override
        public void onTaskDetailGot(TaskDetailResult taskDetailResult) {
        }

        // Handles a task report result. On success it chooses the follow-up by task code: an ad
        // for ad tasks, a balance refresh, or a reward dialog. On failure it shows a toast only
        // for specific result codes.
        @Override
        public void onTaskReported(Task task, ReportResult result) {
            // Stops when the fragment is detached or its view is gone, because every branch below
            // touches views or the activity.
            if (isDetached() || (FrameLayout) _$_findCachedViewById(R.id.loading_view) == null) {
                return;
            }

            // The code checks are separate ifs, but each compares against a different string, so
            // at most one branch runs for a task.
            if (result.isResultOk()) {
                if (getContext() != null) {

                    if (result.isResultOk() && result.getData() != null) {
                        // Each ad task reads its own ad slot from the strategy ("threevvideo_ads"
                        // here). The ad follow-up runs only when that slot id is non-empty, and a
                        // missing report payload then throws.
                        if (Intrinsics.areEqual("seeThreeTimesAd", task.getCode())) {
                            StrategyHelper get = StrategyHelper.Companion.get();
                            AdParams adParams = (AdParams) get.getAdParams().get("threevvideo_ads");
                            String str = adParams != null ? adParams.getSlotId() : null;
                            if (!TextUtils.isEmpty(str)) {
                                String slot = "";
                                HomeFragment homeFragment = HomeFragment.this;
                                if (adParams != null) {
                                    slot = adParams.getSlotId();
                                }
                                if (slot == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ReportReturn data = result.getData();
                                if (data != null) {
                                    // showAfterAdTask first shows the reward dialog and passes the
                                    // slot to the DialogRewardCallback for the next step.
                                    homeFragment.showAfterAdTask(slot, task, data);
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        }
                        if (Intrinsics.areEqual("videoads", task.getCode())) {
                            StrategyHelper get = StrategyHelper.Companion.get();
                            AdParams adParams = (AdParams) get.getAdParams().get("crazy_ads");
                            String str = adParams == null ? null : adParams.getSlotId();
                            if (!TextUtils.isEmpty(str)) {
                                String slot = "";
                                HomeFragment homeFragment = HomeFragment.this;
                                if (adParams != null) {
                                    slot = adParams.getSlotId();
                                }
                                if (slot == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ReportReturn data = result.getData();
                                if (data != null) {
                                    homeFragment.showAfterAdTask(slot, task, data);
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        }
                        // Step exchange uses the "sync_ads" slot and goes straight to
                        // AdFlowHelper.showAd through showSyncAd, without a reward dialog first.
                        if (Intrinsics.areEqual("exStep", task.getCode())) {
                            StrategyHelper get = StrategyHelper.Companion.get();
                            AdParams adParams = (AdParams) get.getAdParams().get("sync_ads");
                            String str = adParams != null ? adParams.getSlotId() : null;
                            if (!TextUtils.isEmpty(str)) {
                                String slot = "";
                                HomeFragment homeFragment = HomeFragment.this;
                                if (adParams != null) {
                                    slot = adParams.getSlotId();
                                }
                                if (slot == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                ReportReturn data = result.getData();
                                if (data != null) {
                                    homeFragment.showSyncAd(slot, task, data);
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        }
                        // Reading and box rewards only refresh the coin balance; no dialog is
                        // shown here.
                        if (Intrinsics.areEqual("read", task.getCode())) {
                            BalanceContract.Presenter presenter = HomeFragment.this.balancePresenter;
                            if (presenter != null) {
                                presenter.getBalances();
                            }
                        }
                        if (Intrinsics.areEqual("openBox", task.getCode())) {
                            BalanceContract.Presenter presenter2 = HomeFragment.this.balancePresenter;
                            if (presenter2 != null) {
                                presenter2.getBalances();
                            }
                        }
                        // Doubled random-coin rewards are only logged with their award amount.
                        if (Intrinsics.areEqual("doubleRandomCoin", task.getCode())) {
                            String tag = HomeFragment.this.TAG;
                            StringBuilder builder = new StringBuilder();
                            builder.append("翻倍获得奖励  ");
                            ReportReturn data = result.getData();
                            builder.append(data != null ? Integer.valueOf(data.awardAmount) : null);
                            EliudLog.d(tag, builder.toString());
                        }
                        if (Intrinsics.areEqual("wxAppJump", task.getCode())) {
                            HomeFragment homeFragment = HomeFragment.this;
                            ReportReturn data = result.getData();
                            if (data == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            // The mask 4 passes a null dismiss listener, so the reward dialog has
                            // no extra dismiss handling.
                            showDialog$default(homeFragment, task, data, null, 4, null);
                        }
                        if (Intrinsics.areEqual("importVideo", task.getCode())) {
                            HomeFragment homeFragment = HomeFragment.this;
                            ReportReturn data2 = result.getData();
                            if (data2 != null) {
                                showDialog$default(homeFragment, task, data2, null, 4, null);
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                        if (Intrinsics.areEqual("miniProgram", task.getCode())) {
                            // The dialog appears only while the page is resumed; otherwise the
                            // payload is kept in lastReport and the dismiss callback is never
                            // created.
                            if (resumed) {
                                final HomeFragment homeFragment = HomeFragment.this;
                                ReportReturn data3 = result.getData();
                                if (data3 != null) {
                                    homeFragment.showDialog(task, data3, new TaskDismissListener3(this, result, task));
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                HomeFragment.this.lastReport = result.getData();
                            }
                        }
                        if (Intrinsics.areEqual("dlApp", task.getCode())) {
                            ((ImagePressView) _$_findCachedViewById(R.id.downloadApkIv)).setVisibility(View.GONE);
                            // Persisting key_install_app.<pkg> stops onVisible from reporting the
                            // same installed app again.
                            PackageContextInfo.getInstance().putBoolean("key_install_app." + downloadPkg, true);
                            HomeFragment homeFragment = HomeFragment.this;
                            ReportReturn data4 = result.getData();
                            if (data4 != null) {
                                showDialog$default(homeFragment, task, data4, null, 4, null);
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                        if (Intrinsics.areEqual("register", task.getCode())) {
                            BalanceContract.Presenter presenter3 = HomeFragment.this.balancePresenter;
                            if (presenter3 != null) {
                                presenter3.getBalances();
                            }
                            final HomeFragment homeFragment = HomeFragment.this;
                            ReportReturn data5 = result.getData();
                            if (data5 != null) {
                                showDialog$default(homeFragment, task, data5, null, 4, null);
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                    } else {
                        // Reached when the result is OK but carries no data; only a warning is
                        // logged.
                        EliudLog.w(HomeFragment.this.TAG, "report return ERROR " + task);
                    }
                }
            } else {
                String code = task.getCode();
                if (code != null) {
                    // Switches on the code's hash and then checks equals in each case, so only the
                    // exact code string matches. For each code, only the one listed result code
                    // produces a log line and a long toast.
                    switch (code.hashCode()) {
                        case 1151389269:
                            if (code.equals("videoads")) {
                                if (result.getCode() == 30200) {
                                    EliudLog.w(HomeFragment.this.TAG, "今天看视频过次数达到上限");
                                    ToastUtil.showLong(HomeFragment.this.getContext(), "今天看视频过次数达到上限");
                                }
                                return;
                            }
                            return;
                        case -1263221983:
                            if (code.equals("openBox")) {
                                if (result.getCode() == 30202) {
                                    EliudLog.w(HomeFragment.this.TAG, "下一次开宝箱时间还没到");
                                    ToastUtil.showLong(HomeFragment.this.getContext(), "下一次开宝箱时间还没到");
                                }
                                return;
                            }
                            return;
                        case -1290013153:
                            if (code.equals("exStep")) {
                                if (result.getCode() == 30202) {
                                    EliudLog.w(HomeFragment.this.TAG, "同步步数只能领一次");
                                    ToastUtil.showLong(HomeFragment.this.getActivity(), "同步步数只能领一次");
                                }
                                return;
                            }
                            return;
                        case -278362498:
                            if (code.equals("seeThreeTimesAd")) {
                                if (result.getCode() == 30202) {
                                    EliudLog.w(HomeFragment.this.TAG, "下一次看视频时间还没到");
                                    ToastUtil.showLong(HomeFragment.this.getContext(), "下一次看视频时间还没到");
                                    return;
                                }
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            }
        }

        @Override
        public void onTasksGot(List<? extends Task> taskss) {
            try {
                if (isDetached()) {
                    return;
                }
                if ((FrameLayout) _$_findCachedViewById(R.id.loading_view) == null) {
                    return;
                }
                StatUtil.get().record("renwu_chenggong");
                // The loading layer is always hidden here; the retry layout becomes visible only
                // when the network is unavailable at this moment.
                if (NetUtil.isAvailable()) {
                    FrameLayout loading_view2 = (FrameLayout) _$_findCachedViewById(R.id.loading_view);
                    if (loading_view2 != null) {
                        loading_view2.setVisibility(View.GONE);
                    }
                    FrameLayout net_work_layout2 = (FrameLayout) _$_findCachedViewById(R.id.net_work_layout);
                    if (net_work_layout2 != null) {
                        net_work_layout2.setVisibility(View.GONE);
                    }
                } else {
                    FrameLayout loading_view3 = (FrameLayout) _$_findCachedViewById(R.id.loading_view);
                    if (loading_view3 != null) {
                        loading_view3.setVisibility(View.GONE);
                    }
                    FrameLayout net_work_layout3 = (FrameLayout) _$_findCachedViewById(R.id.net_work_layout);
                    if (net_work_layout3 != null) {
                        net_work_layout3.setVisibility(View.VISIBLE);
                    }
                }
                if (getContext() != null) {
                    // Tasks whose code matches a case end with continue and never reach taskList;
                    // only unmatched codes and tasks with a null code are added at the bottom of
                    // the loop.
                    taskList.clear();
                    if (taskss != null) {
                        for (Task task : taskss) {
                            String code = task.getCode();
                            if (code != null) {
                                switch (code) {
                                    // doubleRandomCoin tasks are dropped completely: not stored
                                    // and not listed.
                                    case "doubleRandomCoin":
                                        continue;
                                    case "register":
                                        registerTask = task;
                                        continue;
                                    case "randomCoin": {
                                        coinTask = task;
                                        TaskRewardManager taskRewardManager = TaskRewardManager.INSTANCE;
                                        taskRewardManager.handleTask(task);
                                        // The full incoming list is handed to RandomCoinCallback
                                        // along with the random-task request.
                                        TaskRewardManager.INSTANCE.requestRandomTasks(new RandomCoinCallback(this, taskss));
                                        MainHeaderView mainHeaderView = (MainHeaderView) _$_findCachedViewById(R.id.mainHeaderView);
                                        if (mainHeaderView != null) {
                                            mainHeaderView.startSwayAnimation();
                                        }
                                        continue;
                                    }
                                    case "daySign":
                                        daySignTask = task;
                                        continue;
                                    case "openBox": {
                                        openBoxTask = task;
                                        // The box timer needs the task before startCountDown; the
                                        // box then becomes visible and the shared holder is marked
                                        // as received.
                                        TaskTimerManager.INSTANCE.setTask(task);
                                        TaskTimerManager.INSTANCE.startCountDown();
                                        MainHeaderView mainHeaderView = (MainHeaderView) _$_findCachedViewById(R.id.mainHeaderView);
                                        if (mainHeaderView != null) {
                                            mainHeaderView.setBoxVisible(true);
                                        }
                                        TaskStatusHolder.Companion.getLazyInstance().setReceived(true);
                                        continue;
                                    }
                                    case "dbs":
                                        matchTask = task;
                                        ((AppCompatImageView) _$_findCachedViewById(R.id.tipIcon1)).setVisibility(View.VISIBLE);
                                        ((TextView) _$_findCachedViewById(R.id.title_view1)).setVisibility(View.VISIBLE);
                                        ((ImagePressView) _$_findCachedViewById(R.id.matchIv)).setVisibility(View.VISIBLE);
                                        continue;
                                    case "dlApp": {
                                        downloadTask = task;
                                        String uaStatus2 = task.getUaStatus();
                                        if (uaStatus2 != null) {
                                            // uaStatus must be a JSON array whose first element
                                            // holds a dlAppInfo object with all three keys; a
                                            // missing key throws JSONException, which the outer
                                            // catch rethrows.
                                            JSONArray jsonArray = new JSONArray(uaStatus2);
                                            if (jsonArray.length() > 0) {
                                                JSONObject object2 = jsonArray.getJSONObject(0).getJSONObject("dlAppInfo");
                                                HomeFragment homeFragment = HomeFragment.this;
                                                homeFragment.downloadImageUrl = object2.getString("downloadImage");

                                                downloadPkg = object2.getString("downloadPkg");

                                                downloadUrl = object2.getString("downloadUrl");

                                                // The file name is the last element of the list
                                                // returned by Bja.a for the URL and the "/"
                                                // separator.
                                                List urlAttr = Bja.a(downloadUrl, new String[] {
                                                        "/" }, false, 0,
                                                        6, null);
                                                downloadFileName = (String) urlAttr.get(urlAttr.size() - 1);
                                                // ".apk" is appended only when yja.a returns false
                                                // for the name and that suffix.
                                                if (!yja.a(downloadFileName, ".apk", false, 2, null)) {
                                                    downloadFileName = downloadFileName + ".apk";
                                                }
                                                FragmentActivity activity2 = getActivity();
                                                if (activity2 == null) {
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                } else {
                                                    GlideHelper.with(activity2).load(downloadImageUrl)
                                                            .into((ImagePressView) _$_findCachedViewById(R.id.downloadApkIv));
                                                    OperationStatUtil.get().record("guide_app_task", "30026");
                                                    FragmentActivity activity3 = getActivity();
                                                    if (activity3 == null) {
                                                        Intrinsics.throwNpe();
                                                        throw null;
                                                    } else if (!ApkInstaller.isInstalled(activity3, downloadPkg)) {
                                                        OperationStatUtil.get().record("guide_app_show", "30027");
                                                    }
                                                }
                                            }
                                        }
                                        continue;
                                    }
                                    case "voucher":
                                        voucherTask = task;
                                        continue;
                                    default:
                                        break;
                                }
                            }
                            taskList.add(task);
                        }
                    }

                    // Ad tasks from the strategy are appended after the regular tasks, skipping
                    // any whose adId is already in taskList.
                    Iterable adTasks = StrategyHelper.Companion.get().getAdTasks();
                    if (adTasks != null) {
                        for (AdTask adTask : (Iterable<AdTask>) adTasks) {
                            addHudongTask(adTask);
                        }
                    }

                    StatUtil.get().record("main_tasklist_show");
                    // Runs after registerTask may have been set by this list, so the red packet
                    // can use it.
                    tryShowNewUserRedPacket();
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        public void setPresenter(TaskContract.Presenter presenter) {
            taskPresenter = presenter;
        }
    };

    /**
     * Ignores null and any ad whose adId equals that of an AdTask already in taskList, using
     * Kotlin equality, so two null ids also count as a match; the scan is linear over the list.
     */
    public final void addHudongTask(AdTask hudong) {
        if (hudong != null) {
            for (Task task : taskList) {
                if (task instanceof AdTask && Intrinsics.areEqual(((AdTask) task).getAdId(), hudong.getAdId())) {
                    return;
                }
            }
            taskList.add(hudong);
        }
    }

    public final StepContract.View stepView = new StepContract.View() {

        @Override
        public void onStepGot(Step stepp) {
            EliudLog.d(HomeFragment.this.TAG, "step=" + stepp);
            if (stepp != null) {
                int step = stepp.todaySteps;
                OnStepEventListener onStepEventListener = HomeFragment.this.stepEventListener;
                if (onStepEventListener != null) {
                    onStepEventListener.onStepGot(step);
                }
                HomeFragment.this.syncedSteps = step;
                HomeFragment.this.displayedSteps = stepSyncEnabled
                        ? totalSteps - localSteps + syncedSteps
                        : syncedSteps;
                TextView stepCountView = HomeFragment.this.stepCountView;
                if (stepCountView != null) {
                    stepCountView.setText(String.valueOf(HomeFragment.this.displayedSteps));
                }
            }
        }

        @Override
        public void onStepEx(ExStepResult exStepResult) {
            EliudLog.d(HomeFragment.this.TAG, "exstepResult=" + exStepResult);
            ExStep exStep = exStepResult.getData();
            int stepEx = (exStep != null ? exStep.coin : 0);
            if (stepEx > 0) {
                Task task = new Task();
                task.setAwardAmount(String.valueOf(stepEx));
                ReportReturn rr = new ReportReturn();
                rr.awardAmount = stepEx;
                showDialog$default(HomeFragment.this, task, rr, null, 4, null);
                StepContract.Presenter presenter = stepPresenter;
                if (presenter != null) {
                    presenter.getStep();
                }
            }
        }

        @Override
        public void setPresenter(StepContract.Presenter presenter) {
            stepPresenter = presenter;
        }
    };

    /**
     * Uses the "uploadStep" code so findAdInfo picks that task's ad setup, with an empty AdInfo
     * when none is configured; does nothing while detached.
     */
    public final void showStepRewardDialog(int awardAmount) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Task task = new Task();
            task.setCode("uploadStep");
            AdInfo info = SignInManager.INSTANCE.findAdInfo(activity, task);
            if (info == null) {
                info = new AdInfo();
            }
            ReportReturn rr = new ReportReturn();
            rr.awardAmount = awardAmount;
            TaskRewardManager taskRewardManager = TaskRewardManager.INSTANCE;
            taskRewardManager.showRewardDialog(activity, task, info, rr, new StepRewardDialogCallback());
            OperationStatUtil.get().record("task_coinget_dialog", "30018", new StatObject("event_info", "兑换步数"));
        }
    }

    public final BalanceContract.View balanceView = new BalanceContract.View() {

        // Writes the gold balance into the coin view and skips it when the view is already gone.
        @Override
        public void onBalancesGot(AssetBalance balance) {
            TextView coin_view2 = (AppCompatTextView) _$_findCachedViewById(R.id.coin_view);
            if (coin_view2 == null) {
                return;
            }
            coin_view2.setText(String.valueOf(balance.getGold()));
        }

        @Override
        public void onAmountTypesGot(List<? extends AmountType> amountTypes) {
        }

        @Override
        public void onWithdrawRequested(RequestWithdrawResult result) {
        }

        @Override
        public void setPresenter(BalanceContract.Presenter presenter) {
            balancePresenter = presenter;
        }
    };

    /**
     * Created with the fragment and registered for the three home actions in initBroadcast.
     */
    public final LocalBroadcastReceiver broadcastReceiver = new LocalBroadcastReceiver(this);

    /**
     * When sync is enabled, computes today's remaining upload allowance and shows the hint dialog.
     * Otherwise it asks WeChat for steps, or shows a toast when WeChat is not installed.
     */
    public final void syncSteps(int first, int second) {
        if (stepSyncEnabled) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                long date = PackageContextInfo.getInstance().getLong("key_upload_step_time", 0L);
                int preStep = PackageContextInfo.getInstance().getInt("key_upload_steps", 0);
                //上传过的步数记录

                long curDate = TimeUtil.INSTANCE.getTodayStartTime();
                // The previously uploaded count applies only to today and is capped at
                // maxSyncSteps.
                if (date != curDate) {
                    preStep = 0;
                }
                if (preStep > maxSyncSteps) {
                    preStep = maxSyncSteps;
                }

                // Remaining allowance. For example, totalSteps 12000 and preStep 4000 give 10000 −
                // 4000 = 6000; totalSteps 7000 and preStep 4000 give 3000. If the server count
                // already reaches the cap, it is forced to 0.
                int syncSteps = totalSteps > maxSyncSteps ? maxSyncSteps - preStep : totalSteps - preStep;
                if (syncedSteps >= maxSyncSteps) {
                    syncSteps = 0;
                }

                Task task = new Task();
                task.setCode("uploadStep");
                AdInfo info = SignInManager.INSTANCE.findAdInfo(getActivity(), task);
                // The dialog's ad hint is shown only when an ad is configured for the "uploadStep"
                // task.
                boolean haveAd = info != null;

                UploadStepHintDialog uploadStepHintDialog = new UploadStepHintDialog(activity, syncSteps, preStep);
                // The click listener gets today's start time along with this fragment.
                uploadStepHintDialog.setListener(new HomeClickListener(curDate, this));
                uploadStepHintDialog.setHintVisible(haveAd);
                uploadStepHintDialog.show();
            }
        } else if (MachineUtil.isInstalled(getActivity(), "com.tencent.mm")) {
            // Called with -1 for both values when triggered through onEvent.
            WxStepRequester.getInstance().request(first, second);
        } else {
            ToastUtil.showShort(getActivity(), "请安装微信获取步数");
        }
    }

    @Override
    public void setPresenter(ProgressListener2 mPresenter) {
        homePresenter = mPresenter;
    }

    /**
     * Handles a successful step upload. It stores today's date, the capped upload count and the
     * raw local total, so a later sync and onStepGot start from this baseline. For example,
     * totalSteps 12000 stores 10000 as uploaded and 12000 as local.
     */
    @Override
    public void onUploadStepGot(UploadStepData mUploadStepData) {
        //领取金币成功，直接自动领取
        UploadStepData.ResultData data = mUploadStepData.getData();
        Integer addCoin = data != null ? data.getAddCoin() : null;
        long curDate = TimeUtil.INSTANCE.getTodayStartTime();
        PackageContextInfo.getInstance().putLong("key_upload_step_time", curDate);
        int uploadSteps = this.totalSteps > this.maxSyncSteps ? this.maxSyncSteps : this.totalSteps;

        PackageContextInfo.getInstance().putInt("key_upload_steps", uploadSteps);
        PackageContextInfo.getInstance().putInt("key_local_steps", totalSteps);
        localSteps = totalSteps;
        TaskStore taskStore = TaskStore.instance;
        // Marks the uploadStep task as done in the shared TaskStore.
        taskStore.setTaskDone("uploadStep", true);

        StatUtil.get().record("main_stepsync_click", new StatObject[]{new StatObject("event_info", "local")});
        // A reward dialog appears only when the server returned a coin amount; the step and
        // balance refreshes below run either way.
        if (addCoin != null) {
            showStepRewardDialog(addCoin.intValue());
        }

        StepContract.Presenter presenter = this.stepPresenter;
        if (presenter != null) {
            presenter.getStep();
        }
        BalanceContract.Presenter balancePresenter = this.balancePresenter;
        if (balancePresenter != null) {
            balancePresenter.getBalances();
        }
    }

    /**
     * Keeps the step view and puts it in the header's center slot; it is not added when the header
     * is missing.
     */
    public final void attachStepView(View wxView) {
        wxStepView = wxView;
        MainHeaderView mainHeaderView = (MainHeaderView) _$_findCachedViewById(R.id.mainHeaderView);
        if (mainHeaderView != null) {
            mainHeaderView.setCenterView(wxStepView);
        }
    }

    /**
     * The collect animation runs over the main container and needs the header to be present.
     */
    public final void playCollectAnimation(View view, Animator.AnimatorListener listener) {
        MainHeaderView mainHeaderView = (MainHeaderView) _$_findCachedViewById(R.id.mainHeaderView);
        if (mainHeaderView != null) {
            mainHeaderView.playCollectAnimation((ConstraintLayout) _$_findCachedViewById(R.id.main_container), view, listener);
        }
    }

    /**
     * Shows the sync ad directly; does nothing when AdFlowHelper was not created because the
     * fragment was detached during initData.
     */
    public final void showSyncAd(String adSlot, Task task, ReportReturn rr) {
        AdFlowHelper adFlowHelper = adDisplayHelper;
        if (adFlowHelper != null) {
            adFlowHelper.showAd(adSlot, task, rr, new DialogStatListener(this));
        }
    }

    /************************************** 广告相关方法定义区 *********************************************/
    public final void showAfterAdTask(String adSlot, Task task, ReportReturn rr) {
        // The slot is carried by DialogRewardCallback, which runs when the reward dialog reports
        // its result.
        showDialog(task, rr, new DialogRewardCallback(this, adSlot));
    }

    /**
     * Uses an empty AdInfo when none is configured for the task; df may be null and is wrapped
     * with the task and report in DialogResultCallback2. A detached fragment throws instead of
     * showing the dialog.
     */
    public final void showDialog(Task task, ReportReturn rr, DismissListener df) {
        AdInfo info = SignInManager.INSTANCE.findAdInfo(getActivity(), task);
        if (info == null) {
            info = new AdInfo();
        }
        TaskRewardManager taskRewardManager = TaskRewardManager.INSTANCE;

        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogResultCallback2 c2 = new DialogResultCallback2(df, task, rr);
            taskRewardManager.showRewardDialog(activity, task, info, rr, c2);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Bit 4 of the mask forces a null dismiss listener; every caller here passes 4.
     */
    public static void showDialog$default(HomeFragment fragment, Task task, ReportReturn rr, DismissListener df, int mask, Object unused) {
        fragment.showDialog(task, rr, (mask & 4) != 0 ? null : df);
    }

    /**
     * Stars are built only when a randomCoin task exists and the header has none yet, so repeated
     * calls do not duplicate them.
     */
    public final void showStarViews(String coinMap) {
        if (coinTask != null && (MainHeaderView) _$_findCachedViewById(R.id.mainHeaderView) != null) {
            MainHeaderView mainHeaderView = (MainHeaderView) _$_findCachedViewById(R.id.mainHeaderView);
            if (mainHeaderView == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (!mainHeaderView.hasStarViews()) {
                mainHeaderView.clearStarViews();

                // A malformed coin map adds no stars, but the click listener is still set with the
                // raw string.
                JSONObject parseCoinMap = parseCoinMap(coinMap);
                if (parseCoinMap != null) {
                    mainHeaderView.showStarViews(parseCoinMap);
                }
                mainHeaderView.setOnStarViewClickListener(new HomeStarClickListener(this, coinMap));
            }
        }
    }

    /**
     * Returns null for malformed JSON after logging it, instead of throwing.
     */
    public final JSONObject parseCoinMap(String coinMap) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(coinMap);
        } catch (JSONException e) {
            EliudLog.e("MoneyTask", e);
        }
        return jsonObject;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Fills the cache lazily. Before the view exists or after it is gone, it returns null without
     * caching. An id that is not found is stored as null and looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps a recreated view from getting references into
        // the old hierarchy.
        _$_clearFindViewByIdCache();
    }

    /**
     * Runs on the main thread because syncSteps shows dialogs and toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(StepUploadEvent mStepUploadEvent) {
        syncSteps$default(this, 0, 0, 3, null);
    }

    /**
     * Bit 1 replaces the first argument with -1 and bit 2 the second; onEvent passes 3, so both
     * become -1.
     */
    public static void syncSteps$default(HomeFragment fragment, int first, int second, int mask, Object unused) {
        fragment.syncSteps((mask & 1) != 0 ? -1 : first, (mask & 2) != 0 ? -1 : second);
    }

    /**
     * Shows the packet only when privacy has been accepted, this instance has not handled it yet,
     * key_register is still true and a register task is known.
     */
    public final void showNewUserRedPacket() {
        try {
            boolean privacy = PackageContextInfo.getInstance().getBoolean("key_privacy", true);
            boolean newRegiste = PackageContextInfo.getInstance().getBoolean("key_register", true);

            if (!privacy && !this.registerShown && newRegiste) {
                // If registerTask is still null, registerShown stays false, so a later onTasksGot
                // can try again.
                if (newRegiste && registerTask != null) {
                    this.registerShown = true;

                    // The key is cleared before the dialog is shown, so even an interrupted
                    // display will not be offered again on later launches.
                    PackageContextInfo.getInstance().putBoolean("key_register", false);
                    ReportReturn rr = new ReportReturn();

                    Task configTask = this.registerTask;
                    String config = configTask != null ? configTask.getConfig() : null;
                    JSONObject object = new JSONObject(config);
                    // The first config amount is divided by 10000 and formatted with two decimals;
                    // for example, 5000 becomes 0.5 and is shown as "0.50". A missing config or
                    // key throws JSONException, which is rethrown below.
                    double amount = object.getJSONArray("configList").getJSONObject(0).getDouble("amount") / 10000.0F;
                    rr.awardCash = String.format("%.2f", amount);
                    FragmentActivity activity = this.getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    Task task = this.registerTask;
                    if (task == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    NewUserGiftDialog dialog = new NewUserGiftDialog(activity, task, rr);
                    dialog.setListener(new EventDialogListener(this));
                    dialog.show();
                    OperationStatUtil instance = OperationStatUtil.get();
                    instance.record("main_eventdialog_show", "30021", new StatObject("event_info", "新人红包"));
                }
            } else {
                // Also taken while the privacy dialog is still pending, which keeps this instance
                // from offering the packet later.
                this.registerShown = true;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (JSONException) from methods that cannot declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

}
