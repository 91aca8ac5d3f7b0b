/*
 * Shows one step-challenge page for the level held in matchType and lets the user sign up, see
 * results and open the rules. A presenter arrives through showMatchList. It receives join requests
 * and level changes, and answers through showMatchDetail, showError and showMessage, which rewrite
 * the shared views and open dialogs. initView has to run before those callbacks, because they
 * write straight to the views it looks up. A countdown to local midnight updates the time label on
 * each tick; at zero it refreshes the presenter and step count and starts the next countdown.
 */
package com.module.matchlibrary.match;

import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvelia.data.Task;
import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;
import com.module.library.base.BaseFragment;
import com.walk.moneycome.bodyhealth.R;
import com.module.matchlibrary.data.MatchDetailData;

import app.core.ActionCallback3;
import app.core.ChallengeResultDialog;
import app.core.CountdownHelper;
import app.core.EmptyHolder6;
import app.core.JoinMatchClickListener2;
import app.core.JoinMatchStepListener;
import app.core.LogFacade;
import app.core.MatchDetailView;
import app.core.MatchRecordClickListener;
import app.core.MatchResultClickListener;
import app.core.MatchRewardClickListener;
import app.core.PackageContextInfo;
import app.core.RouteNavigator;
import app.core.ScrollAnimationTask;
import app.core.SignUpSuccessDialog;
import app.core.StepListener;
import app.core.StepPresenter2;
import app.core.StepPresenterImpl;
import app.core.SignInManager;
import app.core.TaskStore;

import java.util.Calendar;

/**
 * 挑战赛
 */
@Route(path = "/match/match/JoinMatchFragment")
public class JoinMatchFragment extends BaseFragment implements MatchDetailView, View.OnClickListener, CountdownHelper.TickListener {


    /**
     * Last detail payload from the presenter. It is null until the first showMatchDetail, which is
     * why onJoinClicked, onTick and onClick check it before use.
     */
    public MatchDetailData matchDetailData;

    public String adVideoUrl;

    public TextView watchAdVideoText;

    public TextView watchVideoText;

    public TextView finishMatchText;

    public TextView nextMatchJoinText;

    /**
     * Current midnight countdown. startCountdown replaces it, and initData and onDestroyView clear
     * it after removing this fragment as its listener.
     */
    public CountdownHelper countDownTimer;

    public ImageView walkAnimBgView;


    public TextView matchRecordText;

    /**
     * Set through showMatchList. Every use is null-checked, so until then join clicks and level
     * updates do nothing.
     */
    public ActionCallback3 presenter;

    /**
     * Challenge level: 1 follows the 3000-step branches and any other value the 8000-step ones. It
     * is also part of the preference key awardDbsId_<type>, so each level remembers its own last
     * shown award.
     */
    public int matchType = 1;

    public ConstraintLayout matchMesLayout;

    public TextView rewardTitleText;

    public TextView allRewardText;

    public TextView peopleNumText;

    public ConstraintLayout nextMatchLayout;

    public TextView nextRewardTitleText;

    public TextView nextAllRewardText;

    public TextView nextAllPeopleText;

    public TextView smallAllRewardText;

    public TextView stepText;

    public TextView timeText;

    public TextView goWxText;

    public ImageView currentMatchJoinImage;

    public ImageView nextMatchJoinImage;


    /**
     * targetType is written by the static setTargetType, and error code 3 in showError copies it
     * into pendingType.
     */
    public int pendingType = 0;
    public int targetType = 0;


    public TextView matchGuideText;
    public TextView guideText;

