/*
 * Right-hand lock screen page that shows an ad pager, a slide-to-unlock image and a settings
 * entry. onViewCreated reads the ad ids and plan data from LockScreenAdPrefs, attaches AdAdapter
 * to the pager and loads the unlock image. Each onResume records the page-show event once, wires
 * the click listeners, shows the unlock image and starts a fresh Timer that runs
 * LockRightTimerTask. onPause hides the image and cancels that Timer, so the two calls must stay
 * paired. AdAdapter reads adViews on every call, so setAdViews changes what the pager sees.
 * showDialog asks the user to confirm before LockRightCloseListener acts.
 */
package com.lanvelia.screen;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import com.elrivel.basic.AppBasicFragment;
import com.lanvelia.global.glide.ImageLoader;
import com.lanvelia.global.glide.ImageOptions;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;

import app.core.LockScreenAdPrefs;
import app.core.SettingToggleListener;
import app.core.SettingLayoutClickListener;
import app.core.LockRightTimerTask;
import app.core.SettingLayoutToggleListener;
import app.core.LockRightCloseListener;
import app.core.LockerCancelListener;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import kotlin.jvm.internal.Intrinsics;

/**
 * 左右滑动锁屏界面
 */
public final class LockRightFragment extends AppBasicFragment {
    /**
     * Made anew in each onResume and cancelled in onPause. A cancelled Timer cannot schedule
     * again, which is why it is never reused.
     */
    public Timer timer;
    /**
     * Pages that AdAdapter shows, indexed by pager position. setAdViews can replace the whole
     * list.
     */
    public ArrayList<View> adViews = new ArrayList<>();
    public final AdAdapter adAdapter = new AdAdapter();
    /**
     * mMonth, mDay and mWay are overwritten on each getDate call and keep the last values built.
     */
    public String mMonth;
    public String mDay;
    public String mWay;
    /**
     * Lets the show events in onResume fire only on the first resume of this fragment instance.
     */
    public boolean mFirstResume = true;
    public boolean mAdShow;
    /**
     * groupId, planId and configId are copied from LockScreenAdPrefs in onViewCreated.
     */
    public int groupId;
    public int planId;
    public int configId;

