/*
 * Keeps the coin-task state in static fields and drives the reward flows built on it. handleTask
 * records the random-coin and read tasks as they arrive. The report methods then send those tasks
 * through a TaskPresenter, and requestRandomTasks asks a RandomTaskPresenter for new random coins
 * and stores the returned coin map. The coin map is kept both in sCoinMapCache and in preferences,
 * and getCoinMap and getCoinMapCount read it back. The other methods build the reward, continue
 * and ad dialogs from a ReportReturn and an AdInfo, while the static overloads forward to INSTANCE
 * or write the static fields directly.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;

import com.lanvelia.data.GoldStatusData;
import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.out.MoneySdk;
import com.lanvelia.task.TaskContract;
import com.lanvelia.task.TaskPresenter;
import com.lanvelia.task.random.RandomTaskContract;
import com.lanvelia.task.random.RandomTaskPresenter;
import com.lanvelia.utils.AdNativeInterstitialDialogUtil;
import com.lanvelia.data.RandomResult;
import com.lanvelia.data.TaskDetailResult;
import com.renrazo.ad.stragegy.AdInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 金币任务管理
 */
public class AmountHolder {

  /**
   * Shared instance used by the static bridges and the random-task callback; because every field
   * below is static, any instance sees the same data.
   */
  public static final AmountHolder INSTANCE;

  /**
   * Set only by setCoinId; getCoinId throws while it is still null.
   */
  public static String mCoinId;

  /**
   * In-memory copy of the coin map JSON; while it is empty, getCoinMap falls back to preferences.
   */
  public static String sCoinMapCache = "";

  /**
   * Milliseconds of the last random request answered with code 30202.
   */
  public static long sLastRandomRequestTime;

  /**
   * Task with code "randomCoin". While it is null, getCoinMapCount returns 0 and both the random
   * report and the random request do nothing.
   */
  public static Task sRandomCoinTask;

  /**
   * Task with code "read"; reportReadTask does nothing while it is null.
   */
  public static Task sReadTask;

  static {
    INSTANCE = new AmountHolder();
  }

  /**
   * Reports the recorded random-coin task, with the activity and callback wrapped in a
   * ReportFinishListener; returns silently when no such task is recorded.
   */
  public final void reportRandomTask(Activity activity,
      TaskFinishListener callback) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");

