/*
 * Renders one row of a task list. bind copies a Task into the inflated child views, picks the
 * button look from stored completion data, and fills in the reward label, the progress counter and
 * the icon. setCoinButtonState maps a CoinButtonState to button text, colours, alpha and
 * clickability, while AdTask rows keep the "go finish" look. A cooldown is kept in
 * remainingMillis: updateRemainingTime derives it from the timestamp that saveTaskTimestamp stores
 * under the task code in PackageContextInfo, and startCountDown uses it. bind must run first,
 * because task is lateinit and most methods read it.
 */
package com.lanvelia.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.walk.moneycome.bodyhealth.R
import com.lanvelia.data.AdTask
import com.lanvelia.data.Task
import com.lanvelia.global.glide.ImageLoader
import com.lanvelia.global.glide.ImageOptions
import app.core.PackageContextInfo
import app.core.SignInManager
import app.core.TaskCountdownTimer
import app.core.TaskStore
import app.core.WxJumpCounter
import kotlinx.android.synthetic.main.money_sdk_layout_task.view.*
import org.json.JSONObject

class TaskItemView(context: Context) : FrameLayout(context) {

    /**
     * Set only by bind; any earlier call that reads it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var task: Task
    /**
     * Cooldown left for this task, or 0 when none is left; written by updateRemainingTime and read
     * by startCountDown.
     */
    private var remainingMillis: Long = 0
    var firstText = ""
    var secondText = ""
    var thirdText = ""
    var buttonState = CoinButtonState.RECEIVABLE
    var countDownTimer: CountDownTimer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.money_sdk_layout_task, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * For an AdTask, buttonState keeps its previous value and g is ignored; only the fully opaque
     * "go finish" look is applied.
     */
    fun setCoinButtonState(g: CoinButtonState) {
        if (task is AdTask) {
            button_view.text = "去完成"
            button_view.setTextColor(Color.parseColor("#ffffff"))
            button_view.setBackgroundResource(R.drawable.bg_task_item_btn_go_finish)
            mission_icon_view.alpha = 1f
            name_view.alpha = 1f
            second_title_view.alpha = 1f
            button_view.alpha = 1f
            tv_task_coin_item.alpha = 1f
        } else {
            buttonState = g
            when (g) {
                CoinButtonState.COUNT_DOWNING -> {
                    startCountDown()
                    // startCountDown may call back into this method with RECEIVABLE when
                    // remainingMillis is 0, which overwrites buttonState; this return keeps the
                    // countdown styling from replacing the receivable look that the nested call
                    // just set.
                    if (buttonState != CoinButtonState.COUNT_DOWNING) return
                    //限制点击
                    button_view.setTextColor(Color.parseColor("#FF6314"))
                    button_view.setBackgroundResource(R.drawable.bg_task_item_btn_duation)
                    isClickable = false
                    mission_icon_view.alpha = 1f
                    name_view.alpha = 1f
                    second_title_view.alpha = 1f
                    button_view.alpha = 1f
                    tv_task_coin_item.alpha = 1f
                }

                CoinButtonState.RECEIVABLE -> {
                    // Chooses between the claim-now look and the go-finish look, using the same
                    // completion rule that bind uses.
                    if (TaskStore.instance.isTaskDone(task)) {
                        button_view.text = "立即领取"
                        button_view.setTextColor(Color.parseColor("#ffffff"))
                        button_view.setBackgroundResource(R.drawable.bg_task_item_btn_get_coin)
                    } else {
                        button_view.text = "去完成"
                        button_view.setTextColor(Color.parseColor("#ffffff"))
                        button_view.setBackgroundResource(R.drawable.bg_task_item_btn_go_finish)
                    }
                    mission_icon_view.alpha = 1f
                    name_view.alpha = 1f
                    second_title_view.alpha = 1f
                    button_view.alpha = 1f
                    tv_task_coin_item.alpha = 1f

                    isClickable = true
                }
                // Dims every part of the row to half opacity and blocks clicks, so a finished task
                // stays visible but inert.
                CoinButtonState.RECEIVED -> {
                    button_view.setBackgroundResource(R.drawable.bg_task_item_btn_finish)
                    button_view.text = "已完成"
                    button_view.setTextColor(Color.parseColor("#999999"))
                    mission_icon_view.alpha = 0.5f
                    name_view.alpha = 0.5f
                    second_title_view.alpha = 0.5f
                    button_view.alpha = 0.5f
                    tv_task_coin_item.alpha = 0.5f

                    //限制点击
                    isClickable = false
                }
            }
        }
    }

    enum class CoinButtonState {
        COUNT_DOWNING, RECEIVABLE, RECEIVED
    }

    /**
     * A null url leaves whatever image the view already shows.
     */
    private fun setIcon(url: String?) {
        if (url != null) {
            val options = ImageOptions().apply {
                this.url = url
                this.placeholderId = R.drawable.money_sdk_pic
                this.errorId = R.drawable.money_sdk_pic
                // 1: gif, 0: normal image
                this.type = if (url.contains(".gif")) {
                    1
                } else {
                    0
                }
            }
            ImageLoader.get().load(getContext(), mission_icon_view, options)
        }
    }

    private fun setName(s: String) {
        name_view.text = s
    }

    private fun setSecondTitle(s: String) {
        second_title_view.text = s
    }

