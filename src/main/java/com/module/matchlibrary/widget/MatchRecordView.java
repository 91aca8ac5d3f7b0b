/*
 * Displays one match record as a row. The constructor inflates item_competition_record into this
 * FrameLayout and sets an asset font on three number fields; bind then copies a MatchMeta into the
 * period, finisher count, reward and pool texts, treating a missing number as 0, and setStatus
 * picks the status label. Views are found through findCachedView, so each id is searched once
 * while it resolves. Because bind rewrites every field, one instance can be rebound to another
 * record, except for the status text case noted in setStatus.
 */
package com.module.matchlibrary.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import com.module.matchlibrary.data.MatchMeta;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 赛事战绩
 */
public final class MatchRecordView extends FrameLayout {

    /**
     * Caches views by id in viewCache with the int id boxed as the key. A null result from
     * findViewById is stored as well, but a later get returns null again and triggers a new
     * lookup.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return view;
    }

    public HashMap viewCache;

    /**
     * Null numbers become 0 before display, so a record with no period shows the period format
     * filled with "0".
     */
    public final void bind(MatchMeta data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Integer period = data.getPeriod();
        int competitionPeriod;
        if (period != null) {
            competitionPeriod = period;
        } else {
            competitionPeriod = 0;
        }
        setCompetitionPeriod(competitionPeriod);
        int finishNum = 0;
        Integer totalTargetPeopleCount = data.getTotalTargetPeopleCount();
        if (totalTargetPeopleCount != null ) {
            finishNum = totalTargetPeopleCount;
        }
        setFinishMemberNum(finishNum);
        int awardCount = 0;
        Integer awardAmount = data.getAwardAmount();
        if (awardAmount != null) {
            awardCount = awardAmount;
        }

        setRewardAmount(awardCount);

        int totalNum = 0;
        // The pool total arrives as text. Thousands separators are dropped and any fraction
        // is truncated, so "1.5" shows as 1 and "12,000" as 12000.
        String totalCoin = data.getTotalCoin();
        if (totalCoin != null ) {
            // Text that is not a number makes parseDouble throw NumberFormatException out of bind.
            // The cast to int truncates toward zero and saturates at the int range, so "1e10"
            // shows 2147483647.
            totalNum = (int) Double.parseDouble(totalCoin.replace(",", "").trim());
        }
        setTotalRewardPoolNum(totalNum);
        setStatus(data);
    }

    /**
     * Background and text color are reset first, so a rebound row drops an earlier yellow
     * highlight. canGetAward == 1 takes precedence over finishFlag and shows
     * competition_state_can_award on bg_match_yellow_lr_shape in colorWhite. Otherwise finishFlag
     * 0, 1 and 2 choose not_begin, ongoing and awarded; a null or other flag sets no text, so the
     * text from a previous bind stays.
     */
    private void setStatus(MatchMeta matchMeta) {
        TextView competition_status = (TextView) findCachedView(R.id.competition_status);
        Intrinsics.checkExpressionValueIsNotNull(competition_status, "competition_status");
        competition_status.setBackground(null);
        ((TextView)findCachedView(R.id.competition_status)).setTextColor(getResources().getColor(R.color.colorText));
        Integer canGetAward = matchMeta.getCanGetAward();
        if (canGetAward != null && canGetAward == 1) {
            TextView competition_status2 = (TextView) findCachedView(R.id.competition_status);
            Intrinsics.checkExpressionValueIsNotNull(competition_status2, "competition_status");
            competition_status2.setText(getContext().getText(R.string.competition_state_can_award));
            TextView competition_status3 = (TextView) findCachedView(R.id.competition_status);
            Intrinsics.checkExpressionValueIsNotNull(competition_status3, "competition_status");
            competition_status3.setBackground(getResources().getDrawable(R.drawable.bg_match_yellow_lr_shape));
            ((TextView)findCachedView(R.id.competition_status)).setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            Integer finishFlag = matchMeta.getFinishFlag();
            if (finishFlag != null && finishFlag == 0) {
                TextView competition_status4 = (TextView) findCachedView(R.id.competition_status);
                Intrinsics.checkExpressionValueIsNotNull(competition_status4, "competition_status");
                competition_status4.setText(getContext().getText(R.string.competition_state_not_begin));
            } else if (finishFlag != null && finishFlag == 1) {
                TextView competition_status5 = (TextView) findCachedView(R.id.competition_status);
                Intrinsics.checkExpressionValueIsNotNull(competition_status5, "competition_status");
                competition_status5.setText(getContext().getText(R.string.competition_state_ongoing));
            } else if (finishFlag != null && finishFlag == 2) {
                TextView competition_status6 = (TextView) findCachedView(R.id.competition_status);
                Intrinsics.checkExpressionValueIsNotNull(competition_status6, "competition_status");
                competition_status6.setText(getContext().getText(R.string.competition_state_awarded));
            }
        }
    }

