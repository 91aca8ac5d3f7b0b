/*
 * Voucher presenter that turns each view request into a call on the VoucherApi proxy from
 * RetrofitUtils. It applies Transformer.threadTransformer and subscribes a consumer built with
 * this presenter, plus a shared error consumer. The constructor registers the presenter with its
 * view, and getView returns that view statically. Each call does nothing when RetrofitUtils, the
 * proxy or an Observable in the chain is null. submitAwardStatus also builds a JSON request body
 * and maps the reply through AwardStatusMapper.
 */
package app.core;

import android.text.TextUtils;

import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import io.reactivex.Observable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 类描述：代金券 presenter 层
 */
public final class VoucherPresenter implements LotteryActionHandler {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public final VoucherView view;


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    public static final VoucherView getView(VoucherPresenter presenter) {
        return presenter.view;
    }

    public VoucherPresenter(VoucherView view) {
        // A null view fails here, before registration; the check reports it as mView.
        Intrinsics.checkParameterIsNotNull(view, "mView");
        this.view = view;
        // The view has its presenter as soon as construction returns.
        this.view.setPresenter((LotteryActionHandler)this);
    }

    /**
     * 获取代金券详情
     */
    @Override
    public void loadVoucherDetail(String voucherRecordId) {
        // A null id is rejected before any network work starts.
        Intrinsics.checkParameterIsNotNull(voucherRecordId, "voucherRecordId");
        RetrofitUtils retrofit = RetrofitUtils.Companion.getInstance();
        if (retrofit != null) {
            VoucherApi apiService = retrofit.create(VoucherApi.class);
            if (apiService != null) {
                Observable Observable = apiService.getVoucherDetail(voucherRecordId);
                if (Observable != null) {
                    // compose comes before subscribe so the request and callbacks use the threads
                    // threadTransformer sets, not the caller's.
                    Observable = Observable.compose(Transformer.threadTransformer());
                    if (Observable != null) {
                        // Results go to a new VoucherBetConsumer bound to this presenter and
                        // errors to the shared LotteryErrorConsumer2.
                        Observable.subscribe(new VoucherBetConsumer(this), LotteryErrorConsumer2.INSTANCE);
                    }
                }
            }
        }
    }

    /**
     * 获取代金券列表
     */
    @Override
    public void loadVoucherList() {
        // Same chain as loadVoucherDetail without an argument; list results go to
        // VoucherListConsumer and errors to VoucherListErrorConsumer.
        RetrofitUtils retrofit = RetrofitUtils.Companion.getInstance();
        if (retrofit != null) {
            VoucherApi apiService = retrofit.create(VoucherApi.class);
            if (apiService != null) {
                Observable Observable = apiService.getVoucherList();
                if (Observable != null) {
                    Observable = Observable.compose(Transformer.threadTransformer());
                    if (Observable != null) {
                        Observable.subscribe(new VoucherListConsumer(this), VoucherListErrorConsumer.INSTANCE);
                    }
                }
            }
        }
    }

    /**
     * 兑换代金券
     */
    @Override
    public void exchangeVoucher(String voucherRecordId) {
        // The record id must be non-null before the exchange request is made.
        Intrinsics.checkParameterIsNotNull(voucherRecordId, "voucherRecordId");
        RetrofitUtils retrofit = RetrofitUtils.Companion.getInstance();
        if (retrofit != null) {
            VoucherApi apiService = retrofit.create(VoucherApi.class);
            if (apiService != null) {
                Observable Observable = apiService.exchangeVoucher(voucherRecordId);
                if (Observable != null) {
                    Observable = Observable.compose(Transformer.threadTransformer());
                    if (Observable != null) {
                        // Exchange replies go to VoucherExchangeConsumer and errors to
                        // VoucherExchangeErrorConsumer.
                        Observable.subscribe(new VoucherExchangeConsumer(this), VoucherExchangeErrorConsumer.INSTANCE);
                    }
                }
            }
        }
    }

    /**
     * 获取代金券活动记录
     */
    @Override
    public void loadRecords() {
        RetrofitUtils retrofit = RetrofitUtils.Companion.getInstance();
        if (retrofit != null) {
            VoucherApi apiService = retrofit.create(VoucherApi.class);
            if (apiService != null) {
                Observable Observable = apiService.getVoucherRecords();
                if (Observable != null) {
                    Observable = Observable.compose(Transformer.threadTransformer());
                    if (Observable != null) {
                        // Record results go to VoucherRecordsConsumer and errors to
                        // VoucherRecordsErrorConsumer.
                        Observable.subscribe(new VoucherRecordsConsumer(this), VoucherRecordsErrorConsumer.INSTANCE);
                    }
                }
            }
        }
    }

    /**
     * 上报领奖状态
     */
    @Override
    public void submitAwardStatus(String reqType, String awardId) {
        try {
            JSONObject data = new JSONObject();
            JSONObject uaStatus = new JSONObject();
            // Null or empty values are left out, so with both empty uaStatus becomes "{}".
            if (!TextUtils.isEmpty(reqType)) {
                uaStatus.put("reqType", reqType);
            }

            if (!TextUtils.isEmpty(awardId)) {
                uaStatus.put("awardId", awardId);
            }

            // uaStatus is embedded as a string, not a nested object: reqType "1" and awardId "9"
            // give {"uaStatus":"{\"reqType\":\"1\",\"awardId\":\"9\"}","activityId":"47"}.
            data.put("uaStatus", uaStatus.toString());
            data.put("activityId", "47");
            // With a media type that names no charset, OkHttp encodes the string as UTF-8.
            RequestBody body = RequestBody.create(MediaType.get("application/json"), data.toString());
            RetrofitUtils retrofit = RetrofitUtils.Companion.getInstance();
            if (retrofit != null) {
                VoucherApi apiService = retrofit.create(VoucherApi.class);
                if (apiService != null) {
                    Intrinsics.checkExpressionValueIsNotNull(body, "body");
                    Observable Observable = apiService.submitAwardStatus(body);
                    if (Observable != null) {
                        Observable = Observable.compose(Transformer.threadTransformer());
                        if (Observable != null) {
                            // map comes after the threading step, so AwardStatusMapper converts
                            // the reply before LotteryGoldConsumer receives it.
                            Observable = Observable.map(AwardStatusMapper.INSTANCE);
                            if (Observable != null) {
                                Observable.subscribe(new LotteryGoldConsumer(this), LotteryErrorConsumer.INSTANCE);
                            }
                        }
                    }
                }
            }


        } catch (Throwable throwable) {
            // JSONException from put is rethrown unwrapped, keeping its original type.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as is; the return type only allows
        // writing throw rethrow(...).
        throw (T) thrown;
    }
}
