/*
 * Implements the turntable presenter by sending Retrofit requests through ApiService. Each request
 * is composed with Transformer.threadTransformer() and subscribed to consumer objects that take
 * this presenter. Each call keeps its Disposable in a field, so onPresenterDestory can drop the
 * view and cancel pending requests. If RetrofitUtils.getInstance() returns null, the safe-call
 * chain makes no request and stores null.
 */
package com.lanvelia.turntable

import android.text.TextUtils

import com.lanvelia.global.util.http.RetrofitUtils
import com.lanvelia.global.util.http.Transformer
import com.lanvelia.stat.StatUtil

import app.core.ApiService
import app.core.PackageContextInfo
import app.core.TurntableAwardConsumer
import app.core.TurntableDetailConsumer
import app.core.TurntableErrorConsumer
import app.core.TurntableErrorConsumer2
import app.core.TurntableErrorConsumer3
import app.core.TurntableErrorHandler
import app.core.TurntableErrorHandler2
import app.core.TurntableGoodListConsumer
import app.core.TurntableResultConsumer
import app.core.TurntableRewardConsumer

import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject


class TurntablePresenter(@JvmField var mView: `TurntableContract$View`?) : `TurntableContract$Presenter` {

    private var mGetGoodFragmentListDisposable: Disposable? = null

    private var mTurnProcessDisposable: Disposable? = null
    private var mLotteryDrawDisposable: Disposable? = null
    private var mGetFragmentDisposable: Disposable? = null
    private var mTurnDetailDisposable: Disposable? = null

    init {
        // Registers this presenter with the view at construction, while the view is still
        // non-null.
        mView?.setPresenter(this)
    }

    companion object {
        const val TAG = "TurntablePresenter"
    }

    /**
     * Builds {"activityId": id, "uaStatus": "<json text>"}, where uaStatus is a nested object
     * serialized to a string, not an object. For example, id 7, type 3 and token "abc" give
     * uaStatus "{\"type\":3,\"token\":\"abc\"}". An empty or null token is left out. A null id
     * drops the activityId key, because JSONObject.put removes a key given null.
     */
    private fun getLotteryDrawParams(turntableId: Int?, uaStatusType: Int, token: String? = null): JSONObject {
        val mJsonObject = JSONObject()
        mJsonObject.put("activityId", turntableId)
        val uaObj = JSONObject()
        uaObj.put("type", uaStatusType)
        if (!TextUtils.isEmpty(token)) {
            uaObj.put("token", token)
        }
        mJsonObject.put("uaStatus", uaObj.toString())

        return mJsonObject
    }


    override fun getAwardList() {
        // Shares mTurnDetailDisposable with getTurnDetail2, so whichever of the two runs last is
        // the one held for disposal.
        mTurnDetailDisposable = RetrofitUtils.getInstance()?.create(ApiService::class.java)?.getAwardList()?.compose(Transformer.threadTransformer())
                ?.subscribe(TurntableAwardConsumer<Any>(this), TurntableErrorConsumer<Any>(this))
    }

    override fun getTurnDetail2(turntableId: Int) {
        // Taken before the request is built and handed to the success consumer.
        val startTime = System.currentTimeMillis()
        StatUtil.get().record("umk_wheel_request")
        mTurnDetailDisposable = RetrofitUtils.getInstance()?.create(ApiService::class.java)?.getTurntableDetail(turntableId)
                ?.compose(Transformer.threadTransformer())
                ?.subscribe(TurntableDetailConsumer<Any>(this, startTime), TurntableErrorHandler.INSTANCE)
    }

    override fun lotteryDraw2(turntableId: Int?) {
        val startTime = System.currentTimeMillis()
        // Type 1 with no token; getFragment posts to the same trackProcess endpoint with type 3
        // and a token.
        val body = RequestBody.create(MediaType.get("application/json"), getLotteryDrawParams(turntableId, 1).toString())
        mLotteryDrawDisposable = RetrofitUtils.getInstance()?.create(ApiService::class.java)?.trackProcess(body)
                ?.compose(Transformer.threadTransformer())?.subscribe(TurntableRewardConsumer<Any>(this, startTime), TurntableErrorHandler2<Any>(this, startTime))
    }

    override fun getGoodFragmentList() {
        // The stored token is null when the key is absent.
        val token = PackageContextInfo.getInstance().getString("key_turntable_fragment_list_acid", null)
        mGetGoodFragmentListDisposable = RetrofitUtils.getInstance()?.create(ApiService::class.java)?.getGoodFragmentList(token)
                ?.compose(Transformer.threadTransformer())
                ?.subscribe(TurntableGoodListConsumer(this), TurntableErrorConsumer3<Any>(this))
    }

    override fun onPresenterDestory() {
        // Clears the view before disposing, so the consumers lose their target once teardown
        // starts.
        mView = null
        mTurnDetailDisposable?.dispose()
        mTurnProcessDisposable?.dispose()
        mLotteryDrawDisposable?.dispose()
        mGetGoodFragmentListDisposable?.dispose()
    }

    override fun getFragment(turntableId: Int?, token: String?) {
        val startTime = System.currentTimeMillis()
        // Same body shape as lotteryDraw2, but uaStatus carries type 3 and, if non-empty, the
        // caller's token.
        val body = RequestBody.create(MediaType.get("application/json"), getLotteryDrawParams(turntableId, 3, token).toString())
        mGetFragmentDisposable = RetrofitUtils.getInstance()?.create(ApiService::class.java)?.trackProcess(body)
                ?.compose(Transformer.threadTransformer())?.subscribe(TurntableResultConsumer<Any>(this), TurntableErrorConsumer2<Any>(this))

    }

}
