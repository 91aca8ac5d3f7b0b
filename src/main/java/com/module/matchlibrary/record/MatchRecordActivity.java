/*
 * Shows a paged list of match records under four summary figures. initView reads the "type" extra
 * to choose the title, sets one asset font on the summary numbers, constructs the presenters, and
 * binds a RecyclerView to a MatchListPresenter built over metaList. Results come back through the
 * MatchView methods: showMatchResult stores the PageView, showMatchInfo fills the summary, and
 * showMatchRecords appends a page and advances pageNum. The first requests in initView go out only
 * if showMatchResult has already stored a PageView by that point.
 */
package com.module.matchlibrary.record;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.library.base.BaseActivity;
import com.walk.moneycome.bodyhealth.R;
import com.module.matchlibrary.data.MatchInfoData;
import com.module.matchlibrary.data.MatchMeta;
import com.module.matchlibrary.data.MatchRecordData;

import app.core.ActionCallback3;
import app.core.FinishClickListener;
import app.core.MatchRecordView;
import app.core.HomeTaskPresenter;
import app.core.MatchListPresenter;
import app.core.MatchPresenter;
import app.core.MatchRecordCallback;
import app.core.MatchView;
import app.core.PageView;
import app.core.RecordScrollListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 赛事战绩
 */
public final class MatchRecordActivity extends BaseActivity implements MatchView {

    /**
     * Adapter over metaList; showMatchRecords appends to that same list and then calls
     * notifyDataSetChanged on this field.
     */
    public MatchListPresenter adapter;
    public final MatchRecordView callback = new MatchRecordView(this);
    /**
     * Backing list handed to the adapter in initView; pages are only appended here, never cleared,
     * so it grows by one page per showMatchRecords call with a non-null list.
     */
    public List<MatchMeta> metaList = new ArrayList<>();
    /**
     * Null until showMatchResult stores one; initView and onDestroy skip their calls while it is
     * null.
     */
    public PageView presenter;
    public ActionCallback3 loader;

    /**
     * True when the received page number is below the page count, for example page 2 of 3; false
     * on the last page or when both values are missing (0 < 0).
     */
    public boolean hasMore;
    /**
     * Next page to request; starts at 1 and rises by one for each received page whose list is
     * non-null, even an empty one.
     */
    public int pageNum = 1;
    public final int pageSize = 30;

