/*
 * Runs a fill-in idiom quiz: tapping one of four answer buttons puts that text into the idiom view
 * and, 500 ms later, hands it to an answer runnable. The task presenter reports back through
 * mTaskView; onTaskReported reads answerResult from uaStatus and opens a right or wrong dialog.
 * Those dialogs call back into onRightBtnClick or onWrongBtnClick, which fetch the next idiom
 * through updateIdiom and may show an interstitial ad. mAdInfo, loaded once in initStrategy, sets
 * how often bottom and after-answer ads load and how large the answer quotas are. Daily quota
 * exchanges are kept in PackageContextInfo as a comma-joined string that is reset when the day
 * changes.
 */
package com.lanvelia.main

import android.animation.ObjectAnimator
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.walk.moneycome.bodyhealth.R
import com.elrivel.basic.AppBasicFragment
import com.lanvelia.data.IdiomData
import com.lanvelia.data.IdiomResult
import com.lanvelia.data.ReportResult
import com.lanvelia.data.ReportReturn
import com.lanvelia.data.Task
import com.lanvelia.data.TaskDetailResult
import com.lanvelia.global.util.ActivityUtil
import com.lanvelia.global.util.EliudLog
import com.lanvelia.global.util.NetUtil
import com.lanvelia.global.util.http.RetrofitUtils
import com.lanvelia.global.util.http.Transformer
import com.lanvelia.stat.StatUtil
import com.lanvelia.task.TaskContract
import com.lanvelia.task.TaskPresenter
import com.lanvelia.utils.AdPreloadUtil
import com.lanvelia.utils.TimeUtil
import com.elrivel.view.ClickAlphaTextView
import com.lanvelia.view.IdiomView
import com.lanvelia.view.ImagePressView
import com.renrazo.ad.stragegy.AdInfo
import com.renrazo.ad.stragegy.AdParams
import app.core.AdManager4
import app.core.AdSdkManager2
import app.core.AdTimeoutRecorder
import app.core.AfterAnswerAdCallback
import app.core.ApiService
import app.core.BottomAdCallback
import app.core.IdiomAdAppDialog
import app.core.IdiomAnswerRunnable
import app.core.IdiomBackDialogListener
import app.core.IdiomBackDialogListener2
import app.core.IdiomCallback2
import app.core.IdiomDismissListener
import app.core.IdiomFragmentListener
import app.core.IdiomResultConsumer
import app.core.IdiomResultMapper
import app.core.LeaveDialog
import app.core.LoadInterstitialDialog
import app.core.PackageContextInfo
import app.core.PageAdTimeoutTask
import app.core.ReturnFailRecorder
import app.core.ShowDialogRunnable
import app.core.SignInManager
import app.core.TaskRewardManager
import org.json.JSONObject

class MoneyIdiomFragment : AppBasicFragment(), android.view.View.OnClickListener {
	/**
	 * Set once the leave dialog has been shown and never cleared here, so the dialog appears at
	 * most once per fragment instance.
	 */
	private var mLeadvDialogShowed: Boolean = false
	/**
	 * Read only by needLeaveDialog; nothing in this class assigns it, so it stays false unless set
	 * from outside.
	 */
	@JvmField var mAllFinished: Boolean = false
	/**
	 * Count of correct answers in a row: onAnswerRight increments it, onAnswerWrong resets it to
	 * 0, and both pass it to the reward dialogs.
	 */
	private var mRightContinuousTimes: Int = 0
	var mTask: Task? = null
	var mTaskPresenter: TaskContract.Presenter? = null
	var mAdInfo: AdInfo? = null
	/**
	 * updateStrategy sets this to true and nothing here resets it, so only the first qualifying
	 * call gets past the guard.
	 */
	var updateing: Boolean = false
	var doubleCoinAdId: String? = null
	/**
	 * Main-looper handler for ad timeouts and delayed dialogs; onDestroy removes all of its
	 * callbacks so none of them run after the fragment is gone.
	 */
	@JvmField val mHandler: android.os.Handler = android.os.Handler(android.os.Looper.getMainLooper())
	/**
	 * Raised once per reported wordChain answer; it drives both the bottom-ad reload rhythm and
	 * the leave-dialog threshold.
	 */
	var answerTimes: Int = 0
	/**
	 * Raised in onRightBtnClick only after needShowRightAdDialog has read it, so the first right
	 * answer is checked with a count of 0.
	 */
	var answerRightTimes: Int = 0
	var mIdiom: IdiomData? = null
	/**
	 * The leave dialog is offered only while answerTimes is below this value (10).
	 */
	private var mLeaveDialogPlayCount: Int = 10 /* 退出弹框触发条件 */
	private var mIdiomAdAppDialog: IdiomAdAppDialog? = null

