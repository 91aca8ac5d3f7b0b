/*
 * Runs the lottery-ticket screen as the view side of a presenter that it receives through
 * setPresenter and calls to load data. initData asks the presenter for the voucher list and the
 * records, and the presenter answers through the VoucherView callbacks. onVoucherListLoaded fills
 * the labels and sets the join button from how many vouchers the user holds. It also starts a
 * countdown for the next period and asks for an exchange on the active period. When the countdown
 * reaches zero, onTick reloads the list, so the screen keeps refreshing itself for as long as it
 * is shown.
 */
package com.module.lotteryticket.lotteryticket

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanvelia.data.Task
import com.lanvelia.stat.StatObject
import com.lanvelia.stat.StatUtil
import com.module.library.base.BaseFragment
import com.walk.moneycome.bodyhealth.R
import com.module.lotteryticket.data.VouchBeforeInfoResult
import com.module.lotteryticket.data.VoucherBetResult
import com.module.lotteryticket.data.VoucherListResult
import com.module.lotteryticket.data.VoucherUserResult
import app.core.CountdownController
import app.core.CoinHintHelper
import app.core.LotteryActionHandler
import app.core.LotteryResultDialog
import app.core.PackageContextInfo
import app.core.RouteNavigator
import app.core.SignInManager
import app.core.TicketClickListener
import app.core.TimeUtils
import app.core.VoucherHelper
import app.core.VoucherView
import app.core.ViewScaleUpdateListener
import kotlinx.android.synthetic.main.fragment_lottery_ticket.*

@Route(path = "/lotteryticket/lotteryticket/LotteryTicketFragment")
class LotteryTicketFragment : BaseFragment(), VoucherView, View.OnClickListener, CountdownController.TickListener {

    // Stays null until setPresenter runs, and every use is a safe call, so any request made before
    // then is skipped.
    private var presenter: LotteryActionHandler? = null

    // Holds the last list passed to onVoucherListLoaded; both find methods read from it until the
    // next load replaces it.
    private var voucherListResult: VoucherListResult? = null

    // Replaced by each call to startCountDown and cleared in onHide; this fragment is registered
    // as its listener.
    private var countDownTimer: CountdownController? = null

    // onClick hands these on as the page when the user holds zero or one voucher.
    private var signUpId: String? = null
    private var improveId: String? = null

    private var joinAnimator: ValueAnimator? = null

    // Kept so the history button can reopen the previous-period dialog without making a new
    // request.
    private var beforeInfoResult: VouchBeforeInfoResult? = null

    // Number of vouchers in the active period, set on each list load; it picks the join-button
    // branch in onClick and is reported in onShow.
    private var voucherCount: Int = 0

    private var fromPage: String? = null

    override val layoutId: Int
        get() = R.layout.fragment_lottery_ticket

    override fun setPresenter(mPresenter: LotteryActionHandler) {
        this.presenter = mPresenter
    }

    override fun initView() {
        joinBtn.setOnClickListener(this)
        lotteryTicketGuideTv.setOnClickListener(this)
        historyResultBtn.setOnClickListener(this)
    }

    override fun initData() {
        presenter?.loadVoucherList()
        presenter?.loadRecords()
        initStrategy()
        // This is null when joinBtn is null, and the safe calls in onVoucherListLoaded then skip
        // starting or cancelling the pulse.
        joinAnimator = createJoinAnimator(joinBtn)

    }

    // Detaching stops onTick from updating views or reloading while the fragment is hidden; a new
    // timer starts only on the next list load.
    override fun onHide() {
        super.onHide()
        if (countDownTimer != null) {
            countDownTimer!!.removeListener(this)
            countDownTimer = null
        }
    }

    override fun onShow() {
        super.onShow()
        StatUtil.get().record("ticket_mainpage_show", StatObject("from", fromPage), StatObject("number", voucherCount))
    }