    Task task = sRandomCoinTask;
    if (task != null) {
      AmountHolder.INSTANCE
          .reportTask(task, new ReportFinishListener(activity, callback));
    }
  }

  /**
   * Works like reportRandomTask but for the read task, with the SDK report listener wrapped in a
   * ReportCallback.
   */
  public final void reportReadTask(Activity activity,
      MoneySdk.OnRePortListener listener) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");

    Task task = sReadTask;
    if (task != null) {
      AmountHolder.INSTANCE
          .reportTask(task, new ReportCallback(activity, listener));
    }
  }

  public static final void showAdForReward(AmountHolder holder, Activity activity,
      AdInfo adInfo, Task task, ReportReturn rr, DismissListener dismissListener) {
    holder.showAdForReward(activity, adInfo, task, rr, dismissListener);
  }

  public static final void showAdForRewardWithCallback(AmountHolder holder, Activity activity,
      Task task, AdInfo adInfo, ReportReturn rr, DismissListener dismissListener,
      RewardDialogListener amountListener) {
    holder.showRewardDialogWithDismiss(activity, task, adInfo, rr, dismissListener, amountListener);
  }

  // 可选参数由 mask 标记：0x10 -> dismissListener, 0x20 -> amountListener
  public static void showRewardDialogWithDefaults(AmountHolder holder, Activity activity,
      Task task, AdInfo adInfo, ReportReturn rr, DismissListener dismissListener,
      RewardDialogListener amountListener, int mask, Object unused) {
    holder.showRewardDialogWithDismiss(activity, task, adInfo, rr,
        (mask & 0x10) != 0 ? null : dismissListener,
        (mask & 0x20) != 0 ? null : amountListener);
  }

  public static final void saveCoinMap(AmountHolder holder, String coinMap) {
    holder.saveCoinMap(coinMap);
  }

  /**
   * The holder argument is ignored because the field is static; setReadTask and
   * setLastRandomRequestTime behave the same way.
   */
  public static final void setRandomCoinTask(AmountHolder holder, Task task) {
    sRandomCoinTask = task;
  }

  /**
   * Records the random coin task, so random coins can be requested and reported.
   */
  public final void setRandomCoinTask(Task task) {
    sRandomCoinTask = task;
  }

  /**
   * Requests a batch of random coins for the recorded task; the callback hears how many there are.
   */
  public final void setRandomCoinCallback(CoinRequestListener callback) {
    // Any JSONException from requestRandomTasks is logged under MoneyTask instead of reaching the
    // caller, and in that case the callback may never be called.
    try {
      requestRandomTasks(callback);
    } catch (JSONException e) {
      EliudLog.e("MoneyTask", e);
    }
  }

  public static final void setReadTask(AmountHolder holder, Task task) {
    sReadTask = task;
  }

  // 可选参数由 mask 标记：4 -> client, 8 -> adClickListener
  public static void showGoldStatusWithDefaults(AmountHolder holder, Activity activity,
      GoldStatusData goldStatusData, ActionCallback client,
      AdActionListener adClickListener, int mask, Object unused) {
    holder.showGoldStatus(activity, goldStatusData,
        (mask & 4) != 0 ? null : client,
        (mask & 8) != 0 ? null : adClickListener);
  }

  /**
   * Records a task by its code: "randomCoin" goes to sRandomCoinTask, "read" goes to sReadTask,
   * and any other code is ignored. Throws JSONException when uaStatus or its coinMap is not valid
   * JSON.
   */
  public final void handleTask(Task task)
      throws JSONException {
    Intrinsics.checkParameterIsNotNull(task, "task");
    if (Intrinsics.areEqual((Object) task.getCode(), (Object) "randomCoin")) {
      // Must be assigned before getCoinMapCount runs, because that method returns 0 while no
      // random task is recorded.
      sRandomCoinTask = task;
      // A coin map from the server is taken only when no map is stored yet, so an existing cached
      // or saved map is kept. For example, a coinMap object with two keys is saved as its JSON
      // string, and the count becomes 2.
      if (getCoinMapCount() <= 0 && !TextUtils
          .isEmpty(task.getUaStatus())) {
        String coinMap = new JSONObject(
            task.getUaStatus()).optString("coinMap");
        // An empty object such as {} is not saved, which leaves the stored map empty so a later
        // task can still fill it.
        if (!TextUtils.isEmpty(coinMap) && new JSONObject(coinMap).length() > 0) {
          Intrinsics.checkExpressionValueIsNotNull(coinMap, "coinMap");
          saveCoinMap(coinMap);
        }
      }
    } else if (Intrinsics.areEqual((Object) task.getCode(), (Object) "read")) {
      sReadTask = task;
    }

  }

  /**
   * Reports task through a new TaskPresenter and passes the outcome to callback in onTaskReported;
   * the other view callbacks are ignored.
   */
  public final void reportTask(Task task,
      TaskFinishListener callback) {
    // Captures the presenter that TaskPresenter hands back through setPresenter. If the
    // constructor does not call setPresenter, element stays null and no report is sent.
    Ref.ObjectRef<Object> holder = new Ref.ObjectRef<>();

    new TaskPresenter(new TaskContract.View() {
      @Override
      public void onSignDaysGot(int days) {
      }

      @Override
      public void onTaskDetailGot(TaskDetailResult taskDetailResult) {
        Intrinsics.checkParameterIsNotNull(taskDetailResult, "taskDetailResult");
      }

      @Override
      public void onTaskReported(Task reportedTask, ReportResult result) {
        Intrinsics.checkParameterIsNotNull(reportedTask, "task");
        Intrinsics.checkParameterIsNotNull(result, "result");
        callback.onFinish(reportedTask, result);
      }

      @Override
      public void onTasksGot(List<? extends Task> tasks) {
      }

      @Override
      public void setPresenter(TaskContract.Presenter presenter) {
        holder.element = presenter;
      }
    });
    TaskContract.Presenter presenter = (TaskContract.Presenter) holder.element;
    if (presenter != null) {
      // Uses the presenter's default-argument form; mask 2 marks the boolean after task as
      // defaulted.
      TaskContract.Presenter.DefaultImpls.reportTask$default(presenter, task,
          false, 2, (Object) null);
    }

  }

  /**
   * Checks the required arguments, then shows the closable reward view with no dismiss listener.
   */
  public final void showRewardDialog(Activity activity, Task task,
      AdInfo adInfo, ReportReturn reportReturn, int i, RewardDialogListener amountListener) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    Intrinsics.checkParameterIsNotNull(task, "task");
    Intrinsics.checkParameterIsNotNull(adInfo, "adInfo");
    Intrinsics.checkParameterIsNotNull(reportReturn, "reported");
    showCloseRewardDialog(activity, task, adInfo, reportReturn,
        i, null, amountListener);
  }

  /**
   * Builds and shows a RewardView for reportReturn. awardAmount is used as both the reward and the
   * congratulation amount, currentAmount as the balance, and the ad loads automatically.
   */
  public final void showCloseRewardDialog(Activity activity, Task task,
      AdInfo adInfo, ReportReturn reportReturn, int i, DismissListener dismissListener, RewardDialogListener amountListener) {
    String title = null;

    // Activation type 5 is reported only when the stored launch count is at most 1 and
    // key_activated_type_5 is still false; the flag is not written here.
    BasePreferences share = PackageContextInfo.getInstance();
    int appLaunchCount = share.getInt(
        "key_app_launch_count", 0);
    boolean activatedType5 = PackageContextInfo.getInstance()
        .getBoolean("key_activated_type_5",
            false);
    if (appLaunchCount <= 1 && !activatedType5) {
      ActivateHelper.INSTANCE.reportActivation(5);
    }

    int adGoldPrice = reportReturn.awardAmount;

    RewardView.Builder sBuilder = new RewardView.Builder(
        activity);

    sBuilder.setRewardGold(adGoldPrice);
    sBuilder.setCurrentGold(reportReturn.currentAmount);
    sBuilder.setCongratsGold(adGoldPrice);
    sBuilder.setTask(task);
    sBuilder.setAdInfo(adInfo);
    sBuilder.setAutoLoadAd(true);

    // Double reward is offered only when the user is checked in and adInfo.newStyle is non-empty.
    // For example, a checked-in user with an empty newStyle does not get the option.
    boolean signInView = SignInManager.INSTANCE.isCheckedIn() && !TextUtils.isEmpty(adInfo.newStyle);
    sBuilder.setShowDoubleReward(signInView);
    // A null adInfo.k becomes an empty reward id.
    sBuilder.setRewardId(adInfo.k != null ? adInfo.k : "");
    sBuilder.setListener(new DoubleClickDialogListener(amountListener, activity,
        adInfo, task, adGoldPrice, reportReturn));
    sBuilder.build().show();
  }

  /**
   * Writes to both the memory cache and preferences, so the map survives restarts and later
   * getCoinMap calls skip the preference read.
   */
  public final void saveCoinMap(String coinMap) {
    sCoinMapCache = coinMap;
    PackageContextInfo.getInstance().putString("key_random_task_coin_id_map", coinMap);
  }

  public final void setCoinId(String key) {
    Intrinsics.checkParameterIsNotNull(key, "key");
    mCoinId = key;
  }

  /**
   * Counts the top-level keys of the stored coin map, so {"a":1,"b":2} gives 2. Returns 0 when
   * there is no random task, the map is empty, or the JSON cannot be parsed (which is logged).
   */
  public final int getCoinMapCount() {
    if (sRandomCoinTask == null) {
      return 0;
    } else {
      String coinMap = getCoinMap();

      try {
        return TextUtils.isEmpty(coinMap) ? 0 : (new JSONObject(coinMap)).length();
      } catch (JSONException e) {
        EliudLog.e("MoneyTask", e);
        return 0;
      }
    }
  }

  /**
   * setCoinId must run first; otherwise an uninitialized-property exception is thrown.
   */
  public final String getCoinId() {
    String coinId = mCoinId;
    if (coinId != null) {
      return coinId;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mCoinId");
      throw null;
    }
  }

  /**
   * Returns the memory cache when it is non-empty. Otherwise it reloads the map from preferences
   * with an empty default and caches that value, so an empty saved value means a preference read
   * on every call.
   */
  public final String getCoinMap() {
    String coinMap;
    if (sCoinMapCache != null && !TextUtils.isEmpty(sCoinMapCache)) {
      coinMap = sCoinMapCache;
    } else {
      String coinMapStr = PackageContextInfo.getInstance().getString(
          "key_random_task_coin_id_map", "");
      Intrinsics.checkExpressionValueIsNotNull(coinMapStr, "SPUtil.get().getString(S\u2026DOM_TASK_COIN_ID_MAP, \"\")");
      sCoinMapCache = coinMapStr;
      coinMap = sCoinMapCache;
    }

    return coinMap;
  }

  /**
   * Checks the required arguments, then shows the continue-answer dialog with no dismiss listener.
   */
  public final void showContinueAnswerDialog(Activity activity, Task task,
      AdInfo adInfo, ReportReturn reportReturn, int i, RewardDialogListener amountListener) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    Intrinsics.checkParameterIsNotNull(task, "task");
    Intrinsics.checkParameterIsNotNull(adInfo, "adInfo");
    Intrinsics.checkParameterIsNotNull(reportReturn, "reported");
    showContinueAnswerDialogWithDismiss(activity, task, adInfo, reportReturn,
        i, null, amountListener);
  }

  /**
   * Checks the required arguments, then shows the DismissableDialog variant with no dismiss
   * listener.
   */
  public final void showGoldRewardDialog(Activity activity, Task task,
      AdInfo adInfo, ReportReturn reportReturn, RewardDialogListener amountListener) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    Intrinsics.checkParameterIsNotNull(task, "task");
    Intrinsics.checkParameterIsNotNull(adInfo, "adInfo");
    Intrinsics.checkParameterIsNotNull(reportReturn, "reported");
    showRewardDialogWithDismiss(activity, task, adInfo, reportReturn, null, amountListener);
  }

  /**
   * Shows a DismissableDialog with rr's award and current amounts, the native ad on, and an
   * AdHolder listener that receives the award amount. It runs the same activation and
   * double-reward checks as showCloseRewardDialog.
   */
  public final void showRewardDialogWithDismiss(Activity activity,
      Task task, AdInfo info, ReportReturn rr, DismissListener dismissListener, RewardDialogListener amountListener) {
    String title = null;

    BasePreferences share = PackageContextInfo.getInstance();
    int appLaunchCount = share.getInt(
        "key_app_launch_count", 0);
    boolean activatedType5 = PackageContextInfo.getInstance()
        .getBoolean("key_activated_type_5",
            false);
    if (appLaunchCount <= 1 && !activatedType5) {
      ActivateHelper.INSTANCE.reportActivation(5);
    }

    int adGoldPrice = rr.awardAmount;

    DismissableDialog.Builder sBuilder = new DismissableDialog.Builder(
        activity);

    sBuilder.setRewardGold(adGoldPrice);
    sBuilder.setCurrentGold(rr.currentAmount);
    sBuilder.setAdInfo(info);
    sBuilder.setTask(task);
    sBuilder.setShowNativeAd(true);

    boolean signInView = SignInManager.INSTANCE.isCheckedIn() && !TextUtils.isEmpty(info.newStyle);
    sBuilder.setDoubleRewardEnabled(signInView);
    sBuilder.setAdPosition(info.k);
    sBuilder.setListener(new AdHolder(amountListener, activity, info,
        task, adGoldPrice, rr));
    sBuilder.build().show();
  }

  /**
   * Checks the required arguments, then shows the invite-style reward dialog, which carries no
   * task.
   */
  public final void showSimpleRewardDialog(Activity activity, AdInfo adInfo,
      ReportReturn reportReturn, RewardDialogListener amountListener) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    Intrinsics.checkParameterIsNotNull(adInfo, "adInfo");
    Intrinsics.checkParameterIsNotNull(reportReturn, "reported");
    showSimpleRewardDialog2(activity, adInfo, reportReturn, amountListener);
  }

  /**
   * Checks the required arguments, then shows the confirm dialog with its continue button and no
   * dismiss listener.
   */
  public final void showRewardDialogWithContinue(Activity activity,
      Task task, AdInfo adInfo, ReportReturn rr,
      int i, RewardDialogListener amountListener) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    Intrinsics.checkParameterIsNotNull(task, "task");
    Intrinsics.checkParameterIsNotNull(adInfo, "adInfo");
    Intrinsics.checkParameterIsNotNull(rr, "reported");
    showRewardDialogWithContinueAndDismiss(activity, task, adInfo, rr,
        i, null, amountListener);
  }

  /**
   * Loads the ad named by goldStatusData.getBefore() through AdLoader3 and routes load events to
   * GoldStatusListener with both callbacks. A null getBefore() throws NullPointerException before
   * anything loads.
   */
  public final void showGoldStatus(Activity activity,
      GoldStatusData goldStatusData, ActionCallback client,
      AdActionListener adClickListener) {
    Intrinsics.checkParameterIsNotNull(activity, "availableActivity");
    Intrinsics.checkParameterIsNotNull(goldStatusData, "goldStatusData");
    String adBefore = goldStatusData.getBefore();
    if (adBefore != null) {
      // Mask 8 marks the argument after the listener as defaulted, so the null passed there is not
      // used.
      AdLoader3.load(AdLoader3.INSTANCE, activity, adBefore,
          new GoldStatusListener(adClickListener, client), null, 8, (Object) null);
    } else {
      Intrinsics.throwNpe();
      throw null;
    }

  }

  /**
   * Shows a ConfirmDialog with rr.awardAmount as the reward, i as the combo count and the button
   * text 继续答题. DialogActionListener receives both the amount listener and the dismiss listener.
   */
  public final void showRewardDialogWithContinueAndDismiss(
      Activity activity, Task task, AdInfo info, ReportReturn rr, int i, DismissListener dismissListener,
      RewardDialogListener amountListener) {
    String title = null;

    BasePreferences share = PackageContextInfo.getInstance();
    int appLaunchCount = share.getInt(
        "key_app_launch_count", 0);
    boolean activatedType5 = PackageContextInfo
        .getInstance().getBoolean(
            "key_activated_type_5", false);
    if (appLaunchCount <= 1 && !activatedType5) {
      ActivateHelper.INSTANCE.reportActivation(5);
    }

    int adGoldPrice = rr.awardAmount;

    ConfirmDialog.Builder sBuilder = new ConfirmDialog.Builder(
        activity);

    sBuilder.setRewardAmount(adGoldPrice);
    sBuilder.setComboCount(i);
    title = "继续答题";
    sBuilder.setButtonText(title);
    sBuilder.setAdInfo(info);
    sBuilder.setTask(task);
    sBuilder.setAutoLoadAd(true);

    boolean signInView = SignInManager.INSTANCE.isCheckedIn() && !TextUtils.isEmpty(info.newStyle);
    sBuilder.setDoubleRewardEnabled(signInView);
    sBuilder.setAdUnitId(info.k != null ? info.k : "");
    sBuilder.setListener(new DialogActionListener(amountListener,
        activity, info, task, adGoldPrice, rr, dismissListener));
    sBuilder.build().show();
  }

  /**
   * Asks a RandomTaskPresenter for new random coins for the recorded task and reports the count
   * through requestListener; does nothing when no random task is recorded. The task config must be
   * JSON, or a JSONException is thrown.
   */
  public final void requestRandomTasks(CoinRequestListener requestListener)
      throws JSONException {
    Task task = sRandomCoinTask;
    if (task != null) {
      int interval = (new JSONObject(task.getConfig())).optInt("interval");
      long lastTime = PackageContextInfo.getInstance().getLong(
          "key_random_task_last_get_all_time", 0L);

      // The presenter is captured the same way as in reportTask.
      Ref.ObjectRef<Object> holder = new Ref.ObjectRef<>();
      new RandomTaskPresenter(new RandomTaskContract.View() {
        @Override
        public void setPresenter(RandomTaskContract.Presenter presenter) {
          holder.element = presenter;
        }

        @Override
        public void onRandomTaskGot(Task randomTask, RandomResult result)
            throws JSONException {
          Intrinsics.checkParameterIsNotNull(randomTask, "task");
          Intrinsics.checkParameterIsNotNull(result, "result");
          int states;
          // Code 30202 stamps the current time into sLastRandomRequestTime and reports zero coins
          // with a null map. Code 30912 also reports zero coins but leaves the time unchanged.
          if (result.getCode() == 30202) {
            AmountHolder.setLastRandomRequestTime(AmountHolder.INSTANCE,
                System.currentTimeMillis());
            if (requestListener != null) {
              requestListener.onCoinsGot(0, null);
            }

          }  else {
            states = 0;
            String coinMap = null;
            if (result.getCode() == 30912) {
              CoinRequestListener listener = requestListener;
              if (listener != null) {
                listener.onCoinsGot(0, null);
              }

            } else {
              // Any other code reads coinMap out of uaStatus, counts its keys and saves it when
              // the count is above 0, replacing any stored map. A 3-key map reports (3, map). An
              // empty uaStatus reports (0, null), and a missing coinMap reports (0, "") without
              // saving.
              if (!TextUtils
                  .isEmpty(randomTask.getUaStatus())) {
                coinMap = (new JSONObject(
                    randomTask.getUaStatus()))
                    .optString("coinMap");
                if (!TextUtils.isEmpty(coinMap)) {
                  states = (new JSONObject(coinMap)).length();
                  if (states > 0) {
                    AmountHolder amountHolder = AmountHolder.INSTANCE;
                    Intrinsics.checkExpressionValueIsNotNull(coinMap, "coinMap");
                    AmountHolder.saveCoinMap(amountHolder, coinMap);
                  }
                }
              }

              CoinRequestListener listener = requestListener;
              if (listener != null) {
                listener.onCoinsGot(states, coinMap);
              }
            }
          }
        }
      });
      // getRandoms runs only when setPresenter supplied a presenter.
      RandomTaskContract.Presenter presenter = (RandomTaskContract.Presenter) holder.element;
      if (presenter != null) {
        presenter.getRandoms(task);
      }

    }
  }

  /**
   * Runs the same activation check as the other reward dialogs, then shows the invite reward
   * dialog with the award and current amounts.
   */
  public final void showSimpleRewardDialog2(Activity activity, AdInfo adInfo,
      ReportReturn reportReturn, RewardDialogListener amountListener) {
    String title = null;

    BasePreferences share = PackageContextInfo.getInstance();
    int appLaunchCount = share.getInt(
        "key_app_launch_count", 0);
    boolean activatedType5 = PackageContextInfo.getInstance()
        .getBoolean("key_activated_type_5",
            false);
    if (appLaunchCount <= 1 && !activatedType5) {
      ActivateHelper.INSTANCE.reportActivation(5);
    }

    int adGoldPrice = reportReturn.awardAmount;

    InviteGoldRewardDialog.InviteGoldRewardDialogBuilder sBuilder =
        new InviteGoldRewardDialog.InviteGoldRewardDialogBuilder(activity);

    sBuilder.setRewardGold(adGoldPrice);
    sBuilder.setCurrentGold(reportReturn.currentAmount);
    sBuilder.setAdInfo(adInfo);
    sBuilder.setAdEnabled(true);
    // The double view is always hidden here, and no task is attached.
    sBuilder.setDoubleRewardVisible(false);
    sBuilder.setAdUnitId(adInfo.k);
    sBuilder.setListener(new AdConfirmDialogListener(amountListener, activity,
        adInfo, adGoldPrice, reportReturn));
    sBuilder.build().show();
  }

  public static final void setLastRandomRequestTime(AmountHolder holder, long value) {
    sLastRandomRequestTime = value;
  }

  /**
   * Chooses the ad by adInfo.l: 1 shows a native interstitial with id k, 0 shows AdFlowHelper's
   * reward dialog with id f, and 2 shows AdFlowHelper's ad with id h. If the chosen id is empty, a
   * non-null dismissListener is called at once with task and rr. Any other l value does nothing.
   */
  public final void showAdForReward(Activity activity, AdInfo adInfo,
      Task task, ReportReturn rr, DismissListener dismissListener) {
    String adId;
    int styleType = adInfo.l;
    if (styleType == 1) {
      if (TextUtils.isEmpty(adInfo.k)) {
        if (dismissListener != null) {
          dismissListener.onDismiss(task, rr);
        }

      } else {
        AdNativeInterstitialDialogUtil util = AdNativeInterstitialDialogUtil.INSTANCE;
        adId = adInfo.k;
        Intrinsics.checkExpressionValueIsNotNull(adId, "mAdInfo.k");
        util.showDialog(activity, adId, adInfo, task, 0,
            new DismissCallbackListener(dismissListener, task, rr));
      }

    } else if (styleType == 0) {
      if (TextUtils.isEmpty(adInfo.f)) {
        if (dismissListener != null) {
          dismissListener.onDismiss(task, rr);
        }

      } else {
        AdFlowHelper helper = new AdFlowHelper(activity);
        adId = adInfo.f;
        Intrinsics.checkExpressionValueIsNotNull(adId, "mAdInfo.f");
        helper.showRewardDialog(adId, task, rr, dismissListener);
      }

    } else if (styleType == 2) {
      if (TextUtils.isEmpty(adInfo.h)) {
        if (dismissListener != null) {
          dismissListener.onDismiss(task, rr);
        }

      } else {
        AdFlowHelper helper = new AdFlowHelper(activity);
        adId = adInfo.h;
        Intrinsics.checkExpressionValueIsNotNull(adId, "mAdInfo.h");
        helper.showAd(adId, task, new ReportDoneListener(dismissListener, rr));
      }
    }

  }

  /**
   * Shows GoldRewardDialog2 with a gold amount of 0, i as the double amount and the button text
   * 继续答题. Unlike the other dialog builders here, it skips the launch-count activation check.
   */
  public final void showContinueAnswerDialogWithDismiss(
      Activity activity, Task task, AdInfo info, ReportReturn rr, int i, DismissListener dismissListener,
      RewardDialogListener amountListener) {
    String title = "继续答题";

    GoldRewardDialog2.DialogBuilder sBuilder = new GoldRewardDialog2.DialogBuilder(activity);
    sBuilder.setGoldAmount(0);
    sBuilder.setDoubleGoldAmount(i);
    sBuilder.setButtonText(title);
    sBuilder.setAdInfo(info);
    sBuilder.setTask(task);
    sBuilder.setAutoLoad(true);

    boolean signInView = SignInManager.INSTANCE.isCheckedIn() && !TextUtils.isEmpty(info.newStyle);
    sBuilder.setDoubleReward(signInView);
    sBuilder.setPosId(info.k);
    sBuilder.setListener(new ContinueAnswerDialogListener(amountListener, activity, info, task, rr, dismissListener));
    sBuilder.build().show();
  }

  public interface RewardDialogListener {

    void onAction();

    void onCoinClaimed(int amount);

    void onContinue();

    void onDoubleClick();
  }

  public interface TaskFinishListener {

    void onFinish(Task task, ReportResult status);
  }

  /**
   * Receives the coin count from a random request and the coin map string, which is null or empty
   * whenever the count is 0.
   */
  public interface CoinRequestListener {

    void onCoinsGot(int count, String coinMap);

    /**
     * Default-argument helper; a non-null superCall is rejected with
     * UnsupportedOperationException.
     */
    final class DefaultImpls {

      // mask 2 -> coinMap 使用默认值 null
      public static void onCoinsGot(CoinRequestListener listener, int count, String coinMap,
          int mask, Object superCall) {
        if (superCall != null) {
          throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFinish");
        }
        listener.onCoinsGot(count, (mask & 2) != 0 ? null : coinMap);
      }
    }
  }
}
