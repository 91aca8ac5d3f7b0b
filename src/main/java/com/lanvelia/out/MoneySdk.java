/*
 * Static entry point that a host app calls to set up the reward SDK and to reach its screens, data
 * and reports. init records the channel, hands the application and options to AdSdkManager2, then
 * runs AppInitializer. Most calls only delegate to singletons (AdSdkManager2, TaskRewardManager,
 * TaskTimerManager, TokenManager) or to a freshly built presenter. Sign-in, balance and report
 * results arrive through listeners, not return values. The notification switch and one lock-screen
 * switch are stored as booleans in PackageContextInfo under fixed keys.
 */
package com.lanvelia.out;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.main.MineFragment;
import com.lanvelia.main.MoneyFragment;
import com.lanvelia.main.MoneyIdiomFragment;
import com.lanvelia.main.TaskFragment;
import com.lanvelia.out.reward.RewardDialogHelper;
import com.lanvelia.service.NotificationService;
import com.lanvelia.splash.MoneySplashActivity;
import com.lanvelia.turntable.TurntableFragment;

import app.common.AdListener;
import app.core.AdSdkManager2;
import app.core.AppInitializer;
import app.core.BalanceCallbackAdapter;
import app.core.MoneyApplication;
import app.core.PackageContextInfo;
import app.core.SignInCallbackAdapter;
import app.core.TaskPresenter2;
import app.core.TaskRewardManager;
import app.core.TaskTimerManager;
import app.core.WithdrawPresenter;

public class MoneySdk {

    public static final String TAG = "MoneySdk";
    /**
     * Channel given to init, which getChannel falls back to when no cached channel is stored. It
     * is empty until init runs, and null if the options carried no channel.
     */
    public static String localChannel = "";

    /**
     * Callback for reportSleepEarn, passed unchanged to TaskRewardManager.reportReadTask.
     */
    public interface OnRePortListener {
        void onSuccess( int code );
        void onFail( int code,String msg );
    }

    /**
     * Only writes the preference, which isEnableNotification reads back with false when it was
     * never set; the notification service is started separately by notificationServiceStart.
     */
    public static void enableNotification(Boolean isGranted){
        PackageContextInfo.getInstance().putBoolean("key_constant_notification_switch", isGranted);
    }

    public static boolean isEnableNotification(){
        return PackageContextInfo.getInstance().getBoolean("key_constant_notification_switch", false);
    }

    /**
     * Java overload resolution picks this primitive version for an argument such as true, and the
     * Boolean version below only for a Boolean object. This one goes to AdSdkManager2 and stores
     * nothing that isEnableLockScreen reads.
     */
    public static void enableLockScreen(boolean enabled){
        AdSdkManager2.getInstance().setLockScreenEnabled(enabled);
    }

    /**
     * Stores under key_lock_screen, the only key isEnableLockScreen reads, which gives false when
     * it is unset.
     */
    public static void enableLockScreen(Boolean isLockScreenEnabled){
        PackageContextInfo.getInstance().putBoolean("key_lock_screen", isLockScreenEnabled);
    }

    public static Boolean isEnableLockScreen(){
        return PackageContextInfo.getInstance().getBoolean("key_lock_screen", false);
    }

    /**
     * Replaces the listener held by AdSdkManager2, and null is accepted; startSplashActivity calls
     * this before launching.
     */
    public static void setOnSplashFinishListener(@Nullable OnSplashFinishListener listener) {
        AdSdkManager2.getInstance().setSplashFinishListener(listener);
    }


    /**
     * 获取签到天数
     * @param mListener
     */
    public static void getSigninDays(@Nullable OnSignInListener mListener) {
        // Each call builds a new presenter and starts a new load. The adapter turns the
        // presenter's callbacks into OnSignInListener calls, so nothing is returned here.
        TaskPresenter2 presenter = new TaskPresenter2(new SignInCallbackAdapter(mListener));
        presenter.loadTasks();
    }

    /**
     * 获取余额
     * @param mListener
     */
    public static void getBalances(@Nullable OnBalanceListener mListener){
        // Same pattern as getSigninDays: a new presenter per call, with results delivered to the
        // listener through BalanceCallbackAdapter.
        WithdrawPresenter presenter = new WithdrawPresenter(new BalanceCallbackAdapter(mListener));
        presenter.loadBalances();
    }

    public static void destroy(){
        AdSdkManager2.getInstance().shutdown();
    }

    /**
     * 执行任务
     * @param activity
     * @param moneyTask
     * @param listener
     */
    public static void doTask(Activity activity, MoneyTask moneyTask, DoMoneyTaskListener listener) {
        // A new helper per call, bound to the given activity.
        new DoMoneyTaskHelper(activity).doTask(moneyTask,listener);
    }

    /**
     * 睡眠活动上报
     * @param activity
     * @param listener
     */
    public static void reportSleepEarn(Activity activity, OnRePortListener listener){
        // Goes through the read-task report path of TaskRewardManager, and the listener receives
        // its outcome.
        TaskRewardManager.INSTANCE.reportReadTask(activity,listener);
    }

