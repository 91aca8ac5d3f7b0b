/*
 * Shows a check-in screen with a morning window and an evening window, themed and labelled by the
 * current hour. The TaskPresenter built in initView drives the taskView callbacks, which keep the
 * task whose code is "daySign". A successful report records the check-in and opens a reward
 * dialog. Check-in state lives in PackageContextInfo as a last-check timestamp plus one flag per
 * window; updateCheckButton reconciles those flags with the clock, sets the button label, and
 * restarts a single countdown to the next window boundary.
 */
package com.obdanix.checkinlibrary;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.data.TaskDetailResult;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.ToastUtil;
import com.lanvelia.task.TaskContract;
import com.lanvelia.task.TaskPresenter;
import com.module.library.base.BaseActivity;
import com.renrazo.ad.stragegy.AdInfo;

import app.core.AdFlowHelper;
import app.core.DismissListener;
import app.core.PackageContextInfo;
import app.core.SignInManager;
import app.core.TaskRewardManager;
import app.core.CheckInCountDownTimer;
import app.core.CloseClickListener5;
import app.core.CheckInClickListener;
import app.core.SimpleDismissCallback;
import app.core.CheckInListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import com.walk.moneycome.bodyhealth.R;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path rather
 * than by class reference.
 */
@Route(path = "/checkInLibrary/checkInLibrary/CheckInActivity")
public final class CheckInActivity extends BaseActivity {

    /**
     * Log tag used for the warning written when a "daySign" report fails with code 30202.
     */
    public final String TAG = "CheckInActivity";

    /**
     * Set only through taskView.setPresenter, so it stays null until the TaskPresenter created in
     * initView hands itself back.
     */
    public TaskContract.Presenter presenter;
    /**
     * At most one timer is kept: startCountDown cancels the previous one before replacing it, and
     * onDestroy cancels the last one.
     */
    public CountDownTimer countDownTimer;
    /**
     * Created in initView; reportTask does nothing while it is still null.
     */
    public AdFlowHelper reportHelper;
    /**
     * Holds the last "daySign" task from the most recent task list, or null if no such task has
     * arrived.
     */
    public Task task;
    /**
     * Reread from storage on every updateCheckButton call, and cleared there when the stored check
     * time predates the current window.
     */
    public boolean checkedMorning;
    public boolean checkedNight;

    public final TaskContract.View taskView = new TaskContract.View() {
        @Override
        public void onSignDaysGot(int days) {}

        // On success the check-in is recorded first, and then the reward dialog opens with no
        // dismiss listener. On failure, only a "daySign" task with result code 30202 gets a
        // warning log and a long toast; every other failure is silent.
        @Override
        public void onTaskReported(Task task, ReportResult result) {
            if (result.isResultOk() && result.getData() != null) {
                CheckInActivity.this.markCheckedToday();

                // 打开奖励弹窗
                ReportReturn data = result.getData();
                if (data != null) {
                    CheckInActivity.this.showDialog(task, data, null);
                } else {
                    throw null;
                }
            } else {
                String code = task.getCode();
                if (code != null) {
                    // The hash switch is paired with equals, so a different code that happens to
                    // share the hash falls through without action.
                    switch (code.hashCode()) {
                        case 1447405433:
                            if (code.equals("daySign") && result.getCode() == 30202) {
                                EliudLog.w(CheckInActivity.this.TAG, "次数达到上限");
                                ToastUtil.showLong(CheckInActivity.this, "当前时间有误");
                            }
                            break;
                    }
                }
            }

        }

        @Override
        public void onTaskDetailGot(TaskDetailResult taskDetailResult) {
        }

        // Scans the whole list and keeps the last task whose code is "daySign". A null list, null
        // codes and other codes leave the current task unchanged.
        @Override
        public void onTasksGot(List<? extends Task> tasks) {
            if (tasks != null) {
                for (Task task : tasks) {
                    String code = task.getCode();
                    if (code == null) continue;
                    switch (code.hashCode()) {
                        case 1447405433:
                            if (code.equals("daySign")) {
                                CheckInActivity.this.task = task;
                            }
                    }
                }
            }

        }

        @Override
        public void setPresenter(TaskContract.Presenter presenter) {
            CheckInActivity.this.presenter = presenter;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_in;
    }

    @Override
    public void initEvent() {

    }

    /**
     * applyTimeTheme also refreshes the button and starts the countdown. The task fetch runs only
     * if the presenter has already been handed back through setPresenter.
     */
    @Override
    public void initData() {
        applyTimeTheme();
        TaskContract.Presenter taskPresenter = this.presenter;
        if (taskPresenter != null) {
            taskPresenter.getTasks();
        }

        ((ImageView)this._$_findCachedViewById(R.id.back)).setOnClickListener(new CloseClickListener5(this));
        ((TextView)this._$_findCachedViewById(R.id.tv_check)).setOnClickListener(new CheckInClickListener(this));
    }

    /**
     * Counts down to the next window boundary chosen by the current hour. Hours 5-19 end at
     * today's 20:00, hours 0-4 at today's 05:00, and hours 20-23 at 05:00 tomorrow. For example,
     * at 19:30:00 the interval is 20:00 minus 19:30, which is 1,800,000 ms.
     */
    public final void scheduleNextCheckIn() {
        long endTime;
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        long currentTime = calendar.getTimeInMillis(); //当前毫秒数
        calendar.set(Calendar.HOUR_OF_DAY, 5);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long morningStartTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long morningEndTime = calendar.getTimeInMillis();
        // The lenient Calendar accepts hour 24 and rolls it to 00:00 of the next day, which leaves
        // the calendar on that next day.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long nightEndTime = calendar.getTimeInMillis();

        if (5 <= currentHour && 19 >= currentHour) {  //第一打卡时间段
            endTime = morningEndTime;
        } else {  //第二打卡时间段
            if (currentHour < 5) {  //昨天十二点到今天早上五点
                endTime = morningStartTime;
            } else {
                // The calendar was moved to the next midnight above, so it is first reset to
                // today's 05:00 before one day is added.
                if (20 <= currentHour && 24 >= currentHour) {
                    // Adding a day also rolls the month and year, so 31 January plus one
                    // day becomes 1 February.
                    calendar.setTimeInMillis(morningStartTime);
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 5);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    endTime = calendar.getTimeInMillis();
                } else {
                    return;
                }
            }
        }
        // Milliseconds were never cleared, so both times share the current millisecond and the
        // interval normally comes out as whole seconds.
        long countDownInterval = endTime - currentTime;
        startCountDown(countDownInterval);
    }

