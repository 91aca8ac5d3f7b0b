/*
 * Handles an error from the A/B request stream. It logs a warning under the presenter's tag and
 * hides the presenter's view when one is attached.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

import io.reactivex.functions.Consumer;

/**
 * A failed A/B call: logged, and the presenter's view is hidden.
 */
public final class ZtErrorConsumer implements Consumer<Throwable> {
    public final ZtPresenterImpl presenter;

    public ZtErrorConsumer(ZtPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        EliudLog.w(ZtPresenterImpl.getTag(presenter), "ab error: " + throwable);
        LoadableView view = ZtPresenterImpl.getView(presenter);
        if (view != null) {
            view.hide();
        }
    }
}