    // When no record has status 1, a dialog is shown and a failure is logged, but the labels are
    // still filled, betCount is 0, and the free-claim branch runs.
    override fun onVoucherListLoaded(mResult: VoucherListResult) {
        voucherListResult = mResult
        val activeVoucher = findActiveVoucher()
        if (activeVoucher == null) {
            LotteryResultDialog(mActivity, R.drawable.ic_lottery_gold, "下一期比赛还没开始", "关闭")
                    .show()
            StatUtil.get().record("ticketad_request_fail", StatObject("time", TimeUtils.currentTime()))
        }
        val bets = activeVoucher?.voucherUserResps
        // A null list and an empty list both count as 0.
        val betCount = if (bets == null || bets.isEmpty()) 0 else bets.size
        lotteryTitleTv.text = "第${activeVoucher?.period}期中奖奖励派送中"
        lotteryStartTimeTv.text = "开奖时间：${activeVoucher?.endTime}"
        lotteryTicketNumTv.text = "我的福利券" + betCount + "张"
        voucherCount = betCount
        joinBtn.isEnabled = true
        // One voucher shows one code and keeps the pulse running; two vouchers show both codes and
        // disable the button; zero or three or more fall to the claim prompt.
        when (betCount) {
            1 -> {
                myLotteryNumTv1.text = "券码：${bets?.get(0)?.voucherNum}"
                myLotteryNumTv2.visibility = View.GONE
                joinBtn.text = "提高中奖几率"
                joinAnimator?.start()
                StatUtil.get().record("ticket_page_improveshow")
            }
            2 -> {
                myLotteryNumTv1.text = "券码：${bets?.get(0)?.voucherNum}"
                myLotteryNumTv2.text = "券码：${bets?.get(1)?.voucherNum}"
                myLotteryNumTv2.visibility = View.VISIBLE
                joinBtn.text = "待开奖"
                joinBtn.isEnabled = false
                joinAnimator?.cancel()
                StatUtil.get().record("ticket_page_waitshow")
            }
            else -> {
                myLotteryNumTv1.text = "快去免费领券吧"
                myLotteryNumTv2.visibility = View.GONE
                joinBtn.text = "免费领券"
                joinAnimator?.start()
            }
        }
        lotteryPeopleNumTv.text = "已有${activeVoucher?.virtualPc}人参与，共${activeVoucher?.virtualTc}张福利券"
        // The next period is always the record at index 1, whatever index is active; with only one
        // record, the next-period labels show null and no countdown starts.
        val nextVoucher = mResult.data?.voucherRecordResps?.getOrNull(1)
        nextLotteryTitleTv.text = "第${nextVoucher?.period}期"
        nextStartTimeTv.text = "开始时间：${nextVoucher?.startTime}"
        nextEndTimeTv.text = "结束时间：${nextVoucher?.endTime}"
        if (nextVoucher != null) {
            val countDown = nextVoucher.countDown
            // countDown is in seconds, and startCountDown multiplies it by 1000. A zero or
            // negative value leaves any earlier timer running.
            if (countDown != null && countDown > 0) {
                startCountDown(countDown)
            }
        }
        // This is the first record with status 1 and a non-null id, which can differ from
        // activeVoucher when that record's id is null.
        val voucherId = findActiveVoucherId()
        if (voucherId != null) {
            presenter?.exchangeVoucher(voucherId)
        }
    }

    // Returns the first record whose status equals 1, or null when the result, its data or its
    // list is missing.
    private fun findActiveVoucher(): VoucherListResult.VoucherListData.VoucherList? {
        val voucherList = voucherListResult?.data?.voucherRecordResps
        voucherList?.forEachIndexed { index, voucherList ->
            if ((voucherList.status != null) && (voucherList.status == 1)) {
                return voucherList
            }
        }
        return null
    }

    private fun findActiveVoucherId(): String? {
        val voucherList = voucherListResult?.data?.voucherRecordResps
        voucherList?.forEachIndexed { index, record ->
            if ((record.status != null) && (record.status == 1)) {
                val id = record.id
                if (id != null) {
                    return id
                }
            }
        }
        return null
    }

    // Reloading the list redraws the voucher count and the button; the joined flag is set and
    // key_voucher is cleared after the dialog is shown.
    override fun onBetSuccess(result: VoucherBetResult?) {
        presenter?.loadVoucherList()
        VoucherHelper.INSTANCE.setVoucherJoined(true)
        LotteryResultDialog(mActivity, R.drawable.ic_lottery_gold, "成功获取一张福利券", "好的").show()
        PackageContextInfo.getInstance().putBoolean("key_voucher", false)
    }

    // A null name list leaves the layout untouched; otherwise the names are loaded into it and its
    // transition starts.
    override fun onUserNamesLoaded(result: VoucherUserResult?) {
        val names = result?.data?.usernames
        if (names != null) {
            val layout = topTransitionLayout
            layout.setTextStrings(names)
            layout.startTransition()
        }
    }

    // The stored award id, which defaults to "", limits the automatic dialog to once per award.
    // The dialog opens only when the user joined, won no prize and has not collected, and the id
    // is saved before it is shown.
    override fun onBeforeInfoLoaded(n: VouchBeforeInfoResult?) {
        beforeInfoResult = n
        val info = n?.data?.getBeforeInfoResp
        if (info != null) {
            val awardId = PackageContextInfo.getInstance().getString("lotteryAwardDbsId_1", "") as String
            if (!TextUtils.equals(awardId, info.awardId)) {
                if (info.joinFlag != null
                        && info.joinFlag == 1
                        && info.prizeFlag != null
                        && info.prizeFlag == 0
                        && info.getFlag != null
                        && info.getFlag == 0) {
                    PackageContextInfo.getInstance().putString("lotteryAwardDbsId_1", info.awardId)
                    showResultDialog(info, true, "自动弹出")
                }
            }
        }
    }

