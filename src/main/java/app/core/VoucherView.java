/*
 * The screen receives one callback per answer: period list, bet, winners, last period and claim.
 * setPresenter hands it its LotteryActionHandler, and showToast shows a message.
 */
package app.core;

import com.module.lotteryticket.data.VouchBeforeInfoResult;
import com.module.lotteryticket.data.VoucherBetResult;
import com.module.lotteryticket.data.VoucherListResult;
import com.module.lotteryticket.data.VoucherUserResult;

/**
 * The lottery screen as its presenter sees it.
 */
public interface VoucherView {
    void setPresenter(LotteryActionHandler presenter);

    void onVoucherListLoaded(VoucherListResult result);

    void onBetSuccess(VoucherBetResult result);

    void onUserNamesLoaded(VoucherUserResult result);

    void onBeforeInfoLoaded(VouchBeforeInfoResult result);

    void onClaimSuccess();

    void showToast(String message);
}