    /**
     * The label is chosen from the task code passed in by bind, not from the task's buttonCoin
     * data; any unlisted code falls back to "+888". The font asset is loaded again on every call.
     */
    private fun setTaskCoins(s: String) {
        val mTypeFace = Typeface.createFromAsset(getContext().getAssets(), "dinpro/DINPro_Medium.ttf")
        tv_task_coin_item.typeface = mTypeFace
        when (s) {
            "register" -> tv_task_coin_item?.text = "+88888"
            "uploadStep" -> tv_task_coin_item?.text = "+666"
            "ShareBonus" -> tv_task_coin_item?.text = "+888"
            "videoads" -> tv_task_coin_item?.text = "+388"
            "importVideo" -> tv_task_coin_item?.text = "+500"
            else ->
                tv_task_coin_item?.text = "+888"
        }
    }

    private fun setTimeLimit(task: Task) {
        when (task.code) {
            "seeThreeTimesAd" -> {
                three_time.visibility = View.VISIBLE

                val playCnt = PackageContextInfo.getInstance().getInt("key_watch_three_time_ad", 0)

                // Caps the shown count at the target, so a stored count of 5 is displayed as
                // "3/3".
                val cnt = if (playCnt > 3) 3 else playCnt

                three_time.text = "${cnt}/3"
            }
            "wxAppJump" -> {
                three_time.visibility = View.VISIBLE
                val cnt = WxJumpCounter.INSTANCE.getJumpCount()

                // Same clamp with a target of 4; a count of 7 is shown as "4/4".
                val jumpCnt = if (cnt > 4) 4 else cnt

                three_time.text = "${jumpCnt}/4"
            }
            else -> {
                three_time.visibility = View.GONE
            }
        }
    }

    /**
     * Keyed by task.code, the same key that updateRemainingTime reads to measure the cooldown.
     */
    fun saveTaskTimestamp() {
        val fd = PackageContextInfo.getInstance()
        fd.putLong(task.code, System.currentTimeMillis())
    }

    fun startCountDown() {
        // Replaces any running timer so that only one ticks per row, counting down in one-second
        // steps from remainingMillis.
        if (remainingMillis > 0) {
            countDownTimer?.cancel()
            countDownTimer = TaskCountdownTimer(this, remainingMillis, 1000L)
            countDownTimer?.start()
        } else {
            setCoinButtonState(CoinButtonState.RECEIVABLE)
        }
    }

    /**
     * Falls back to 120000 ms, two minutes, when the view was not created with an Activity
     * context.
     */
    fun getINTERVAL(): Int {
        return if (getContext() is Activity) {
            SignInManager.getAdTimeout(getContext() as Activity)
        } else {
            120000
        }
    }

    fun bind(task: Task, isEnd: Boolean) {
        this.task = task
        // A malformed buttonCoin string only logs a stack trace; binding continues and the three
        // text fields keep their earlier values.
        try {
            if (task !is AdTask) {
                parseTexts(task.buttonCoin)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isTaskDone(task)) {
            setCoinButtonState(CoinButtonState.RECEIVED)
        } else {
            // Only refreshes remainingMillis; the countdown does not start until
            // setCoinButtonState(COUNT_DOWNING) is called.
            updateRemainingTime()
            setCoinButtonState(CoinButtonState.RECEIVABLE)
        }

        val name = task.name
        setName(name)
        val secorndTitle = task.secorndTitle ?: ""
        setSecondTitle(secorndTitle)

        setTimeLimit(task)

        val coins = task.code
        setTaskCoins(coins)

        if (isEnd) {
            item_view.setBackgroundResource(R.drawable.rv_item_bottom_r_bg)
        } else {
            item_view.setBackgroundResource(R.drawable.rv_item_bg)
        }
        val icon = task.icon
        setIcon(icon)

        // Repeats the AdTask styling after the rest of the row is bound.
        if (task is AdTask) {
            button_view.text = "去完成"
            button_view.setTextColor(Color.parseColor("#ffffff"))
            button_view.setBackgroundResource(R.drawable.bg_task_item_btn_go_finish)
        }
    }

    /**
     * Missing keys become empty strings through optString; invalid JSON throws JSONException,
     * which bind catches.
     */
    fun parseTexts(s: String) {
        val jsonObj = JSONObject(s)
        firstText = jsonObj.optString("f")
        secondText = jsonObj.optString("s")
        thirdText = jsonObj.optString("m")
    }

    /**
     * True when the task's own isNumLimited flag is set, or, for "importVideo" only, when the
     * stored count is 1 or more. The other two listed codes add nothing beyond the flag.
     */
    fun isTaskDone(task: Task): Boolean {
        // 检查任务是否有数量限制
        val numLimited = task.isNumLimited
        var isNumLimitedReached = false
        when (task.code) {
            "ShareBonus" -> {
            }
            "uploadStep" -> {
            }
            "importVideo" -> {
                // 获取当前任务的完成次数
                isNumLimitedReached = PackageContextInfo.getInstance().getInt("key_share_time", 0) >= 1
            }
        }
        // A non-short-circuit boolean or; both operands are already computed, so the result is the
        // same as with ||.
        return numLimited or isNumLimitedReached
    }


    fun updateRemainingTime() {
        if (task is AdTask) {
            return
        }
        // 获取存储的时间戳
        val spCache = PackageContextInfo.getInstance()
        // With no saved timestamp the value is 0, so the difference is the whole epoch time, far
        // above the interval, and remainingMillis becomes 0.
        val lastTimestamp = spCache.getLong(task.code, 0L)
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - lastTimestamp

        // 如果时间差小于间隔，记录剩余时间
        if (timeDifference < getINTERVAL()) {
            remainingMillis = getINTERVAL() - timeDifference
        } else {
            remainingMillis = 0
        }
    }


}