    override fun onClaimSuccess() {
        CoinHintHelper.show("领取成功")
    }

    // Null or empty input is stored as "", so the "from" field that onShow reports is not null
    // after this call.
    fun setFromPage(page: String?) {
        this.fromPage = if (TextUtils.isEmpty(page)) "" else page
    }

    fun handleSignUp(page: String?) {
        if (TextUtils.isEmpty(page)) {
            return
        }
    }

    fun initStrategy() {
    }

    override fun showToast(message: String?) {
        CoinHintHelper.show(message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // coinGet sets both the button text, which includes info.prize, and whether confirm is
    // enabled; openWho is used only in the stat record.
    fun showResultDialog(info: VouchBeforeInfoResult.VouchBeforeInfo, coinGet: Boolean, openWho: String) {
        val coinText = if (coinGet)
            "收下（${info.prize}奖励)"
        else
            "已领取"
        val dialog = LotteryResultDialog(mActivity, R.drawable.ic_lottery_gold, "上一期暂未获奖 \n但为您准备了福利奖励哦！", coinText)
        dialog.clickListener = TicketClickListener(this, info)
        dialog.setConfirmEnabled(coinGet)
        dialog.show()
        StatUtil.get().record("ticket_resultdialog_show", StatObject("from", openWho))
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.joinBtn) {
                // Zero vouchers give signUpId, one gives improveId, and any other count gives "".
                val page: String? = when (voucherCount) {
                    0 -> {
                        StatUtil.get().record("ticket_page_signupclick")
                        signUpId
                    }
                    1 -> {
                        StatUtil.get().record("ticket_page_improveclick")
                        improveId
                    }
                    else -> ""
                }
                val task = Task()
                task.code = "dbs"
                // The ad info for the task code "dbs" decides the path: if it is found, the page
                // goes to handleSignUp; if not, the presenter loads the detail of the active
                // voucher, if there is one.
                val media = SignInManager.findAdInfo(activity, task)
                if (media != null) {
                    handleSignUp(page)
                } else {
                    val voucherId = findActiveVoucherId()
                    if (voucherId != null) {
                        presenter?.loadVoucherDetail(voucherId)
                    }
                }
            } else if (v.id == R.id.lotteryTicketGuideTv) {
                StatUtil.get().record("ticket_page_ruleclick")
                StatUtil.get().record("ticket_rule_pageshow")
                RouteNavigator.navigate("/signing/webview/WebViewActivity",
                        "url",
                        "https://www.activity-rules.example/public/activityRule.htm?pgName=" + getString(R.string.app_name))
            } else if (v.id == R.id.historyResultBtn) {
                // Nothing happens before the previous-period info has loaded. Unlike the automatic
                // path, an already collected reward still opens the dialog, but with confirm
                // disabled.
                beforeInfoResult?.data?.getBeforeInfoResp?.let {
                    StatUtil.get().record("ticket_lastrecord_click")
                    if ((it.joinFlag == 1)
                            && (it.prizeFlag == 0)) {
                        showResultDialog(it, it.getFlag == 0, "往期记录")
                    } else {
                        CoinHintHelper.show("上期并未参加")
                    }
                }
            }
        }
    }

    // At zero or below, the display shows 00:00:00 and the list reloads, which starts a new
    // countdown through onVoucherListLoaded. Otherwise milliseconds become whole seconds, for
    // example 3,725,400 ms gives 3725 s for formatTime.
    override fun onTick(millisUntilFinished: Long) {
        if (millisUntilFinished <= 0) {
            countDownTv.text = "00:00:00"
            presenter?.loadVoucherList()
        } else {
            countDownTv.text = countDownTimer?.formatTime(millisUntilFinished.toInt() / 1000)
        }
    }

    // The old timer is detached first, so only the newest controller calls back into this
    // fragment; time is given in seconds.
    fun startCountDown(time: Long) {
        if (countDownTimer != null) {
            countDownTimer!!.removeListener(this)
            countDownTimer = null
        }
        countDownTimer = CountdownController(time * 1000)
        countDownTimer?.addListener(this)
        countDownTimer?.start()
    }

    // The keyframes 1, 1.05, 1, 1.05, 1 give two pulses in every 1500 ms cycle, repeated forever
    // at a linear pace, and each value goes to ViewScaleUpdateListener for the view. A null view
    // returns null.
    fun createJoinAnimator(view: View?): ValueAnimator? {
        view ?: return null
        val exitAnimator = ValueAnimator.ofFloat(1f, 1.05f, 1f, 1.05f, 1f)
        exitAnimator.apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(ViewScaleUpdateListener(view))
        }
        return exitAnimator
    }

    // Lets Java callers read the private presenter through a static method; the result is null
    // until setPresenter has run.
    companion object {
        @JvmStatic
        fun getPresenter(fragment: LotteryTicketFragment): LotteryActionHandler? = fragment.presenter
    }
}