    private void setRewardAmount(int coins) {
        TextView reward_amount_count = (TextView) findCachedView(R.id.reward_amount_count);
        Intrinsics.checkExpressionValueIsNotNull(reward_amount_count, "reward_amount_count");
        // Numbers are shown as plain decimal digits with no grouping, e.g. 12000 rather than
        // 12,000.
        reward_amount_count.setText(String.valueOf(coins));
    }

    private void setFinishMemberNum(int num) {
        TextView finishMemberNum = (TextView) findCachedView(R.id.finish_member_num);
        Intrinsics.checkExpressionValueIsNotNull(finishMemberNum, "finish_member_num");
        finishMemberNum.setText(String.valueOf(num));
    }

    private void setTotalRewardPoolNum (int coins) {
        TextView totalRewardPoolNum = (TextView) findCachedView(R.id.total_reward_pool_num);
        Intrinsics.checkExpressionValueIsNotNull(totalRewardPoolNum, "total_reward_pool_num");
        totalRewardPoolNum.setText(String.valueOf(coins));
    }

    /**
     * The period goes into the competition_period format as a String, so that resource's
     * placeholder must accept a string argument; period 5 fills it with "5".
     */
    private void setCompetitionPeriod(int competitionPeriod) {
        TextView competitionPeriods = (TextView) findCachedView(R.id.competition_periods);
        Intrinsics.checkExpressionValueIsNotNull(competitionPeriods, "competition_periods");
        kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        String competition_period = getContext().getString(R.string.competition_period);
        Intrinsics.checkExpressionValueIsNotNull(competition_period, "context.getString(R.string.competition_period)");
        Object[] args = new Object[] {String.valueOf(competitionPeriod)};
        String competitionPeriodStr = String.format(competition_period, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(competitionPeriodStr, "java.lang.String.format(format, *args)");
        competitionPeriods.setText(competitionPeriodStr);
    }

    /**
     * Only the status label gets the click listener; the rest of the row is not wired here.
     */
    public final void setOnStatusClickListener(OnClickListener onClickListener) {
        ((TextView)findCachedView(R.id.competition_status)).setOnClickListener(onClickListener);
    }

    public MatchRecordView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // findCachedView relies on.
        LayoutInflater.from(context).inflate(R.layout.item_competition_record, this, true);
        // The font is read from assets on every construction and applied to the pool, finisher and
        // reward numbers; the period and status texts keep the layout's font.
        Typeface typeface =  Typeface.createFromAsset(context.getAssets(), "dinpro/DINPro_Medium.ttf");
        TextView newCustomer = (TextView) this.findCachedView(R.id.total_reward_pool_num);
        Intrinsics.checkExpressionValueIsNotNull(newCustomer, "total_reward_pool_num");
        newCustomer.setTypeface(typeface);

        newCustomer = (TextView) this.findCachedView(R.id.finish_member_num);
        Intrinsics.checkExpressionValueIsNotNull(newCustomer, "finish_member_num");
        newCustomer.setTypeface(typeface);

        newCustomer = (TextView) this.findCachedView(R.id.reward_amount_count);
        Intrinsics.checkExpressionValueIsNotNull(newCustomer, "reward_amount_count");
        newCustomer.setTypeface(typeface);
    }

}
