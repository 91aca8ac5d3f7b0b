/*
 * Sends withdrawal-related requests through an ApiService created by RetrofitUtils. Each method
 * follows the same chain: build the Observable, apply Transformer.threadTransformer, map the
 * response with a fixed mapper, then subscribe a result consumer that is given this presenter,
 * together with a fixed error consumer. If any step of the chain yields null, the method returns
 * quietly without making a request. The view field holds the WithdrawView that the presenter was
 * built with.
 */
package app.core;

import com.lanvelia.data.AmountType;
import com.lanvelia.data.RequestWithdrawResult;
import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class WithdrawPresenter {

    /**
     * The field is public and mutable. getView reads it for code that holds a presenter reference.
     */
    public WithdrawView view;

    public final void requestWithdraw(String paymentType, String account, String name,
                                      float withdrawAmount) {
        Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(name, "name");

        Map<String, String> params = new HashMap<>();
        params.put("paymentTypeCode", paymentType);
        params.put("paymentAccount", account);
        params.put("paymentName", name);
        // The amount is sent as float text. For example, 10f becomes "10.0".
        params.put("paymentAmount", String.valueOf(withdrawAmount));


        // Each null check stops the chain without any log or callback, so a failure here leaves
        // the view with no response.
        RetrofitUtils instance = RetrofitUtils.Companion.getInstance();
        if (instance != null) {
            ApiService create = instance.create(ApiService.class);
            if (create != null) {
                Observable createAlipay = create.requestWithdraw(params);
                if (createAlipay != null) {
                    Observable it = createAlipay.compose(Transformer.threadTransformer());
                    if (it != null) {
                        Observable map = it.map(WithdrawResultMapper.INSTANCE);
                        if (map != null) {
                            // Success and failure are split: WithdrawResultConsumer receives the
                            // mapped result, and ErrorLogger receives errors.
                            map.subscribe(
                                    new WithdrawResultConsumer(this),
                                    ErrorLogger.INSTANCE);
                        }
                    }
                }
            }
        }
    }

    public final void loadBalances() {
        RetrofitUtils instance = RetrofitUtils.Companion.getInstance();
        if (instance != null) {
            ApiService create = instance.create(ApiService.class);
            if (create != null) {
                Observable doOnBalance = create.getBalances();
                if (doOnBalance != null) {
                    Observable it = doOnBalance.compose(Transformer.threadTransformer());
                    if (it != null) {
                        Observable map = it.map(BalancesResultMapper.INSTANCE);
                        if (map != null) {
                            // Balances use BalancesResultConsumer, with LogErrorConsumer2 for
                            // errors.
                            map.subscribe(
                                    new BalancesResultConsumer(this),
                                    LogErrorConsumer2.INSTANCE);
                        }
                    }
                }
            }
        }

    }

    public final void loadAmountTypes() {
        RetrofitUtils instance = RetrofitUtils.Companion.getInstance();
        if (instance != null) {
            ApiService create = instance.create(ApiService.class);
            if (create != null) {
                Observable prettyJsonAlipayType = create.getAmountTypes();
                if (prettyJsonAlipayType != null) {
                    Observable it = prettyJsonAlipayType.compose(Transformer.threadTransformer());
                    if (it != null) {
                        Observable alipayTypes = it.map(AmountResultMapper.INSTANCE);
                        if (alipayTypes != null) {
                            // Amount types go to BalanceResultConsumer, with AmountErrorLogger for
                            // errors.
                            alipayTypes.subscribe(
                                    new BalanceResultConsumer(this),
                                    AmountErrorLogger.INSTANCE);
                        }
                    }
                }
            }
        }
    }

    public WithdrawPresenter(WithdrawView view) {
        this.view = view;
    }

    public static final WithdrawView getView(WithdrawPresenter presenter) {
        return presenter.view;
    }

    /**
     * Callbacks for the three requests: balances, amount types and the withdrawal result.
     */
    public interface WithdrawView {

        void onBalancesGot(AssetBalance balances);

        void onAmountTypesGot(List<? extends AmountType> amountTypes);

        void onWithdrawRequested(RequestWithdrawResult result);
    }

}
