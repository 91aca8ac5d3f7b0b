/*
 * Fetches idiom details by id through ApiService and passes each response, without mapping, to an
 * IdiomDetailCallback bound to this presenter, with errors going to IdiomErrorLogger. Unlike the
 * other presenters, its view field can change: detach sets it to null and the static accessor can
 * set it directly. Any code that reads the view after detach therefore sees null. The no-argument
 * constructor builds a presenter with no view.
 */
package com.lanvelia.task.idiomdetail;

import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;

import app.core.ApiService;
import app.core.IdiomDetailCallback;
import app.core.IdiomErrorLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;

public final class IdiomPresenter implements IdiomDetailContract$Presenter {

    public static final Companion Companion = new Companion(null);

    public static final String TAG = "IdiomPresenter";

    public IdiomDetailContract$View view;

    /**
     * Sets the field directly, so it skips the setPresenter registration the constructor performs.
     */
    public static final void access$setView$p(IdiomPresenter presenter, IdiomDetailContract$View view) {
        presenter.view = view;
    }

    @Override
    public void detach() {
        // Clears only the reference; a request already subscribed keeps running because no
        // subscription is stored.
        this.view = null;
    }

    @Override
    public void getIdiomDetail(int id) {
        RetrofitUtils companion = RetrofitUtils.Companion.getInstance();
        ApiService apiService = companion != null ? companion.create(ApiService.class) : null;
        Observable compose;
        if (apiService != null) {
            Observable idiomDetail = apiService.getIdiomDetail(id);
            if (idiomDetail != null) {
                compose = idiomDetail.compose(Transformer.threadTransformer());
            } else {
                compose = null;
            }
            if (compose != null) {
                // No map step, so the callback gets the raw response after the thread transformer.
                compose.subscribe(new IdiomDetailCallback(this), IdiomErrorLogger.INSTANCE);
            }
        }
    }

    public IdiomPresenter(IdiomDetailContract$View view) {
        this.view = view;
        if (this.view != null) {
            IdiomDetailContract$View idiomDetailContract$View = this.view;
            idiomDetailContract$View.setPresenter(this);
        }
    }

    // Default-argument constructor: bit 0 of the mask means the view was omitted
    public IdiomPresenter(IdiomDetailContract$View view, int i, DefaultConstructorMarker marker) {
        // With i = 1 the view argument is discarded and null is used; with i = 0 the given view is
        // kept.
        this((i & 1) != 0 ? null : view);
    }

    public IdiomPresenter() {
        // Mask 1 takes the omitted-view path, so this is the same as IdiomPresenter(null) and
        // setPresenter is never called.
        this(null, 1, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
