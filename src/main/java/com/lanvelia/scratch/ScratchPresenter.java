/*
 * Turns view requests into calls on ScratchApi and hands the answers back to the view held in
 * mView. Each method gets the RetrofitUtils singleton, creates the API, composes
 * Transformer.threadTransformer() and subscribes with one consumer for results and one for errors.
 * Icons come from their own endpoint. The other three post to postScratchStatus with a map of
 * activityId and a uaStatus JSON whose type field picks the action: 1 loads the package, 2 unlocks
 * one and 3 claims a card's reward. Answers arrive later through the consumers, and each consumer
 * checks mView for null before calling it.
 */
package com.lanvelia.scratch;

import com.lanvelia.data.ScratchCard;
import com.lanvelia.data.ScratchCardIconResult;
import com.lanvelia.data.ScratchCardPackage;
import com.lanvelia.data.ScratchData;
import com.lanvelia.data.ScratchResult;
import com.lanvelia.data.ScratchUaStatus;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.http.RetrofitUtils;
import com.lanvelia.global.util.http.Transformer;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import e.a.ScratchApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScratchPresenter implements ScratchContract.Presenter {

    /**
     * Set once in the constructor and may be null; each callback reads it when the answer arrives
     * and drops the answer when it is null.
     */
    public ScratchContract.View mView;

    /**
     * Links both ways by handing this presenter to the view through setPresenter; a null view
     * skips that call and leaves every later result undelivered.
     */
    public ScratchPresenter(ScratchContract.View view) {
        this.mView = view;
        ScratchContract.View scratchContract$View = this.mView;
        if (scratchContract$View != null) {
            scratchContract$View.setPresenter(this);
        }
    }

    /**
     * Loads the card icons from their own endpoint, with no request body built here.
     */
    public void getScratchCardIcons() {
        ScratchApi scApi;
        RetrofitUtils retrofitUtils = RetrofitUtils.Companion.getInstance();
        // If the RetrofitUtils instance, the created API or the returned Observable is null, the
        // method returns without a request and without any view callback.
        if (retrofitUtils != null && (scApi = (ScratchApi) retrofitUtils
                .create(ScratchApi.class)) != null) {
            Observable iconResult = scApi.getScratchCardIcons();
            if (iconResult != null) {
                Observable threadtransformer =
                        iconResult.compose(Transformer.threadTransformer());
                if (threadtransformer != null) {
                    threadtransformer
                            .subscribe(new Consumer() {
                                public final void onResult(ScratchCardIconResult result) {
                                    EliudLog.d(ScratchPresenter.this.getClass()
                                                               .getSimpleName(),
                                            "getScratchCardIcons result:" + result);
                                    ScratchContract.View view =
                                            ScratchPresenter.this.mView;
                                    if (view != null) {
                                        // A null result forwards a null list, so setIconList has
                                        // to cope with null.
                                        view.setIconList(
                                                result != null ? result.getData() :
                                                        null);
                                    }
                                }

                                @Override
                                public void accept(Object o) {
                                    onResult((ScratchCardIconResult) o);
                                }
                            }, new Consumer() {
                                // Failures are only logged; the view gets no callback for a failed
                                // icon load.
                                public final void onError(Throwable error) {
                                    EliudLog.e(ScratchPresenter.this.getClass()
                                                       .getSimpleName(),
                                            error);
                                }

                                @Override
                                public void accept(Object o) {
                                    onError((Throwable) o);
                                }
                            });
                }
            }
        }
    }

    /**
     * Asks the server for the current card package. For activityId 42 the map is activityId "42"
     * and uaStatus {"type":1}. A null task sends the text "null" as activityId, because
     * String.valueOf turns a null reference into that word.
     */
    public void getScratchCardPackage(Task task) {
        try {
            ScratchApi scApi;
            // The action lives in this JSON object, which is turned into one string and sent as
            // the single uaStatus field rather than as separate fields.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", 1);
            Map<String, String> map = new HashMap<>();
            map.put("activityId", String.valueOf(task != null ? task.getActivityId() : null));
            String jSONObject2 = jSONObject.toString();
            // Throws instead of putting a null string into the map.
            Intrinsics.checkExpressionValueIsNotNull((Object) jSONObject2, "uaJson.toString()");
            map.put("uaStatus", jSONObject2);
            RetrofitUtils retrofitUtils = RetrofitUtils.Companion.getInstance();
            if (retrofitUtils != null && (scApi = (ScratchApi) retrofitUtils
                    .create(ScratchApi.class)) != null) {
                // Same endpoint as unlockScratchCardPackage and getScratchReward; only the type
                // inside uaStatus tells the server which action this is.
                Observable scratchResult = scApi.postScratchStatus(map);
                if (scratchResult != null) {
                    Observable threadtransformer =
                            scratchResult.compose(Transformer.threadTransformer());
                    if (threadtransformer != null) {
                        threadtransformer
                                .subscribe(new Consumer() {
                                    public final void onResult(ScratchResult result) throws JSONException {
                                        // A null result and a result without data both count as an
                                        // empty package and go to onPackageEmpty.
                                        if ((result != null ? result.getData() : null) == null) {
                                            ScratchContract.View view =
                                                    ScratchPresenter.this.mView;
                                            if (view != null) {
                                                view.onPackageEmpty();
                                                return;
                                            }
                                            return;
                                        }
                                        ScratchData data = result.getData();
                                        // data was checked non-null above, so this guard only
                                        // fires if a second getData call returns null, and it then
                                        // throws a NullPointerException.
                                        if (data == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        ScratchUaStatus uaStatusObject = data.uaStatusObject();
                                        // Without a uaStatus object nothing reaches the view:
                                        // neither the package nor onPackageEmpty is sent.
                                        if (uaStatusObject != null) {
                                            String simpleName =
                                                    ScratchPresenter.this.getClass()
                                                                         .getSimpleName();
                                            StringBuilder stringBuilder = new StringBuilder();
                                            stringBuilder.append(
                                                    "getScratchCardPackage card size:");
                                            // Stays null when any link from data to the card list
                                            // is missing, so the log then reads "card size:null".
                                            Integer cardCount = null;
                                            ScratchData data2 = result.getData();
                                            if (data2 != null) {
                                                ScratchUaStatus uaStatus2 = data2.uaStatusObject();
                                                if (uaStatus2 != null) {
                                                    ScratchCardPackage scCardPackage =
                                                            uaStatus2.getScCardPackage();
                                                    if (scCardPackage != null) {
                                                        ArrayList<ScratchCard> scCards =
                                                                scCardPackage.getScCards();
                                                        if (scCards != null) {
                                                            cardCount = scCards.size();
                                                        }
                                                    }
                                                }
                                            }
                                            stringBuilder.append(cardCount);
                                            EliudLog.d(simpleName,
                                                    stringBuilder.toString());
                                            EliudLog.d(ScratchPresenter.this.getClass()
                                                               .getSimpleName(),
                                                    "getScratchCardPackage :" +
                                                    result.getData());
                                            ScratchContract.View view =
                                                    ScratchPresenter.this.mView;
                                            if (view != null) {
                                                // The package passed on may itself be null, so
                                                // returnScratchCardPackage has to handle that.
                                                view.returnScratchCardPackage(
                                                        uaStatusObject.getScCardPackage());
                                            }
                                        }
                                    }

                                    @Override
                                    public void accept(Object o) throws JSONException {
                                        onResult((ScratchResult) o);
                                    }
                                }, new Consumer() {
                                    // Unlike getScratchReward, a failed load is only logged and
                                    // the view gets no callback.
                                    public final void onError(Throwable error) {
                                        EliudLog.e(ScratchPresenter.this.getClass()
                                                           .getSimpleName(),
                                                error);
                                    }

                                    @Override
                                    public void accept(Object o) {
                                        onError((Throwable) o);
                                    }
                                });
                    }
                }
            }
        } catch (Throwable throwable) {
            // JSONObject.put declares JSONException; sneakyThrow rethrows it, or any other
            // throwable from building the request, unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Claims the reward for one scratched card. For packageSeq 2 and cardId 7 the uaStatus JSON
     * holds type 3, packageSeq 2 and cardId 7, sent with the task's activityId as in the other two
     * posts.
     */
    public void getScratchReward(Task task, int packageSeq, long cardId) {
        try {
            ScratchApi scApi;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", 3);
            jSONObject.put("packageSeq", packageSeq);
            // cardId is a long and goes into the JSON as a number.
            jSONObject.put("cardId", cardId);
            Map<String, String> map = new HashMap<>();
            map.put("activityId", String.valueOf(task != null ? task.getActivityId() : null));
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) jSONObject2, "uaJson.toString()");
            map.put("uaStatus", jSONObject2);
            RetrofitUtils retrofitUtils = RetrofitUtils.Companion.getInstance();
            if (retrofitUtils != null && (scApi = (ScratchApi) retrofitUtils
                    .create(ScratchApi.class)) != null) {
                Observable scratchResult = scApi.postScratchStatus(map);
                if (scratchResult != null) {
                    Observable threadtransformer =
                            scratchResult.compose(Transformer.threadTransformer());
                    if (threadtransformer != null) {
                        threadtransformer
                                .subscribe(new Consumer() {
                                    public final void onResult(ScratchResult result) {
                                        // Logs the raw result before checking it, so a null result
                                        // logs as "null".
                                        EliudLog.d(ScratchPresenter.this.getClass()
                                                           .getSimpleName(),
                                                "getScratchReward result:" + result);
                                        // Missing data counts as a failed claim, the same as a
                                        // network error below.
                                        if ((result != null ? result.getData() : null) ==
                                            null) {
                                            ScratchContract.View view =
                                                    ScratchPresenter.this.mView;
                                            if (view != null) {
                                                view.getRewardFailed();
                                                return;
                                            }
                                            return;
                                        }
                                        ScratchContract.View view =
                                                ScratchPresenter.this.mView;
                                        if (view != null) {
                                            // The whole ScratchResult is passed on, not just its
                                            // data.
                                            view.getRewardSuccess(result);
                                        }
                                    }

                                    @Override
                                    public void accept(Object o) {
                                        onResult((ScratchResult) o);
                                    }
                                }, new Consumer() {
                                    public final void onError(Throwable error) {
                                        EliudLog.e(ScratchPresenter.this.getClass()
                                                           .getSimpleName(),
                                                error);
                                        // Errors also report failure, so once subscribed, with a
                                        // view set, the view hears about an empty answer and a
                                        // failed call alike.
                                        ScratchContract.View view =
                                                ScratchPresenter.this.mView;
                                        if (view != null) {
                                            view.getRewardFailed();
                                        }
                                    }

                                    @Override
                                    public void accept(Object o) {
                                        onError((Throwable) o);
                                    }
                                });
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Unlocks package packageSeq with uaStatus type 2; for packageSeq 3 the JSON holds type 2 and
     * packageSeq 3. The answer is handled like getScratchCardPackage: no data gives
     * onPackageEmpty, and a uaStatus object gives returnScratchCardPackage with the package it
     * holds.
     */
    public void unlockScratchCardPackage(Task task, int packageSeq) {
        try {
            ScratchApi scApi;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", 2);
            jSONObject.put("packageSeq", packageSeq);
            Map<String, String> map = new HashMap<>();
            map.put("activityId", String.valueOf(task != null ? task.getActivityId() : null));
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) jSONObject2, "uaJson.toString()");
            map.put("uaStatus", jSONObject2);
            RetrofitUtils retrofitUtils = RetrofitUtils.Companion.getInstance();
            if (retrofitUtils != null && (scApi = (ScratchApi) retrofitUtils
                    .create(ScratchApi.class)) != null) {
                Observable scratchResult = scApi.postScratchStatus(map);
                if (scratchResult != null) {
                    Observable threadtransformer =
                            scratchResult.compose(Transformer.threadTransformer());
                    if (threadtransformer != null) {
                        threadtransformer
                                .subscribe(new Consumer() {
                                    public final void onResult(ScratchResult result) throws JSONException {
                                        if ((result != null ? result.getData() : null) ==
                                            null) {
                                            ScratchContract.View view =
                                                    ScratchPresenter.this.mView;
                                            if (view != null) {
                                                view.onPackageEmpty();
                                                return;
                                            }
                                            return;
                                        }
                                        ScratchData data = result.getData();
                                        if (data == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        ScratchUaStatus uaStatusObject = data.uaStatusObject();
                                        // A result whose uaStatus object is null reaches the view
                                        // through no callback.
                                        if (uaStatusObject != null) {
                                            EliudLog.d(ScratchPresenter.this.getClass()
                                                               .getSimpleName(),
                                                    "unlockScratchCardPackage :" +
                                                    result.getData());
                                            ScratchContract.View view =
                                                    ScratchPresenter.this.mView;
                                            if (view != null) {
                                                view.returnScratchCardPackage(
                                                        uaStatusObject.getScCardPackage());
                                            }
                                        }
                                    }

                                    @Override
                                    public void accept(Object o) throws JSONException {
                                        onResult((ScratchResult) o);
                                    }
                                }, new Consumer() {
                                    // Errors are only logged; the view is not told the unlock
                                    // failed.
                                    public final void onError(Throwable error) {
                                        EliudLog.e(ScratchPresenter.this.getClass()
                                                           .getSimpleName(),
                                                error);
                                    }

                                    @Override
                                    public void accept(Object o) {
                                        onError((Throwable) o);
                                    }
                                });
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