    public int recordType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_competition_record;
    }

    @Override
    public void initView() {
        // A missing extra means 1; 1 selects competition_recode as the title and any other value
        // competition_recode_8, and the same value is passed to showState and showRange.
        recordType = getIntent().getIntExtra("type", 1);

        TextView title = (TextView) _$_findCachedViewById(R.id.competition_record_title);
        Intrinsics.checkExpressionValueIsNotNull(title, "competition_record_title");
        title.setText(recordType == 1
            ? getString(R.string.competition_recode)
            : getString(R.string.competition_recode_8));
        Typeface typeface =
            Typeface.createFromAsset(getAssets(), "dinpro/DINPro_Medium.ttf");
        TextView total_reward_num =
            (TextView) _$_findCachedViewById(R.id.total_reward_num);
        Intrinsics.checkExpressionValueIsNotNull(total_reward_num, "total_reward_num");
        total_reward_num.setTypeface(typeface);
        TextView competition_count =
            (TextView) _$_findCachedViewById(R.id.competition_count);
        Intrinsics.checkExpressionValueIsNotNull(competition_count, "competition_count");
        competition_count.setTypeface(typeface);
        TextView highest_reward_amount =
            (TextView) _$_findCachedViewById(R.id.highest_reward_amount);
        Intrinsics.checkExpressionValueIsNotNull(highest_reward_amount, "highest_reward_amount");
        highest_reward_amount.setTypeface(typeface);
        TextView highest_step =
            (TextView) _$_findCachedViewById(R.id.highest_step);
        Intrinsics.checkExpressionValueIsNotNull(highest_step, "highest_step");
        highest_step.setTypeface(typeface);

        new MatchPresenter(this);
        new HomeTaskPresenter(callback);

        ImageView back = (ImageView) _$_findCachedViewById(R.id.back);
        back.setOnClickListener(new FinishClickListener(this));

        // Built over metaList and given a MatchRecordCallback wrapping this activity before it is
        // attached to the list below.
        adapter = new MatchListPresenter(this, metaList);
        if (adapter != null) {
            adapter.setRecordCallback(new MatchRecordCallback(this));
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.competition_record_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "competition_record_list");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.competition_record_list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "competition_record_list");
        recyclerView2.setAdapter(adapter);

        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.competition_record_list);
        recyclerView3.setOnScrollListener(new RecordScrollListener(this));

        // Summary and first page are requested with recordType, pageNum 1 and pageSize 30, in that
        // order, and only if a PageView has been stored; otherwise nothing is loaded from here.
        if (presenter != null) {
            presenter.showState(recordType);
        }
        if (presenter != null) {
            presenter.showRange(recordType, pageNum, pageSize);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();

        }
    }

    /**
     * Looks each view up once and keeps it in viewCache keyed by the boxed id; a null result is
     * stored too, but since get then returns null again it is looked up anew on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public HashMap viewCache;

    @Override
    public void showMatchResult(PageView pageView) {
        Intrinsics.checkParameterIsNotNull(pageView, "presenter");
        presenter = pageView;
    }

    @Override
    public void showMatchInfo(MatchInfoData matchInfoData) {
        Intrinsics.checkParameterIsNotNull(matchInfoData, "data");
        // Each summary field is first reset to "--" and then overwritten only by a non-null value,
        // e.g. joinTimes 7 shows "7" while a missing highestAward leaves "--".
        TextView tvTotalRewardNum = (TextView) _$_findCachedViewById(R.id.total_reward_num);
        Intrinsics.checkExpressionValueIsNotNull(tvTotalRewardNum, "total_reward_num");
        String totalCoins = matchInfoData.getTotalCoins();
        tvTotalRewardNum.setText("--");
        if (totalCoins != null) {
            tvTotalRewardNum.setText(totalCoins);
        }
        TextView tvCompetitionCount = (TextView) _$_findCachedViewById(R.id.competition_count);
        Intrinsics.checkExpressionValueIsNotNull(tvCompetitionCount, "competition_count");
        Integer joinTimes = matchInfoData.getJoinTimes();
        tvCompetitionCount.setText("--");
        if (joinTimes != null) {
            tvCompetitionCount.setText(String.valueOf(joinTimes));
        }
        TextView tvHighestRewardAmount = (TextView) _$_findCachedViewById(R.id.highest_reward_amount);
        Intrinsics.checkExpressionValueIsNotNull(tvHighestRewardAmount, "highest_reward_amount");
        tvHighestRewardAmount.setText("--");
        Integer highestAward = matchInfoData.getHighestAward();
        if (highestAward != null) {
            tvHighestRewardAmount.setText(String.valueOf(highestAward));
        }
        TextView tvHighestStep = (TextView) _$_findCachedViewById(R.id.highest_step);
        Intrinsics.checkExpressionValueIsNotNull(tvHighestStep, "highest_step");
        String highestSteps = matchInfoData.getHighestSteps();
        tvHighestStep.setText("--");
        if (highestSteps != null) {
            tvHighestStep.setText(highestSteps);
        }
    }

    @Override
    public void showMatchRecords(MatchRecordData matchRecordData) {
        Intrinsics.checkParameterIsNotNull(matchRecordData, "data");
        int pageCount = 0;
        // A missing page number or page count counts as 0, so hasMore is false whenever the page
        // count is absent.
        int page = matchRecordData.getPageNum() != null ? matchRecordData.getPageNum() : 0;
        if (matchRecordData.getPages() != null) {
            pageCount = matchRecordData.getPages();
        }
        hasMore = page < pageCount;

        List<MatchMeta> list = matchRecordData.getList();
        // A null list leaves metaList and pageNum unchanged, so pageNum still points at the same
        // page.
        if (list != null) {
            metaList.addAll(list);
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            pageNum++;
        }
    }

    /**
     * These four callbacks have empty bodies, so empty results, load errors and loading changes
     * leave the screen as it is.
     */
    @Override
    public void onLoadEmpty() {

    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideLoading() {

    }
}
