// Stand-in for the Kotlin Android Extensions synthetic accessors of layout fragment_lottery_ticket (views of a Fragment).
package kotlinx.android.synthetic.main.fragment_lottery_ticket

import android.support.v4.app.Fragment
import android.widget.TextView
import com.module.lotteryticket.widget.LinearTransitionLayout
import com.walk.moneycome.bodyhealth.R

/**
 * Each access looks up the fragment's view anew and throws when there is none, while Kotlin
 * Android Extensions caches lookups per fragment and gives null there.
 */
val Fragment.joinBtn: TextView get() = view!!.findViewById(R.id.joinBtn)
val Fragment.lotteryTicketGuideTv: TextView get() = view!!.findViewById(R.id.lotteryTicketGuideTv)
val Fragment.historyResultBtn: TextView get() = view!!.findViewById(R.id.historyResultBtn)
val Fragment.lotteryTitleTv: TextView get() = view!!.findViewById(R.id.lotteryTitleTv)
val Fragment.lotteryStartTimeTv: TextView get() = view!!.findViewById(R.id.lotteryStartTimeTv)
val Fragment.lotteryTicketNumTv: TextView get() = view!!.findViewById(R.id.lotteryTicketNumTv)
val Fragment.myLotteryNumTv1: TextView get() = view!!.findViewById(R.id.myLotteryNumTv1)
val Fragment.myLotteryNumTv2: TextView get() = view!!.findViewById(R.id.myLotteryNumTv2)
val Fragment.lotteryPeopleNumTv: TextView get() = view!!.findViewById(R.id.lotteryPeopleNumTv)
val Fragment.nextLotteryTitleTv: TextView get() = view!!.findViewById(R.id.nextLotteryTitleTv)
val Fragment.nextStartTimeTv: TextView get() = view!!.findViewById(R.id.nextStartTimeTv)
val Fragment.nextEndTimeTv: TextView get() = view!!.findViewById(R.id.nextEndTimeTv)
val Fragment.topTransitionLayout: LinearTransitionLayout get() = view!!.findViewById(R.id.topTransitionLayout)
val Fragment.countDownTv: TextView get() = view!!.findViewById(R.id.countDownTv)
