/*
 * Declares the voucher endpoints for Retrofit; each method returns an RxJava Observable that sends
 * its request when subscribed. The paths start with a slash, so they resolve from the host root of
 * the base URL.
 */
package app.core;

import com.module.lotteryticket.data.LotteryTicketGoldData;
import com.module.lotteryticket.data.VouchBeforeInfoResult;
import com.module.lotteryticket.data.VoucherBetResult;
import com.module.lotteryticket.data.VoucherListResult;
import com.module.lotteryticket.data.VoucherUserResult;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the lottery vouchers (activity 47): periods, joining, winners, the last
 * period and the consolation claim.
 */
public interface VoucherApi {
    /**
     * Takes no arguments. The calls below name a period by voucherRecordId, which is sent as a URL
     * query parameter even on the POST.
     */
    @GET("/api/v1/voucher/list")
    Observable<VoucherListResult> getVoucherList();

    /** Joins a period: a ticket number, at most 2 per user and period. */
    @POST("/api/v1/voucher/bet")
    Observable<VoucherBetResult> getVoucherDetail(@Query("voucherRecordId") String voucherRecordId);

    /** The winners' names of a period. */
    @GET("/api/v1/voucher/usernames")
    Observable<VoucherUserResult> exchangeVoucher(@Query("voucherRecordId") String voucherRecordId);

    /** The user's last period: joined, won, claimed. */
    @GET("/api/v1/voucher/getBeforeInfo")
    Observable<VouchBeforeInfoResult> getVoucherRecords();

    /**
     * The only call with a body: the caller builds the RequestBody, including its media type, and
     * the answer parses as LotteryTicketGoldData.
     */
    @POST("/api/v1/ua/tracking")
    Observable<LotteryTicketGoldData> submitAwardStatus(@Body RequestBody body);
}
