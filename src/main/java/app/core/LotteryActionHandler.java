/*
 * Contract between the lottery screen and its presenter; every argument is a string id or request
 * type, and no method returns a value, so results must reach the screen some other way.
 */
package app.core;

/**
 * The lottery screen's presenter (VoucherPresenter): periods, joining, winners, the last period
 * and the consolation claim.
 */
public interface LotteryActionHandler {
    /** Joins the period: one more ticket. */
    void loadVoucherDetail(String voucherRecordId);

    void loadVoucherList();

    /** The winners' names of the period. */
    void exchangeVoucher(String voucherRecordId);

    /** The user's last finished period. */
    void loadRecords();

    /** Claims the consolation prize of the last period (reqType "1"). */
    void submitAwardStatus(String reqType, String awardId);
}
