/*
 * RxJava consumer for a LotteryTicketGoldData response. On success it tells the presenter's view
 * the claim worked; otherwise it shows the response message as a toast. In both cases it logs the
 * result. The view is fetched through VoucherPresenter.getView on each call and skipped when null,
 * so a detached view misses the update.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.module.lotteryticket.data.LotteryTicketGoldData;
import io.reactivex.functions.Consumer;

public final class LotteryGoldConsumer<T> implements Consumer<LotteryTicketGoldData> {
    public final VoucherPresenter presenter;

    public LotteryGoldConsumer(VoucherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(LotteryTicketGoldData result) {
        if (result.isResultOk()) {
            VoucherView view = VoucherPresenter.getView(presenter);
            if (view != null) {
                view.onClaimSuccess();
            }
        } else {
            VoucherView view2 = VoucherPresenter.getView(presenter);
            if (view2 != null) {
                view2.showToast(result.getMsg());
            }
        }
        EliudLog.d("LotteryTicketPresenter", "result:" + result);
    }
}
