// Stand-in for the Kotlin Android Extensions synthetic accessors of layout activity_scratch (views of an Activity).
package kotlinx.android.synthetic.main.activity_scratch

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lanvelia.scratch.CoinFlyFrameLayout
import com.lanvelia.scratch.stack.StackLayout
import com.lanvelia.view.NumAniTextView
import com.walk.moneycome.bodyhealth.R

/**
 * Each access calls findViewById anew, while Kotlin Android Extensions caches the views it finds
 * for each Activity.
 */
val Activity.back: View get() = findViewById(R.id.back)
val Activity.coin_image: ImageView get() = findViewById(R.id.coin_image)
val Activity.coin_num: NumAniTextView get() = findViewById(R.id.coin_num)
val Activity.coinFlyLayout: CoinFlyFrameLayout get() = findViewById(R.id.coinFlyLayout)
val Activity.goldScratchBg: ImageView get() = findViewById(R.id.goldScratchBg)
val Activity.rawardImage: ImageView get() = findViewById(R.id.rawardImage)
val Activity.rewardDefaultTitle: TextView get() = findViewById(R.id.rewardDefaultTitle)
val Activity.rewardTitle: TextView get() = findViewById(R.id.rewardTitle)
val Activity.ruleView: View get() = findViewById(R.id.ruleView)
val Activity.scratch_discount: View get() = findViewById(R.id.scratch_discount)
val Activity.scratch_discount_btn: View get() = findViewById(R.id.scratch_discount_btn)
val Activity.scratch_discount_text: TextView get() = findViewById(R.id.scratch_discount_text)
val Activity.stack_layout: StackLayout get() = findViewById(R.id.stack_layout)
val Activity.title_bar: View get() = findViewById(R.id.title_bar)
val Activity.turn_bottom_ad_layout: FrameLayout get() = findViewById(R.id.turn_bottom_ad_layout)