    /**
     * Cancelling first keeps only one timer alive, because every updateCheckButton call
     * reschedules.
     */
    public final void startCountDown(long countDownInterval) {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new CheckInCountDownTimer(this, countDownInterval,
                        countDownInterval, 1000L);
        if (this.countDownTimer != null) {
            CountDownTimer timer = this.countDownTimer;
            timer.start();
        }
    }

    /**
     * Also creates the ad helper that reportTask needs, and sets the check button's typeface from
     * a bundled asset font; Typeface.createFromAsset throws if that asset path cannot be found.
     */
    @Override
    public void initView() {
        // the presenter hands itself back through setPresenter
        new TaskPresenter(this.taskView);
        this.reportHelper = new AdFlowHelper(this);
        Typeface typeface = Typeface.createFromAsset(this.getAssets(),
                "dinpro/DINPro_Medium.ttf");
        TextView tv_checkView = (TextView)this._$_findCachedViewById(R.id.tv_check);
        tv_checkView.setTypeface(typeface);

    }

    /**
     * Hours 5-19 get the day artwork with dark text, and all other hours get the night artwork
     * with white text. The method ends by refreshing the check button for the same hour.
     */
    public final void applyTimeTheme() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (5 <= hour && 19 >= hour) {
            ((ImageView)this._$_findCachedViewById(R.id.view_root)).setImageResource(R.drawable.bg_daytime);
            TextView tv_timeView = (TextView)this._$_findCachedViewById(R.id.tv_time);
            tv_timeView.setText("05:00-09:00");
            ((TextView)this._$_findCachedViewById(R.id.tv_time)).
                    setTextColor(Color.parseColor("#3D6F68"));
            ((ImageView)this._$_findCachedViewById(R.id.im_morning)).setImageResource(R.drawable.t_day);
            ((ImageView)this._$_findCachedViewById(R.id.im_tip_check)).setImageResource(R.drawable.activity_night);
            ((TextView)this._$_findCachedViewById(R.id.exchange_tips)).
                    setTextColor(Color.parseColor("#333333"));
            ((ImageView)this._$_findCachedViewById(R.id.back)).setImageResource(R.drawable.ic_check_back);
        } else {
            ((ImageView)this._$_findCachedViewById(R.id.view_root)).setImageResource(R.drawable.bg_night);
            TextView tv_timeView = (TextView)this._$_findCachedViewById(R.id.tv_time);
            tv_timeView.setText("20:00-23:00");
            ((TextView)this._$_findCachedViewById(R.id.tv_time)).setTextColor(Color.parseColor("#ffffff"));
            ((ImageView)this._$_findCachedViewById(R.id.im_morning)).setImageResource(R.drawable.t_night);
            ((ImageView)this._$_findCachedViewById(R.id.im_tip_check)).setImageResource(R.drawable.activity_day);
            ((TextView)this._$_findCachedViewById(R.id.exchange_tips)).
                    setTextColor(Color.parseColor("#FFFFFF"));
            ((ImageView)this._$_findCachedViewById(R.id.back)).setImageResource(R.drawable.ic_night_back);
        }