    /**
     * Set only through the static setStepModel; requestStep does nothing while it is null.
     */
    public StepPresenter2 stepModel;
    /**
     * Created with the field so that initData can hand it to the step presenter.
     */
    public StepListener matchListener = new JoinMatchStepListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_join_match;
    }


    @Override
    public void initData() {
        // The order is: give the step listener to a new step presenter, report the level, ask for
        // steps, then replace any earlier countdown so the old helper stops ticking into this
        // fragment.
        new StepPresenterImpl(matchListener);
        updatePresenterType();
        requestStep();
        if(countDownTimer != null) {
            countDownTimer.removeListener(this);
            countDownTimer = null;
        }
        startCountdown();
        initStrategy();
    }

    @Override
    public void onDestroyView() {
        // Detached before the views go away, because onTick writes to timeText.
        if(countDownTimer != null) {
            countDownTimer.removeListener(this);
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showMatchList(ActionCallback3 actionCallback) {
        presenter = actionCallback;
    }


    @Override
    public void showMatchDetail(final MatchDetailData matchDetailData) {
        this.matchDetailData = matchDetailData;
        MatchDetailData.DataBean.DbsBean dbsBean = matchDetailData.getData().getDbs();
        MatchDetailData.DataBean.DbsUserBean dbsUserBean = matchDetailData.getData().getDbsUser();
        MatchDetailData.DataBean.DbsBean todayDbsBean = matchDetailData.getData().getTodayDbs();
        MatchDetailData.DataBean.DbsUserBean todayDbsUserBean = matchDetailData.getData().getTodayDbsUser();

        MatchDetailData.DataBean.LastAwardBean dataBeanLastAward = matchDetailData.getData().getLastAward();

        // Hidden by default; only the joined-today branch shows it.
        goWxText.setVisibility(View.INVISIBLE);

        if(todayDbsBean != null) {
            String period = String.valueOf(todayDbsBean.getPeriod());
            String totalCoin = todayDbsBean.getTotalCoin();
            String totalPeopleCount = todayDbsBean.getTotalPeopleCount();
            String ticketCost = String.valueOf((int) (todayDbsBean.getTicketCost())); //票价

            // The user is in today's period, so the card shows the estimated reward, the step
            // total and the joined badge instead of the sign-up button.
            if(todayDbsUserBean != null){
                rewardTitleText.setText(period + "期挑战赛预计得到奖励");
                allRewardText.setText(matchDetailData.getData().getTodayDbs().getRealAward());
                peopleNumText.setText(Html.fromHtml("达标人数 <font color='#FDBB1D'>" + matchDetailData.getData().getTodayDbs().getTotalTargetPeopleCount() + "</font>"));
                peopleNumText.setVisibility(View.GONE);
                smallAllRewardText.setText(Html.fromHtml("总奖金池 <font color='#FDBB1D'>" + totalCoin + "</font>"));
                stepText.setVisibility(View.VISIBLE);
                stepText.setText(Html.fromHtml("当前总步数 <font color='#FDBB1D'>" + todayDbsUserBean.getCurrentIndex() + "</font>"));
                watchAdVideoText.setVisibility(View.GONE);
                goWxText.setVisibility(View.VISIBLE);
                currentMatchJoinImage.setVisibility(View.VISIBLE);
                smallAllRewardText.setVisibility(View.VISIBLE);
            }else {
                rewardTitleText.setText(period + "期挑战赛总奖金池");
                allRewardText.setText(totalCoin);
                peopleNumText.setText(Html.fromHtml("已有 <font color='#FDBB1D'>" +  totalPeopleCount + "</font> 人报名"));
                peopleNumText.setVisibility(View.VISIBLE);
                watchAdVideoText.setText("免费报名");

                // Level 2 replaces the button and step texts with the deposit variant. Other
                // levels keep the free sign-up text set just above.
                if(matchType == 2){
                    watchAdVideoText.setText("缴纳1000奖励 立即报名");

                    watchVideoText.setText("支付契约金");
                    finishMatchText.setText("完成8000步挑战赛");
                }

                watchAdVideoText.setVisibility(View.VISIBLE);
                goWxText.setVisibility(View.INVISIBLE);
                currentMatchJoinImage.setVisibility(View.GONE);
                smallAllRewardText.setVisibility(View.GONE);
                stepText.setVisibility(View.GONE);
            }
        }

        if(dbsBean != null){
            String period = String.valueOf(dbsBean.getPeriod());
            String totalCoin = dbsBean.getTotalCoin();
            String totalPeopleCount = dbsBean.getTotalPeopleCount();
            String ticketCost = String.valueOf((int) (dbsBean.getTicketCost())); //票价

            // With no today entry, the upcoming period takes over the main card and the separate
            // next-period card is hidden.
            if(todayDbsUserBean == null){
                rewardTitleText.setText(period + "期挑战赛总奖金池");
                allRewardText.setText(totalCoin);
                peopleNumText.setText(Html.fromHtml("已有 <font color='#FDBB1D'>" +  totalPeopleCount + "</font> 人报名"));
                peopleNumText.setVisibility(View.VISIBLE);
                watchAdVideoText.setText("免费报名");

                if(matchType == 2){
                    watchAdVideoText.setText("缴纳1000奖励 立即报名");
                    watchVideoText.setText("支付契约金");
                    finishMatchText.setText("完成8000步挑战赛");
                }

                nextMatchLayout.setVisibility(View.GONE);
                nextMatchJoinImage.setVisibility(View.GONE);

                // If the user has already signed up for the upcoming period, the joined badge
                // replaces the button.
                if(dbsUserBean != null) {
                    watchAdVideoText.setVisibility(View.GONE);
                    goWxText.setVisibility(View.GONE);
                    currentMatchJoinImage.setVisibility(View.VISIBLE);
                }else {
                    watchAdVideoText.setVisibility(View.VISIBLE);
                    goWxText.setVisibility(View.INVISIBLE);
                    currentMatchJoinImage.setVisibility(View.GONE);
                }
                smallAllRewardText.setVisibility(View.GONE);
                stepText.setVisibility(View.GONE);
            }else {
                nextMatchLayout.setVisibility(View.VISIBLE);
                nextRewardTitleText.setText(period + "期挑战赛总奖金池");
                nextAllRewardText.setText(totalCoin);
                nextAllPeopleText.setText(totalPeopleCount);
                nextMatchJoinText.setText("免费报名");

                if(matchType == 2){
                    nextMatchJoinText.setText("缴纳1000奖励 立即报名");
                    watchVideoText.setText("支付契约金");
                    finishMatchText.setText("完成8000步挑战赛");
                }

                if(dbsUserBean != null){
                    nextMatchJoinImage.setVisibility(View.VISIBLE);
                    nextMatchJoinText.setVisibility(View.GONE);
                }else {
                    nextMatchJoinImage.setVisibility(View.GONE);
                    nextMatchJoinText.setVisibility(View.VISIBLE);
                }
            }
        }

        // Runs after both blocks and overrides the VISIBLE set in the joined-today branch.
        smallAllRewardText.setVisibility(View.GONE);

        // Each last award is shown once per level: its dbsId is compared with the id stored under
        // awardDbsId_<matchType>. Any status other than -1 stores the id, so that award does not
        // reopen. Status -1 stores nothing, so it is checked again on the next detail. Only status
        // 1 (success, with a claim button) and status 0 (failure, offering the next period) open a
        // dialog.
        if(dataBeanLastAward != null) {
            String awardDivDbsId = PackageContextInfo.getInstance().getString("awardDbsId_" + matchType, "");
            if (!TextUtils.equals(awardDivDbsId, dataBeanLastAward.getDbsId())) {
                int status = dataBeanLastAward.getStatus();

                if(status != -1){
                    PackageContextInfo.getInstance().putString("awardDbsId_" + matchType, dataBeanLastAward.getDbsId());
                }

                if (status == 1) {
                    // The success event is recorded with the award amount.
                    StatObject statObject = new StatObject("money", dataBeanLastAward.getAwardAmount());
                    StatUtil.get().record("tiaozhan_result", statObject);
                    String str = "恭喜3000步挑战成功";
                    if(matchType== 2){
                        str = "恭喜8000步挑战成功";
                    }
                    ChallengeResultDialog resultDialog = new ChallengeResultDialog(getActivity(), R.drawable.image_success, str, "去领奖(" + dataBeanLastAward.getAwardAmount() + "奖励)");
                    resultDialog.setConfirmListener(new MatchRewardClickListener(this, resultDialog, dataBeanLastAward));
                    resultDialog.show();
                } else if (status == 0) {
                    String str = "上期3000步挑战失败";
                    if(matchType== 2){
                        str = "上期8000步挑战失败";
                    }
                    ChallengeResultDialog resultDialog = new ChallengeResultDialog(getActivity(), R.drawable.image_failure, str, "报名下一期");
                    resultDialog.setConfirmListener(new MatchResultClickListener(this, resultDialog));
                    resultDialog.show();
                }
            }
        }
    }


    @Override
    public void showError(String code) {
        if(TextUtils.equals("1",code)) {
            // Builds four dates: today, tomorrow at 00:00 and 23:59, and the day after at 23:59.
            // MONTH is zero-based, and the int sum left of the first string is computed before
            // concatenation, so January gives 0 + 1 = 1. Adding to DAY_OF_YEAR rolls the month and
            // year as well, so Dec 31 gives Jan 1 as the start.
            Calendar c = Calendar.getInstance();
            String nowTime = c.get(Calendar.MONTH) + 1 + "月"+c.get(Calendar.DAY_OF_MONTH)+"日（今天）";
            c.add(Calendar.DAY_OF_YEAR, 1);
            String startTime = c.get(Calendar.MONTH) + 1 + "月"+c.get(Calendar.DAY_OF_MONTH)+"日（00:00）";
            String getTime = c.get(Calendar.MONTH) + 1 + "月"+c.get(Calendar.DAY_OF_MONTH)+"日（23:59）";
            c.add(Calendar.DAY_OF_YEAR, 1);
            String getNextTime = c.get(Calendar.MONTH) + 1 + "月"+c.get(Calendar.DAY_OF_MONTH)+"日（23:59）";

            SignUpSuccessDialog signUpSuccessDialog = new SignUpSuccessDialog(getActivity());
            // Reads the period from getDbs, so this path needs a detail payload to have arrived
            // first.
            signUpSuccessDialog.showSignUpInfo("成功报名"+matchDetailData.getData().getDbs().getPeriod()+"期挑战赛",
                    nowTime,
                    startTime,
                    getTime,
                    getNextTime);
            signUpSuccessDialog.show();

            // Marks the ShareBonus task done and clears key_match.
            TaskStore.instance.setTaskDone("ShareBonus", true);
            PackageContextInfo.getInstance().putBoolean("key_match", false);
        }else if(TextUtils.equals("2",code)){
            ChallengeResultDialog resultDialog = new ChallengeResultDialog(getActivity(), R.drawable.image_success, "领取奖励成功", "报名下一期");
            resultDialog.setConfirmListener(new JoinMatchClickListener2(this, resultDialog));
            resultDialog.show();
        } else if (TextUtils.equals("3", code)) {
            pendingType = targetType;
        }

        updatePresenterType();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public final void updatePresenterType() {
        // Does nothing until a presenter has been set.
        if (presenter != null) {
            presenter.onStatusChanged(matchType);
        }
    }

    @Override
    public void initView() {
        // Every later callback writes to these views, so this lookup has to come first.
        matchMesLayout = rootView.findViewById(R.id.matchMesLayout);
        currentMatchJoinImage = rootView.findViewById(R.id.currentMatchJoinIv);
        nextMatchLayout = rootView.findViewById(R.id.nextMatchLayout);
        nextMatchJoinImage = rootView.findViewById(R.id.nextMatchJoinIv);

        walkAnimBgView = rootView.findViewById(R.id.walkAnimBg);
        // Posting queues the animation task on the view rather than running it inside initView.
        walkAnimBgView.post(new ScrollAnimationTask(this));

        matchRecordText = rootView.findViewById(R.id.matchRecordTv);
        matchRecordText.setOnClickListener(new MatchRecordClickListener(this));

        watchAdVideoText = rootView.findViewById(R.id.watchAdVideoTv);
        // The fragment itself handles this button, the next-period join button, goWx and both
        // guide texts in onClick.
        watchAdVideoText.setOnClickListener(this);

        rewardTitleText = rootView.findViewById(R.id.rewardTitleTv);
        allRewardText = rootView.findViewById(R.id.allRewardTv);
        peopleNumText = rootView.findViewById(R.id.peopleNumTv);
        nextRewardTitleText = rootView.findViewById(R.id.nextRewardTitleTv);
        nextAllRewardText = rootView.findViewById(R.id.nextAllRewardTv);
        nextAllPeopleText = rootView.findViewById(R.id.nextAllPeopleTv);
        nextMatchJoinText = rootView.findViewById(R.id.nextMatchJoinTv);
        nextMatchJoinText.setOnClickListener(this);

        smallAllRewardText = rootView.findViewById(R.id.smallAllRewardTv);
        stepText = rootView.findViewById(R.id.stepTv);
        watchVideoText = rootView.findViewById(R.id.watchVideoTv);
        finishMatchText = rootView.findViewById(R.id.finishMatchTv);
        timeText = rootView.findViewById(R.id.timeTv);

        goWxText = rootView.findViewById(R.id.goWxTv);
        goWxText.setOnClickListener(this);

        matchGuideText = rootView.findViewById(R.id.matchGuideTv);
        matchGuideText.setOnClickListener(this);

        guideText = rootView.findViewById(R.id.guideTv);
        guideText.setOnClickListener(this);
    }

    public final void requestStep(){
        if(stepModel != null){
            stepModel.getStep();
        }
    }

    public final void initStrategy() {
        if (matchType == 2) {
        }
    }

    public final void startCountdown() {  //当前时间到凌晨的时间
        // Computes milliseconds until the next local midnight by taking tomorrow's date and
        // zeroing the time fields. For example, at 23:00:00.000 the result is 3,600,000 ms. onTick
        // calls this again at zero, so a new countdown starts each day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR,1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long nextTime = c.getTimeInMillis();
        long curTime = System.currentTimeMillis();
        long s = nextTime - curTime;
        countDownTimer = new CountdownHelper(s);
        countDownTimer.addListener(this);
        countDownTimer.start();
    }

    /**
     * The group fragment calls this when its tab is selected, so the page re-reports its level and
     * asks for steps again.
     */
    public void refreshState() {
        updatePresenterType();
        requestStep();
    }


    public final void playVideoAd() {
        if (TextUtils.isEmpty(adVideoUrl)) {
            return;
        }
    }

    /**
     * Level 1 first looks up ad info for task code dbs: if it finds some, playVideoAd runs and no
     * sign-up request is sent here; otherwise the request is sent. Other levels send the request
     * at once. The request is presenter.onInfoReceived with action 1, the upcoming period id and
     * the level, and it is sent only when the presenter and the dbs data exist. The click is
     * recorded in every case with its level and from tag.
     */
    public final void onJoinClicked(String from) {
        StatObject statObject = null;
        if (matchType == 1) {
            statObject = new StatObject("key_leve","3000");
            Task task = new Task();
            task.setCode("dbs");
            if (SignInManager.findAdInfo(getActivity(), task) != null) {
                playVideoAd();
            } else {
                if (presenter != null) {
                    if(matchDetailData != null && matchDetailData.getData() != null && matchDetailData.getData().getDbs() != null) {
                        presenter.onInfoReceived("1", matchDetailData.getData().getDbs().getId(),String.valueOf(matchType), "", "");
                    }
                }
            }
        } else { // 八千步挑战
            statObject = new StatObject("key_leve","8000");
            // 缴纳契约金
            if (presenter != null) {
                if(matchDetailData != null && matchDetailData.getData() != null && matchDetailData.getData().getDbs() != null) {
                    presenter.onInfoReceived("1", matchDetailData.getData().getDbs().getId(),String.valueOf(matchType), "","");
                }
            }
        }
        StatUtil.get().record("tiaozhansai_baomingB_click",statObject, new StatObject("key_from",from));
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // At zero, refreshes the data and starts the countdown to the following midnight.
        if (millisUntilFinished == 0) {
            refreshState();
            startCountdown();
        } else {
            // The cast happens before the division, so 3,600,500 ms becomes 3600 seconds.
            int second = (int) (millisUntilFinished) / 1000;
            String timeStr = countDownTimer.formatTime(second);
            // The label depends on whether the user is in today's period.
            if(matchDetailData != null && matchDetailData.getData() != null && matchDetailData.getData().getTodayDbsUser() != null){
                timeText.setText("离开奖还有：" + timeStr);
            }else {
                timeText.setText("离开赛还有："+ timeStr);
            }
        }
    }

    /**
     * These static accessors take the fragment as an argument, and the setters return the value
     * they stored.
     */
    public static int setTargetType(JoinMatchFragment joinMatchFragment, int targetType) {
        joinMatchFragment.targetType = targetType;
        return targetType;
    }

    public static MatchDetailData getMatchDetailData(JoinMatchFragment joinMatchFragment) {
        return joinMatchFragment.matchDetailData;
    }

    public static ImageView getWalkAnimBgView(JoinMatchFragment joinMatchFragment) {
        return joinMatchFragment.walkAnimBgView;
    }

    public static int getMatchType(JoinMatchFragment joinMatchFragment) {
        return joinMatchFragment.matchType;
    }

    public static ActionCallback3 getPresenter(JoinMatchFragment joinMatchFragment) {
        return joinMatchFragment.presenter;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The two join buttons share one path, and the from tag tells them apart: the main-card
        // button gives huodongjieshao and the next-period button gives bisaizhong.
        if(id == R.id.watchAdVideoTv || id == R.id.nextMatchJoinTv){
            String from = "huodongjieshao";
            if(id != R.id.watchAdVideoTv){
                from = "bisaizhong";
            }
            onJoinClicked(from);

        }else if(id == R.id.goWxTv){
            // Records the click, logs an event and finishes the host activity.
            StatUtil.get().record("tiaozhansai_synwxB_click");
            LogFacade.getLogger().logError(new EmptyHolder6());
            getActivity().finish();
        }else if((id == R.id.guideTv || id == R.id.matchGuideTv)){
            StatObject statObject = null;
            String from = "huodongjieshao";
            // The from tag is bisaizhong only when a presenter is set and the user is in today's
            // period.
            if(presenter != null && matchDetailData != null && matchDetailData.getData() != null && matchDetailData.getData().getTodayDbsUser() != null){
                from = "bisaizhong";
            }
            statObject = new StatObject("key_from",from);
            StatUtil.get().record("tiaozhansai_ruleB_click",statObject);
            // Opens the rules page in the web view route, passing the app name as its pgName
            // parameter.
            RouteNavigator.navigate("/signing/webview/WebViewActivity", "url", "https://rules.example/activity_rule.htm?pgName=" + getString(R.string.app_name));
        }
    }

    /**
     * The group fragment sets this right after construction, before any detail or join logic runs.
     */
    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public static StepPresenter2 setStepModel(JoinMatchFragment joinMatchFragment, StepPresenter2 stepModel) {
        joinMatchFragment.stepModel = stepModel;
        return stepModel;
    }

    public static void joinFromSource(JoinMatchFragment joinMatchFragment, String from) {
        joinMatchFragment.onJoinClicked(from);
    }

}
