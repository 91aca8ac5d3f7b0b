// Stand-in for the Kotlin Android Extensions synthetic accessors of layout money_sdk_layout_task (views of a View).
package kotlinx.android.synthetic.main.money_sdk_layout_task.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.walk.moneycome.bodyhealth.R

/**
 * A missing view throws here; real synthetic accessors yield null.
 */
val View.button_view: TextView get() = findViewById(R.id.button_view)!!
val View.mission_icon_view: ImageView get() = findViewById(R.id.mission_icon_view)!!
val View.name_view: TextView get() = findViewById(R.id.name_view)!!
val View.second_title_view: TextView get() = findViewById(R.id.second_title_view)!!
val View.tv_task_coin_item: TextView get() = findViewById(R.id.tv_task_coin_item)!!
val View.three_time: TextView get() = findViewById(R.id.three_time)!!
val View.item_view: View get() = findViewById(R.id.item_view)!!
