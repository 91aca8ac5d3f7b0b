/*
 * An RxJava Function that passes a consolation claim's answer through unchanged.
 */
package app.core;

import com.module.lotteryticket.data.LotteryTicketGoldData;

import io.reactivex.functions.Function;

/**
 * Passes the consolation claim's answer on as it came (logged under the presenter's tag).
 */
public final class AwardStatusMapper implements Function<LotteryTicketGoldData, LotteryTicketGoldData> {
    /**
     * It holds no state, so one shared instance serves every stream.
     */
    public static final AwardStatusMapper INSTANCE = new AwardStatusMapper();

    @Override
    public LotteryTicketGoldData apply(LotteryTicketGoldData result) {
        return result;
    }
}