    /**
     * 任务列表Fragment
     * @return
     */
    public static TaskFragment getTaskListFragment() {
        // Returns a new instance on every call, like the other fragment getters here.
        return new TaskFragment();
    }

    public static void reportRandomCoin(Activity activity) {
        // Passes no listener, so the caller receives no report outcome.
        TaskRewardManager.INSTANCE.reportRandomTask(activity,null);
    }

    public static void getRandomCoinCount() {
        // Returns nothing, so the count is not handed back to the caller here.
        TaskRewardManager.INSTANCE.getCoinMapCount();
    }

    public static void reportBox(Activity activity) {

    }

    public static long getBoxInterval() {
        // Milliseconds left on the TaskTimerManager countdown.
        return TaskTimerManager.INSTANCE.getRemainingMillis();
    }

    public static MineFragment getBalanceFragment() {
        return new MineFragment();
    }

    public static MoneyFragment getMoneyFragment() {
        return new MoneyFragment();
    }

    public static MoneyIdiomFragment getIdiomFragment() {
        return new MoneyIdiomFragment();
    }

    public static void startSplashActivity(Context context, @Nullable OnSplashFinishListener listener) {
        // The listener is set first, so AdSdkManager2 already holds it when the activity launches.
        setOnSplashFinishListener(listener);
        Intent intent = new Intent(context, MoneySplashActivity.class);
        intent.putExtra("type", 1);
        // Pass an Activity context: the intent carries no FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when starting an activity from other contexts.
        context.startActivity(intent);
    }

    public static  Task getReadTask(){
        // The presenter has no callback and is used only for the lookup by code; the result can be
        // null.
        return new TaskPresenter2(null).findTask(TaskConfig.TASK_CODE_READ);
    }

    /**
     * The reward dialog of a task (by code) that the caller has already paid: awardAmount gold,
     * rewardText on its button; the native ad of closeAdId (else nativeAdId) follows it once it
     * closes, doubleAdId doubles the award. listener hears the doubled report and the end of the flow.
     */
    public static void showRewardDialog(Activity activity, String code, int awardAmount, String rewardText,
            String nativeAdId, String closeAdId, String doubleAdId, int clickArea,
            RewardDialogHelper.OnRewardDialogListener listener, AdListener adListener,
            AdListener doubleAdListener, AdListener nativeAdListener) {
        // task can be null. The dialog is still shown, using the ReportReturn built here.
        Task task = new TaskPresenter2(null).findTask(code);
        ReportReturn rr = new ReportReturn();
        rr.awardAmount = awardAmount;
        rr.code = code;
        if (task != null) {
            // Without a matching task, activityId keeps its default.
            rr.activityId = task.getActivityId();
        }
        // The fifth argument is always null. Only a null closeAdId falls back to nativeAdId; any
        // other closeAdId is passed as it is.
        RewardDialogHelper.INSTANCE.showRewardDialog(activity, task, rr, rewardText, null, doubleAdId,
                closeAdId != null ? closeAdId : nativeAdId, clickArea, listener, adListener, doubleAdListener,
                nativeAdListener);
    }

    public static void toSignActivity(Context context) {
        Intent intent = new Intent(context, MoneySignActivity.class);
        context.startActivity(intent);
    }

    public static String getToken(){
        return TokenManager.INSTANCE.getToken();
    }

    public static String getUk(){
        return TokenManager.getUk();
    }

    /**
     * 余额页面
     * @param context
     */
    public void startBalanceActivity(Context context) {
        // Unlike the rest of the class, this is an instance method, so it needs a MoneySdk object.
        AdSdkManager2.getInstance().openBalanceActivity(context);
    }

    public static String getChannel(){
        // A non-empty cached key_af_channel wins. For example, with an empty cache and init given
        // channel X, the result is X; before init it is the empty string.
        String cacheChannel = PackageContextInfo.getInstance().getString("key_af_channel", "");
        if(!TextUtils.isEmpty(cacheChannel)){
            return cacheChannel;
        }
        return localChannel;
    }

    public static void init(Application application, SdkOptions options, TaskSdkListener listener) {
        // Set before AdSdkManager2.init. A null options throws NullPointerException here, before
        // anything else starts.
        localChannel = options.getChannel();
        AdSdkManager2.getInstance().init(application, options, listener);
        // AppInitializer gets MoneyApplication's instance only after the ad manager has received
        // the application and options.
        AppInitializer.init(MoneyApplication.getInstance());
    }

    public static void setSplashBottomView(View view){
        AdSdkManager2.getInstance().setSplashBottomView(view);
    }

    public static void setSplashBg(@DrawableRes int bgId){
        AdSdkManager2.getInstance().setBgDrawableBg(bgId);
    }

    public static TurntableFragment getTurntableFragment(){
        TurntableFragment turntableFragment = new TurntableFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_title_back", false);
        bundle.putBoolean("show_status_view", true);
        // Arguments are attached before the fragment is returned, because Android only accepts
        // setArguments before the fragment is added.
        turntableFragment.setArguments(bundle);

        return turntableFragment;
    }

    public static void notificationServiceStart(Context context){
        NotificationService.start(context);
    }

    public static void notificationServiceStop(Context context){
        NotificationService.stop(context);
    }
}