	/* 布局中的视图，每次访问时重新查找 */
	private val mBackView: ImageView
		get() = view!!.findViewById(R.id.idiom_back) as ImageView
	/**
	 * Each of these getters uses view!!, so touching one before onCreateView or after the view is
	 * destroyed throws; delayed runnables that reach them depend on the view still existing.
	 */
	private val mAnswerView1: ClickAlphaTextView
		get() = view!!.findViewById(R.id.idiom_answer_1) as ClickAlphaTextView
	private val mAnswerView2: ClickAlphaTextView
		get() = view!!.findViewById(R.id.idiom_answer_2) as ClickAlphaTextView
	private val mAnswerView3: ClickAlphaTextView
		get() = view!!.findViewById(R.id.idiom_answer_3) as ClickAlphaTextView
	private val mAnswerView4: ClickAlphaTextView
		get() = view!!.findViewById(R.id.idiom_answer_4) as ClickAlphaTextView
	private val mBtnExchange: ImagePressView
		get() = view!!.findViewById(R.id.exchangeBtn) as ImagePressView
	private val mIdiomView: IdiomView
		get() = view!!.findViewById(R.id.idiom_view) as IdiomView
	private val mAnswerLeft: TextView
		get() = view!!.findViewById(R.id.idiom_answer_left) as TextView
	private val mLayoutIdiomExchange: ConstraintLayout
		get() = view!!.findViewById(R.id.layoutIdiomExchange) as ConstraintLayout
	private val mLayoutAnswer: LinearLayout
		get() = view!!.findViewById(R.id.answer_layout) as LinearLayout
	private val mNetworkFailed: TextView
		get() = view!!.findViewById(R.id.idiom_network_failed) as TextView
	private val mPlayVideoHint: AppCompatTextView
		get() = view!!.findViewById(R.id.playVideoHintTv) as AppCompatTextView
	private val mAddNumTitle: AppCompatTextView
		get() = view!!.findViewById(R.id.addNumTitle) as AppCompatTextView
	private val mSurplusExchangeNumTv: AppCompatTextView
		get() = view!!.findViewById(R.id.surplusExchangeNumTv) as AppCompatTextView
	private val mExchangeNumHintTv: AppCompatTextView
		get() = view!!.findViewById(R.id.exchangeNumHintTv) as AppCompatTextView

	/**
	 * Receives presenter callbacks. setPresenter is the only place mTaskPresenter is assigned, so
	 * initData and updateIdiom do nothing useful until the presenter has registered itself here.
	 */
	private val mTaskView = object : TaskContract.View {
		override fun onSignDaysGot(remainDays: Int) {}

		override fun setPresenter(presenter: TaskContract.Presenter?) {
			mTaskPresenter = presenter
		}

		// Every task whose code is wordChain becomes mTask and starts an idiom request; if the
		// list holds duplicates, each one sends a request and the last one stays in mTask.
		override fun onTasksGot(list: List<Task>?) {
			list?.let {
				for (task: Task in list) {
					if (task.code == "wordChain") {
						EliudLog.d(MoneyIdiomFragment.TAG, "拿到成语任务，初始化")
						mTask = task
						updateIdiom()
					}
				}
			}
		}

		override fun onTaskReported(task: Task, result: ReportResult) {
			if (result.isResultOk) {
				if (result.data != null) {
					when (task.code) {
						"wordChain" -> {
							// A missing or empty uaStatus counts as a wrong answer.
							isAnswerRight = isRight(result.data)
							EliudLog.d(MoneyIdiomFragment.TAG, "答案 $isAnswerRight")
							if (isAnswerRight) {
								onAnswerRight(task, result)
							} else {
								onAnswerWrong(task, result)
							}
							// The counter rises after the dialog opens and before reloadBottomAd,
							// so the reload test sees the new count.
							answerTimes++
							reloadBottomAd()
						}
					}
				} else {
					// A successful report without data is only logged; answerTimes does not change
					// and no dialog opens.
					EliudLog.w(MoneyIdiomFragment.TAG, "reportReturn is null $task")
				}
			} else {
				// Any report that fails for wordChain switches the page to the network-failed
				// state.
				when (task.code) {
					"wordChain" -> {
						onNetworkFailed()
					}
				}
			}
		}

		override fun onTaskDetailGot(detail: TaskDetailResult) {

		}
	}