        this.updateCheckButton(hour);
    }

    /**
     * Stores the current time as the last check time and sets the flag for the window the hour
     * belongs to. Hours 5-19 set the morning flag; hours 20-23 and 0-4 set the evening flag, so a
     * check at 02:00 counts for the previous evening. The button refresh then rereads both flags.
     */
    public final void markCheckedToday() {
        Calendar calendar = Calendar.getInstance();
        int thisHour = calendar.get(Calendar.HOUR_OF_DAY);
        PackageContextInfo.getInstance().putLong("current_day_check_time", calendar.getTimeInMillis());
        if (5 <= thisHour && 19 >= thisHour) {
            PackageContextInfo.getInstance().putBoolean("current_day_is_check_5", true);
        } else {
            PackageContextInfo.getInstance().putBoolean("current_day_is_check_20", true);
        }

        this.updateCheckButton(thisHour);
    }

    /**
     * Cancels the running countdown so it stops ticking once the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * Looks up ad settings for the task and falls back to an empty AdInfo, so the reward dialog
     * always receives one. The dismiss callback wraps the given listener, which may be null,
     * together with the task and the result.
     */
    public final void showDialog(Task task, ReportReturn result, DismissListener dismissListener) {
        AdInfo foundAdInfo = SignInManager.INSTANCE.findAdInfo(this, task);
        AdInfo adInfo = foundAdInfo == null ? new AdInfo() : foundAdInfo;
        TaskRewardManager.INSTANCE.showRewardDialog(this, task, adInfo,
                result, new SimpleDismissCallback(dismissListener, task, result));
    }

    /**
     * Rereads both flags, discards them when stale, then sets label, background and text colour by
     * hour. Hours 5-8 and 20-22 are the live windows and show "打卡" until checked; hours 9-19 and
     * 23-4 show "补打卡" until the matching flag is set; a checked window shows "已打卡". The method
     * always ends by rescheduling the countdown.
     */
    public final void updateCheckButton(int currentHour) {
        this.checkedMorning = PackageContextInfo.getInstance()
                .getBoolean("current_day_is_check_5", false);
        this.checkedNight = PackageContextInfo.getInstance()
                .getBoolean("current_day_is_check_20", false); //是否完成打卡
        // A flag set before the current window began (05:00 for hours 5-19, else 20:00) is from an
        // earlier day, whether or not the screen was opened in the window that clears it.
        Calendar windowStart = Calendar.getInstance();
        // Before 05:00 the current window is the evening that began yesterday, so the reference
        // day moves back one.
        if (currentHour < 5) {
            windowStart.add(Calendar.DAY_OF_MONTH, -1);
        }
        windowStart.set(Calendar.HOUR_OF_DAY, 5 <= currentHour && 19 >= currentHour ? 5 : 20);
        windowStart.set(Calendar.MINUTE, 0);
        windowStart.set(Calendar.SECOND, 0);
        windowStart.set(Calendar.MILLISECOND, 0);
        // Example: opened at 21:30 with a check time of 10:00 today, the window start is 20:00
        // today; 10:00 is earlier, so both flags are cleared. A missing check time reads as 0,
        // which always clears them.
        if (PackageContextInfo.getInstance().getLong("current_day_check_time", 0L) < windowStart.getTimeInMillis()) {
            // Only the fields are reset here; the stored flags keep their values.
            this.checkedMorning = false;
            this.checkedNight = false;
        }

        // Hours 23 and 0-4 form the evening make-up period and are tested before the daytime
        // ranges.
        if (currentHour < 5||currentHour>= 23) {   //晚间的打卡窗口
            if (this.checkedNight) {
                TextView tv_checkView = (TextView)this._$_findCachedViewById(R.id.tv_check);
                tv_checkView.setText("已打卡");
                ((TextView)this._$_findCachedViewById(R.id.tv_check)).setTextColor(Color.parseColor("#FFFFFF"));
                TextView tv_checkView1 = (TextView)this._$_findCachedViewById(R.id.tv_check);
                tv_checkView1.setBackground(this.getDrawable(R.drawable.bg_check_btn_check));

            } else {
                TextView tv_checkView = (TextView)this._$_findCachedViewById(R.id.tv_check);
                tv_checkView.setText("补打卡");
                TextView tv_checkView2 = (TextView)this._$_findCachedViewById(R.id.tv_check);
                tv_checkView2.setBackground(this.getDrawable(R.drawable.bg_check_btn_night_can_check));
                ((TextView)this._$_findCachedViewById(R.id.tv_check)).setTextColor(Color.parseColor("#AD0B0B"));
            }
        } else {
            if (5 <= currentHour && 8 >= currentHour) { // 5:00-9:00
                // Entering the morning window clears the stored evening flag, so it cannot carry
                // over into tonight.
                PackageContextInfo.getInstance().putBoolean("current_day_is_check_20", false);
                if (this.checkedMorning) {
                    TextView tv_checkView = (TextView)this._$_findCachedViewById(R.id.tv_check);
                    tv_checkView.setText("已打卡");
                    TextView tv_checkView1 = (TextView)this._$_findCachedViewById(R.id.tv_check);
                    tv_checkView1.setBackground(this.getDrawable(R.drawable.bg_check_btn_check));
                } else {
                    TextView tv_checkView = (TextView)this._$_findCachedViewById(R.id.tv_check);
                    tv_checkView.setText("打卡");
                    TextView tv_checkView2 = (TextView)this._$_findCachedViewById(R.id.tv_check);
                    tv_checkView2.setBackground(this.getDrawable(R.drawable.bg_check_btn_can_check));
                    ((TextView)this._$_findCachedViewById(R.id.tv_check)).setTextColor(Color.parseColor("#FFFFFF"));
                }

            } else {
                if (9 <= currentHour && 19 >= currentHour) {
                    if (!this.checkedMorning) {
                        TextView tv_checkView = (TextView)this._$_findCachedViewById(R.id.tv_check);
                        tv_checkView.setText("补打卡");
                        TextView tv_checkView2 = (TextView)this._$_findCachedViewById(R.id.tv_check);
                        tv_checkView2.setBackground(this.getDrawable(R.drawable.bg_check_btn_can_check));
                        ((TextView)this._$_findCachedViewById(R.id.tv_check)).
                                setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        TextView tv_checkView = (TextView)this._$_findCachedViewById(R.id.tv_check);
                        tv_checkView.setText("已打卡");
                        TextView tv_checkView1 = (TextView)this._$_findCachedViewById(R.id.tv_check);
                        tv_checkView1.setBackground(this.getDrawable(R.drawable.bg_check_btn_check));

                    }

                } else {
                    if (20 <= currentHour && 22 >= currentHour) {
                        // Entering the evening window likewise clears the stored morning flag, so
                        // it cannot carry over into tomorrow morning.
                        PackageContextInfo.getInstance().putBoolean("current_day_is_check_5", false);
                        if (this.checkedNight) {
                            TextView tv_checkView = (TextView)this._$_findCachedViewById(R.id.tv_check);
                            tv_checkView.setText("已打卡");
                            ((TextView)this._$_findCachedViewById(R.id.tv_check)).
                                    setTextColor(Color.parseColor("#FFFFFF"));
                            TextView tv_checkView1 = (TextView)this._$_findCachedViewById(R.id.tv_check);
                            tv_checkView1.setBackground(this.getDrawable(R.drawable.bg_check_btn_check));
                        } else {
                            TextView tv_checkView = (TextView)this._$_findCachedViewById(R.id.tv_check);
                            tv_checkView.setText("打卡");
                            TextView tv_checkView2 = (TextView)this._$_findCachedViewById(R.id.tv_check);
                            tv_checkView2.setBackground(this.getDrawable(R.drawable.bg_check_btn_night_can_check));
                            ((TextView)this._$_findCachedViewById(R.id.tv_check)).
                                    setTextColor(Color.parseColor("#AD0B0B"));
                        }
                    }
                }
            }
        }

        // Runs after every refresh, so each check-in or theme change restarts the countdown from
        // the current time.
        this.scheduleNextCheckIn();
    }

    /**
     * Does nothing before initView has created the helper. Otherwise it passes the ecpm string and
     * the task to showAd with a CheckInListener bound to this screen.
     */
    public final void reportTask(String ecpm, final Task task) {
        final AdFlowHelper helper = this.reportHelper;
        if (helper != null) {
            helper.showAd(ecpm, task, new CheckInListener(this));
        }
    }

    /**
     * Looks each view up once and memoises it by id, creating the map on first use. An id that
     * findViewById cannot resolve is stored as null and is looked up again on every call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Raw map from view id to view, filled lazily by _$_findCachedViewById.
     */
    public HashMap viewCache;
}
