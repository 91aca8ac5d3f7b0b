// Stand-in for the Kotlin Android Extensions synthetic accessors of layout fragment_new_scratch (views of a Fragment).
package kotlinx.android.synthetic.main.fragment_new_scratch

import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.module.scratchlibrary.CoinFlyFrameLayout
import com.module.scratchlibrary.NinePalaceView
import com.walk.moneycome.bodyhealth.R

/**
 * Each access looks up the view anew and throws without one, unlike Kotlin Android Extensions,
 * which caches lookups per fragment and gives null instead.
 */
val Fragment.coin_view: TextView get() = view!!.findViewById(R.id.coin_view)
val Fragment.coinFlyLayout: CoinFlyFrameLayout get() = view!!.findViewById(R.id.coinFlyLayout)
val Fragment.scratch_countdown_layout: View get() = view!!.findViewById(R.id.scratch_countdown_layout)
val Fragment.scratch_countdown_time: TextView get() = view!!.findViewById(R.id.scratch_countdown_time)
val Fragment.scratch_countdown_title: TextView get() = view!!.findViewById(R.id.scratch_countdown_title)
val Fragment.scratch_generate_btn: TextView get() = view!!.findViewById(R.id.scratch_generate_btn)
val Fragment.scratch_left_num: TextView get() = view!!.findViewById(R.id.scratch_left_num)
val Fragment.scratch_nine_palace_view: NinePalaceView get() = view!!.findViewById(R.id.scratch_nine_palace_view)
val Fragment.scratch_tomorrow_come: View get() = view!!.findViewById(R.id.scratch_tomorrow_come)
val Fragment.scratch_wait_or_countdown_layout: View get() = view!!.findViewById(R.id.scratch_wait_or_countdown_layout)
