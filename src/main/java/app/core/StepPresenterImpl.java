/*
 * Fetches step data for the listener it is built with. The constructor hands this presenter to the
 * listener. getStep then records a stat event and sends the request. The result goes through
 * StepResultChecker and then to EndHandler, which receives this presenter. Errors go to
 * StepErrorHandler.
 */
package app.core;

import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;
import com.lanvelia.stat.StatUtil;
import io.reactivex.Observable;

public final class StepPresenterImpl implements StepPresenter2 {
	public final StepListener view;
	public static final Companion companion = new Companion(null);

	@Override
	public void getStep() {
		StatUtil.get().record("main_userinfo_search");
		RetrofitUtils utils = RetrofitUtils.Companion.getInstance();
		// Every stage is null-checked. If any stage returns null, nothing is ever subscribed, so
		// neither handler runs and the caller gets no signal.
		if(utils != null) {
			MatchApi    api = utils.create(MatchApi.class);
			if(api != null) {
				Observable    step = api.getStep();
				if(step != null) {
					Observable    scheduled = step.compose(Transformer.threadTransformer());
					if(scheduled != null) {
						// Each emitted result passes through StepResultChecker before EndHandler
						// sees it. An exception thrown there arrives at StepErrorHandler instead
						// of the success path.
						Observable    checked = scheduled.map(StepResultChecker.instance);
						if(checked != null) {
       					EndHandler      successHandler = new EndHandler(this);
       					StepErrorHandler errorHandler = StepErrorHandler.INSTANCE;
       					checked.subscribe(successHandler, errorHandler);
						}
					}
				}
			}
		}

	}

	public StepPresenterImpl(StepListener         view) {
      this.view = view;
      StepListener listener = this.view;
      // The listener may be null. Otherwise it receives this presenter through onError right at
      // construction, before any request is made.
      if (listener != null) {
         listener.onError(this);
      }

	}

	public static final class Companion {

		public Companion() {
		}

		/**
		 * Delegates to the no-argument constructor and ignores the marker argument.
		 */
		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}
	}

}