    /**
     * Builds a Chinese month/day/weekday label from the current time in GMT+8, whatever the device
     * zone is. For example, a Wednesday, 5 March gives DAY_OF_WEEK 4, so the result is "3月5日 星期三".
     */
    public final String getDate() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        this.mMonth = String.valueOf(c.get(Calendar.MONTH) + 1); // 获取月份，0表示1月
        this.mDay = String.valueOf(c.get(Calendar.DATE)); // 获取日
        // Calendar numbers weekdays from 1 (Sunday) to 7 (Saturday). The chain below maps each
        // number to its Chinese weekday character, with Sunday as 天.
        this.mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(this.mWay)) {
            this.mWay = "天";
        } else if ("2".equals(this.mWay)) {
            this.mWay = "一";
        } else if ("3".equals(this.mWay)) {
            this.mWay = "二";
        } else if ("4".equals(this.mWay)) {
            this.mWay = "三";
        } else if ("5".equals(this.mWay)) {
            this.mWay = "四";
        } else if ("6".equals(this.mWay)) {
            this.mWay = "五";
        } else if ("7".equals(this.mWay)) {
            this.mWay = "六";
        }
        String date = this.mMonth + "月" + this.mDay + "日 " + "星期" + this.mWay;
        return date;
    }

    public final ArrayList<View> getAdViews() {
        return this.adViews;
    }

    /**
     * Walks the ids in order and stops as soon as the host activity is null or no longer
     * available. An empty list returns at once.
     */
    private final void loadAds(List<String> list) {
        for (final String id : list) {
            if (getActivity() == null || !ActivityUtil.isAvailable(getActivity())) {
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.money_sdk_fragment_lock_right, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The unlock image is hidden while paused and made visible again in onResume.
        ImageView imageView = (ImageView) getView().findViewById(R.id.slide_to_unlock);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "slide_to_unlock");
        imageView.setVisibility(View.GONE);
        EliudLog.d(getTAG(), "onPause");
        Timer timer = this.timer;
        if (timer != null) {
            // Stops LockRightTimerTask from running while the page is not in the foreground.
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mFirstResume) {
            StatUtil.get().record("locker_page_show");
            if (this.mAdShow) {
                StatUtil.get().record("locker_page_showwithad");
            }
        }
        // Cleared after the first check, so the events are recorded once per fragment instance and
        // not on every resume.
        this.mFirstResume = false;
        EliudLog.d(getTAG(), "onResume");
        ((ImageView) getView().findViewById(R.id.setting)).setOnClickListener(new SettingToggleListener(this));
        ((TextView) getView().findViewById(R.id.setting_layout)).setOnClickListener(new SettingLayoutClickListener(this));
        // setOnClickListener replaces the listener set in onViewCreated, so after the first resume
        // the settings icon uses SettingToggleListener.
        ImageView imageView = (ImageView) getView().findViewById(R.id.slide_to_unlock);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "slide_to_unlock");
        imageView.setVisibility(View.VISIBLE);
        // A cancelled Timer cannot be reused, so each resume needs a new one.
        this.timer = new Timer();
        LockRightTimerTask timerTask = new LockRightTimerTask(this);
        Timer timer = this.timer;
        if (timer != null) {
            // The first run is immediate (delay 0). After that the task repeats with a 5000 ms
            // delay between runs until onPause cancels the timer.
            timer.schedule(timerTask, 0l, 5000);
        }
    }

    /**
     * Formats an epoch-millisecond time as 24-hour "HH:mm" in the device's default time zone, not
     * the GMT+8 zone that getDate uses. For example, 0 ms in a UTC zone gives "00:00".
     */
    public final String getHHmm(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String formatted = format.format(new Date(time));
        Intrinsics.checkExpressionValueIsNotNull(formatted, "sdf.format(Date(time))");
        return formatted;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        EliudLog.d(getTAG(), "两个id " + LockScreenAdPrefs.instance.getAdId1() + " " + LockScreenAdPrefs.instance.getAdId2());
        this.groupId = LockScreenAdPrefs.instance.getGroupId();
        this.planId = LockScreenAdPrefs.instance.getPlanId();
        this.configId = LockScreenAdPrefs.instance.getConfigId();
        // Holds zero to two ad ids. Null or empty ids are skipped, so a missing second id leaves a
        // one-item list.
        List<String> list = new ArrayList<>();
        String adId1 = LockScreenAdPrefs.instance.getAdId1();
        String adId2 = LockScreenAdPrefs.instance.getAdId2();
        if (!TextUtils.isEmpty(adId1)) {
            list.add(adId1);
        }
        if (!TextUtils.isEmpty(adId2)) {
            list.add(adId2);
        }
        ViewPager adViewPager = (ViewPager) getView().findViewById(R.id.adViewPager);
        Intrinsics.checkExpressionValueIsNotNull(adViewPager, "adViewPager");
        // The adapter is attached before loadAds runs. It shows whatever adViews holds at that
        // moment.
        adViewPager.setAdapter(this.adAdapter);
        loadAds(list);
        ImageOptions imageOptions = new ImageOptions();
        // The placeholder keeps the unlock drawable on screen while ImageLoader does its work.
        imageOptions.placeholderId = R.drawable.money_sdk_slide_to_unlock;
        imageOptions.type = 1;
        ImageLoader.get().load(getContext(), (ImageView) getView().findViewById(R.id.slide_to_unlock), imageOptions);
        ((ImageView) getView().findViewById(R.id.setting)).setOnClickListener(new SettingLayoutToggleListener(this));
    }

    /**
     * Pager adapter over the outer adViews list. Each page's key object is its own View.
     */
    public final class AdAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the list on each call, so a list swapped in by setAdViews is what gets
            // counted.
            return LockRightFragment.this.getAdViews().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            Intrinsics.checkParameterIsNotNull(view, "p0");
            Intrinsics.checkParameterIsNotNull(object, "p1");
            // Intrinsics.areEqual is a null-safe equals. Since instantiateItem returns the view
            // itself, a page matches only its own view.
            return Intrinsics.areEqual(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Intrinsics.checkParameterIsNotNull(container, "container");
            Object obj = LockRightFragment.this.getAdViews().get(position);
            Intrinsics.checkExpressionValueIsNotNull(obj, "adViews[position]");
            View view = (View) obj;
            // The pager expects the adapter to add the page view to the container before returning
            // its key.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Intrinsics.checkParameterIsNotNull(container, "container");
            Intrinsics.checkParameterIsNotNull(object, "object");
            // Removes the view found at this position in the current list, not the object passed
            // in. Both are the same while the list is unchanged.
            container.removeView(LockRightFragment.this.getAdViews().get(position));
        }

    }

    /**
     * Replaces the list that AdAdapter reads.
     */
    public final void setAdViews(ArrayList<View> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.adViews = arrayList;
    }

    public final void showDialog() {
        Context context = getContext();
        // getContext is null once the fragment is detached. In that case no dialog is shown.
        if (context != null) {
            new AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.money_sdk_lock_confirm))
                    .setPositiveButton(R.string.money_sdk_lock_confirm_yes, new LockRightCloseListener(this))
                    .setNegativeButton(R.string.money_sdk_lock_confirm_no, LockerCancelListener.INSTANCE)
                    .show();
        }
    }
}