	/**
	 * Holds the result of the last decoded answer.
	 */
	var isAnswerRight: Boolean = false

	override fun onResume() {
		super.onResume()
		StatUtil.get().record("idiom_page_show")
	}

	override fun onDestroy() {
		super.onDestroy()
		mHandler.removeCallbacksAndMessages(null)
	}

	companion object {
		const val TAG = "MoneyIdiomActivity"
	}

	/**
	 * Passed to hasPlayAdVideo when the exchange button is tapped and there is no ad config.
	 */
	@JvmField var mLeftCount: Int = 0
	/**
	 * Default quota of 5. mExchangeQuestion and mFreeQuestion start from it and are replaced by
	 * idiomCard values in updateIdiomQuestionStatus.
	 */
	private var mDefaultQuestion = 5
	private var mExchangeQuestion = mDefaultQuestion
	private var mFreeQuestion = mExchangeQuestion
	private var mExchangeQuestionAdId: String? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.money_sdk_activity_idiom, container, false)
	}

	/**
	 * Order matters: listeners are wired first, then the presenter is created, then initStrategy
	 * sets mAdInfo before the bottom ad loads, then initData looks up the task. If initData had to
	 * fetch tasks, onTasksGot starts the idiom request instead of the check at the end.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		mBackView.setOnClickListener(this)
		mAnswerView1.setOnClickListener(this)
		mAnswerView2.setOnClickListener(this)
		mAnswerView3.setOnClickListener(this)
		mAnswerView4.setOnClickListener(this)
		mBtnExchange.setOnClickListener(this)
		TaskPresenter(mTaskView)
		initStrategy()
		initData()
		if (ActivityUtil.isAvailable(activity)) {
			if (activity is MoneyIdiomActivity) {
				mBackView.visibility = View.VISIBLE
			} else {
				mBackView.visibility = View.GONE
			}
		}
		if (mTask != null) {
			updateIdiom()
		}
	}

	/**
	 * While a leave dialog is still due, the first back press shows it instead of leaving; after
	 * that, a back press finishes the activity if it is still available.
	 */
	private fun doWhenBack() {
		if (needLeaveDialog()) {
			mLeadvDialogShowed = true
			if (ActivityUtil.isAvailable(activity)) {
				val customDialog = LeaveDialog(activity!!)
				customDialog.setMessageRes(R.string.leave_dialog_idiom_text2)
				customDialog.setPositiveListener(IdiomBackDialogListener())
				customDialog.setNegativeListener(IdiomBackDialogListener2(this@MoneyIdiomFragment))
				customDialog.show()
				StatUtil.get().record("idiom_backdialog_show")
			}
		} else {
			if (ActivityUtil.isAvailable(activity)) {
				activity!!.finish()
			}
		}
	}

	override fun onBackPressed() {
		StatUtil.get().record("task_mainpage_sysbackclick", "wordChain")
		doWhenBack()
	}

	/**
	 * On an answer tap the text goes into the idiom view right away, and the answer is handled 500
	 * ms later on AdSdkManager2's queue.
	 */
	override fun onClick(v: View?) {
		if (v == mBackView) {
			StatUtil.get().record("task_mainpage_backclick", "wordChain")
			doWhenBack()
		} else if (v == mAnswerView1 || v == mAnswerView2 || v == mAnswerView3 || v == mAnswerView4) {
			val text: TextView = v as TextView
			mIdiomView.setInputData(text.text.toString())
			AdSdkManager2.getInstance().postDelayed(IdiomAnswerRunnable(this, text), 500)
		} else if (v == mBtnExchange) {
			// With ad config the exchange goes through playVideoAd; without it the quota is
			// granted at once for mLeftCount.
			if (mAdInfo != null) {
				playVideoAd()
			} else {
				/* 没有广告配置时直接增加答题次数 */
				hasPlayAdVideo(mLeftCount)
			}
		}

	}

	private fun playVideoAd() {
		if (mAdInfo == null) {
			return
		}
		/* 读取激励视频广告参数 */
		val placeId = mAdInfo?.idiomCard?.exchangeQuestionAdId
		val groupId = mAdInfo?.b
		val positionId = mAdInfo?.c
		val strategyId = mAdInfo?.a
	}

	/**
	 * Parses uaStatus as JSON, and only answerResult == 1 counts as right. For example,
	 * {"answerResult":1} returns true and {"answerResult":0} returns false. Malformed JSON or a
	 * missing key throws JSONException.
	 */
	private fun isRight(rr: ReportReturn?): Boolean {
		return if (!TextUtils.isEmpty(rr?.uaStatus)) {
			JSONObject(rr?.uaStatus).getInt("answerResult") == 1
		} else {
			false
		}
	}

	/**
	 * Skipped when the activity is unavailable. Otherwise the streak rises before the dialog
	 * opens, so the first right answer shows a streak of 1. IdiomFragmentListener carries the
	 * continue action back to this fragment.
	 */
	private fun onAnswerRight(task: Task, result: ReportResult) {
		if (!ActivityUtil.isAvailable(activity)) {
			return
		}
		StatUtil.get().record("idiom_answer_true")
		this.mRightContinuousTimes++
		TaskRewardManager.showRewardDialogWithContinue(getAvailableActivity()!!, task,
				mAdInfo ?: AdInfo(), result.data!!, mRightContinuousTimes,
				IdiomFragmentListener(this))
	}

	private fun onAnswerWrong(task: Task, result: ReportResult) {
		if (!ActivityUtil.isAvailable(activity)) {
			return
		}
		StatUtil.get().record("idiom_answer_false")
		// The streak is reset before the dialog opens, so the continue dialog always receives 0.
		this.mRightContinuousTimes = 0
		TaskRewardManager.showContinueAnswerDialog(getAvailableActivity()!!, task,
				mAdInfo ?: AdInfo(), result.data!!, mRightContinuousTimes,
				IdiomCallback2(this@MoneyIdiomFragment))
	}

	/**
	 * 加载底部广告
	 */
	private fun loadBottomAd() {
		// Nothing loads without an available activity and an idiomCard. The 5 s PageAdTimeoutTask
		// is posted before the load starts and is also handed to the callback.
		if (!ActivityUtil.isAvailable(activity)) {
			return
		}
		if (mAdInfo?.idiomCard == null) {
			EliudLog.w(MoneyIdiomFragment.TAG, "策略加載失敗，沒有廣告")
		}
		if (mAdInfo?.idiomCard == null) {
			return
		}
		// 开启超时处理
		val timeoutTask: PageAdTimeoutTask = PageAdTimeoutTask.INSTANCE
		mHandler.postDelayed(timeoutTask, 5000)
		val callback: BottomAdCallback = BottomAdCallback(timeoutTask, this)
		AdManager4.getInstance().loadAd(activity,
				AdParams(mAdInfo?.idiomCard?.bottomAdId, mAdInfo?.a ?: 0, mAdInfo?.b ?: 0, mAdInfo?.c
						?: 0, mAdInfo?.d ?: 0), callback, 1)
	}

	/**
	 * Appends leftCount to the day's comma list; starting from "" with leftCount 5, the list
	 * becomes ",5". updateIdiomQuestionStatus later checks this list to see if that quota step has
	 * already been claimed.
	 */
	private fun hasPlayAdVideo(leftCount: Int) {
		/* 存入已经领取的 leftCount */
		val questionNum = PackageContextInfo.getInstance().getString("key_exchange_question_num", "")
		PackageContextInfo.getInstance().putString("key_exchange_question_num", "$questionNum,$leftCount")
		/* 更新剩余次数 */
		mAnswerLeft.text = "今天剩余答题次数: $mExchangeQuestion"
		mLayoutIdiomExchange.visibility = View.GONE
		mLayoutAnswer.visibility = View.VISIBLE
	}

	/**
	 * Clears the idiom text and shows the failure label; the answer views stay as they are.
	 */
	fun onNetworkFailed() {
		mIdiomView.onResume()
		mIdiomView.setIdiom("", "")
		mNetworkFailed.visibility = View.VISIBLE
	}

	var rotationAnimator: ObjectAnimator? = null

	/**
	 * Turns the view through one full rotation every 12 s, repeating forever; onRightBtnClick and
	 * onWrongBtnClick cancel it and clear the field.
	 */
	private fun initAnimation(iv: View) {
		rotationAnimator = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360f)
		rotationAnimator?.interpolator = LinearInterpolator()
		rotationAnimator?.duration = 12000
		rotationAnimator?.repeatCount = ObjectAnimator.INFINITE
		rotationAnimator?.start()
	}

	/**
	 * Uses the cached wordChain task when there is one; otherwise it asks for the task list, and
	 * onTasksGot then continues.
	 */
	private fun initData() {
		mTask = mTaskPresenter?.getTaskCache("wordChain")
		if (mTask == null) {
			mTaskPresenter?.getTasks()
		}
	}

	/**
	 * The loading dialog's timeout is Integer.MAX_VALUE, so it stays open until it is dismissed. A
	 * separate 5 s AdTimeoutRecorder runs on mHandler, and prepareAd is called before loadAd for
	 * the same afterAnswerAdId.
	 */
	private fun loadAfterAnswerAd() {
		if (!ActivityUtil.isAvailable(activity)) {
			return
		}
		if (mAdInfo?.idiomCard == null) {
			return
		}
		val idiomAdInfo: AdInfo.Idiom? = mAdInfo?.idiomCard
		val showDialog = LoadInterstitialDialog(activity)
		showDialog.setTimeoutMillis(Integer.MAX_VALUE.toLong())
		showDialog.show()
		showDialog.setOnDismissListener(IdiomDismissListener(this))
		// 开启超时处理
		val noAdRunnable: AdTimeoutRecorder = AdTimeoutRecorder.INSTANCE
		mHandler.postDelayed(noAdRunnable, 5000)
		// 置入加载回调
		val f: AfterAnswerAdCallback = AfterAnswerAdCallback(noAdRunnable, showDialog, idiomAdInfo, this)
		AdManager4.getInstance().prepareAd(idiomAdInfo?.afterAnswerAdId)
		// 请求
		AdManager4.getInstance().loadAd(activity,
				AdParams(idiomAdInfo?.afterAnswerAdId, mAdInfo?.a ?: 0, mAdInfo?.b ?: 0, mAdInfo?.c ?: 0, mAdInfo?.d
						?: 0), f, 1
		)
	}

	/**
	 * Example: at answerTimes 3, with the dialog not yet shown and not all finished, this returns
	 * true; once mLeadvDialogShowed is set it always returns false.
	 */
	private fun needLeaveDialog(): Boolean {
		return !mLeadvDialogShowed && !mAllFinished && answerTimes < mLeaveDialogPlayCount
	}

	/**
	 * intervalTime is a string parsed on each call, and a null or non-numeric value throws
	 * NumberFormatException. A value of 0 shows the ad after every right answer. A value of 2
	 * shows it when answerRightTimes is 0, 3, 6 and so on.
	 */
	private fun needShowRightAdDialog(): Boolean {
		return if (mAdInfo?.idiomCard != null) {
			if (Integer.parseInt(mAdInfo?.idiomCard?.intervalTime) == 0) {
				true
			} else {
				answerRightTimes % (Integer.parseInt(mAdInfo?.idiomCard?.intervalTime) + 1) == 0
			}
		} else {
			false
		}
	}

	/**
	 * Maps the four native-ad action ids to 0–3 and anything else, including null, to -1.
	 */
	private fun getRelateTouchIndex(v: View?): Int {
		var index: Int = -1
		if (v != null) {
			index = when (v.id) {
				R.id.native_ad_out_action -> 0
				R.id.native_ad_out_action_2 -> 1
				R.id.native_ad_out_action_3 -> 2
				R.id.native_ad_out_action_4 -> 3
				else -> -1
			}
		}
		return index
	}

	private fun showContinueAnswerAd(v: View, nativeID: String) {
		if (null != mHandler) {
			// The dialog runnable waits 350 ms and is removed in onDestroy if it has not run yet.
			mHandler.postDelayed(ShowDialogRunnable(this@MoneyIdiomFragment, v, nativeID), 350)
		}
	}

	/**
	 * With no task and no network, nothing happens. With a task, it sends trackIdiom with
	 * activityId and uaStatus {"type":1}, and the start time goes to the consumer.
	 */
	fun updateIdiom() {
		if (mTask == null) {
			mTask = mTaskPresenter?.getTaskCache("wordChain")
		}
		if (mTask == null) {
			if (NetUtil.isAvailable()) {
				mTaskPresenter?.getTasks()
			}
		} else {
			val ua1: JSONObject = JSONObject()
			ua1.put("type", 1);
			val para1: MutableMap<String, String> = mutableMapOf()
			// A null activityId becomes the string "null" through Kotlin's nullable toString.
			para1.put("activityId", mTask?.activityId.toString())
			para1.put("uaStatus", ua1.toString())
			val trackIdiomStartTime: Long = System.currentTimeMillis()
			StatUtil.get().record("umk_idiom_request")
			// Every step is a safe call, so if any link returns null, no request is sent and no
			// callback runs.
			RetrofitUtils.getInstance()
					?.create(ApiService::class.java)?.trackIdiom(para1)?.compose(Transformer.threadTransformer())?.map(IdiomResultMapper<IdiomResult, IdiomResult>())
					?.subscribe(IdiomResultConsumer<Any>(this@MoneyIdiomFragment, trackIdiomStartTime), ReturnFailRecorder.instance)
		}
	}

	/**
	 * The throwaway Task only serves as the wordChain lookup key. Without ad info there is no
	 * bottom ad, no preload and no doubleCoinAdId.
	 */
	private fun initStrategy() {
		val task: Task = Task()
		task.code = "wordChain"
		mAdInfo = SignInManager.findAdInfo(getAvailableActivity(), task)
		if (mAdInfo == null) {
			return
		}
		doubleCoinAdId = mAdInfo?.j
		loadBottomAd()

		mAdInfo?.let { AdPreloadUtil.preloadRewardVideo(getAvailableActivity(), it, doubleCoinAdId, "成语翻倍") }
	}

	private fun reloadBottomAd() {
		// A bottomAdInterval of -1 turns reloads off but still writes the "no ad" log. Interval 2
		// reloads when answerTimes is 3, 6 and so on; interval 0 reloads after every answer.
		if (mAdInfo?.idiomCard != null && mAdInfo?.idiomCard?.bottomAdInterval != -1) {
			if (answerTimes % (mAdInfo?.idiomCard?.bottomAdInterval!! + 1) == 0) {
				loadBottomAd()
			}
		} else {
			EliudLog.w(MoneyIdiomFragment.TAG, "策略加載失敗，沒有廣告")
		}
	}

	fun updateStrategy(adInfo: AdInfo) {
		// A disabled strategy is only logged and does not stop processing; only strategy id 293
		// gets through, and the only effect is setting updateing.
		if (!adInfo.enabled) {
			EliudLog.d(MoneyIdiomFragment.TAG, "开关关闭，无需更新策略")
		}
		if (293 != adInfo.a) {
			EliudLog.d(MoneyIdiomFragment.TAG, "其他任务，无需更新策略")
			return
		} else {
			if (updateing) {
				EliudLog.d(MoneyIdiomFragment.TAG, "正在请求更新策略。。。")
				return
			}
			EliudLog.d(MoneyIdiomFragment.TAG, "开始更新策略，策略id为：" + adInfo.a)
			updateing = true
		}
	}

	/* 兑题状态刷新 */
	fun updateIdiomQuestionStatus(exchangeEarliestDate: Int, alreadyExchangeNum: Int) {

		// Dates are compared by the day's zero time, so the first call on a new day stores that
		// day and empties the claimed-quota list.
		val storeSaveDate = PackageContextInfo.getInstance().getLong("key_exchange_question_date", 0)
		val todayIs = TimeUtil.INSTANCE.getZeroTimeFromDate(System.currentTimeMillis())
		if (storeSaveDate != todayIs) {
			PackageContextInfo.getInstance().putLong("key_exchange_question_date", todayIs)
			/* 新的一天，清空兑换记录 */
			PackageContextInfo.getInstance().putString("key_exchange_question_num", "")
		}
		val questionNum = PackageContextInfo.getInstance().getString("key_exchange_question_num", "")
		val exchangeQuestionNum = questionNum.split(",")
		mLayoutIdiomExchange.visibility = View.GONE
		mPlayVideoHint.visibility = View.INVISIBLE
		mLayoutAnswer.visibility = View.VISIBLE
		// With ad config, the idiomCard quotas replace the defaults and the video hint is shown; a
		// null quota in idiomCard throws at !!.
		if (mAdInfo != null && mAdInfo?.idiomCard != null) { /* 有广告配置时，使用配置的答题次数 */
			mExchangeQuestion = mAdInfo?.idiomCard?.exchangeQuestion!!
			mFreeQuestion = mAdInfo?.idiomCard?.freeQuestion!!
			mExchangeQuestionAdId = mAdInfo?.idiomCard?.exchangeQuestionAdId
			mPlayVideoHint.visibility = View.VISIBLE
		}
		// Example with exchangeEarliestDate 10 and mFreeQuestion 5, giving 5: if
		// alreadyExchangeNum is 7, the label shows 2. Otherwise, with mExchangeQuestion 5, a value
		// of 3 shows 3, and a value of 5 shows 5 when ",5" was already claimed, or else shows 0
		// with the exchange panel and 1 exchange left.
		var actualNeedQuestionNum = exchangeEarliestDate - mFreeQuestion

		when {
			alreadyExchangeNum > actualNeedQuestionNum -> {
				/* 免费答题完毕，处于兑换中状态 */
				mAnswerLeft.text = "今天剩余答题次数: ${alreadyExchangeNum - actualNeedQuestionNum}"
			}
			// A mExchangeQuestion of 0 from config makes this modulo throw ArithmeticException.
			alreadyExchangeNum % mExchangeQuestion != 0 -> {
				/* 免费答题状态 */
				mAnswerLeft.text = "今天剩余答题次数: ${alreadyExchangeNum % mExchangeQuestion}"
			}
			else -> {
				// The check compares whole list entries, so "5" does not match an entry of "15".
				if (exchangeQuestionNum.contains("${alreadyExchangeNum}")) {
					/* 刷新answer剩余次数 */
					mAnswerLeft.text = "今天剩余答题次数: $mExchangeQuestion"
				} else {
					mAnswerLeft.text = "今天剩余答题次数:0"
					/* 兑题状态 */
					/* 显示交换答题view */
					mLayoutIdiomExchange.visibility = View.VISIBLE
					mAddNumTitle.text = "答题+$mExchangeQuestion" + "次"
					mSurplusExchangeNumTv.text = "剩余兑换次数：${alreadyExchangeNum / mExchangeQuestion}"
					mExchangeNumHintTv.text = "是否观看视频兑换$mExchangeQuestion" + "次答题次数？"
					mLayoutAnswer.visibility = View.GONE
				}
			}
		}
	}

	/**
	 * Cancels the animation, requests the next idiom, and checks the ad rule using the old
	 * answerRightTimes before raising it.
	 */
	fun onRightBtnClick() {
		StatUtil.get().record("idiom_answer_truecontinue")
		rotationAnimator?.cancel()
		rotationAnimator = null
		updateIdiom()
		if (needShowRightAdDialog()) {
			loadAfterAnswerAd()
		}
		answerRightTimes++
	}

	/**
	 * Always tries the after-answer ad; it still needs an idiomCard. answerRightTimes is left
	 * unchanged.
	 */
	fun onWrongBtnClick() {
		StatUtil.get().record("idiom_answer_falsecontinue")
		rotationAnimator?.cancel()
		rotationAnimator = null
		loadAfterAnswerAd()
		updateIdiom()
	}
}
