/*
 * Shows the about screen. onCreate inflates the layout, then initView fills in the installed
 * version name and attaches listeners to the icon, the privacy and user-agreement rows and arrows,
 * and the back button. The channelName property is separate from this setup: it looks up a channel
 * string by reflection each time it is read.
 */
package com.lanvelia.about

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.walk.moneycome.bodyhealth.R
import com.lanvelia.basic.AppBasicActivity
import com.lanvelia.global.util.EliudLog

import app.core.BackClickListener
import app.core.IconLongClickListener
import app.core.PrivacyAgreementClickListener
import app.core.PrivacyPolicyClickListener
import app.core.UserAgreementClickListener
import app.core.UserAgreementClickListener2

class AboutActivity: AppBasicActivity() {

    private val TAG = AboutActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // initView must run after setContentView, because its findViewById lookups search the
        // inflated layout; before that they would return null and the non-null declarations would
        // throw.
        initView()
    }

    fun initView() {
        val pm = packageManager
        // Flag 0 asks only for basic package info, which is enough to read versionName.
        val pi = pm.getPackageInfo(packageName, 0)
        val tvVersion: TextView = findViewById(R.id.tv_verson_name)
        tvVersion.text = pi.versionName
        findViewById<ImageView>(R.id.im_icon).setOnLongClickListener(
            IconLongClickListener(
                this,
                pm
            )
        )
        findViewById<LinearLayout>(R.id.ll_privacy)
            .setOnClickListener(PrivacyAgreementClickListener.INSTANCE)
        findViewById<LinearLayout>(R.id.ll_user_policy)
            .setOnClickListener(UserAgreementClickListener.instance)
        findViewById<ImageView>(R.id.im_policy_go)
            .setOnClickListener(UserAgreementClickListener2.INSTANCE)
        findViewById<ImageView>(R.id.im_privacy_go)
            .setOnClickListener(PrivacyPolicyClickListener.INSTANCE)
        findViewById<ImageView>(R.id.back).setOnClickListener(
            BackClickListener(
                this
            )
        )
    }

    /**
     * Resolved by reflection on com.elrivel.utils.ChannelUtil. Any failure is logged and the getter
     * falls back to an empty string instead of throwing.
     */
    val channelName: String
        get() {
            var channelName = ""
            try {
                val channelUtilClazz = Class.forName("com.elrivel.utils.ChannelUtil")
                // 如果在混淆中把getChannelName写成了其他方法，这会报错哦
                val method = channelUtilClazz.getDeclaredMethod("getChannelName")
                // A null or non-String result fails the cast and is caught like a lookup error,
                // leaving the empty default.
                channelName = method.invoke(channelUtilClazz) as String
            } catch (e: Exception) {
                EliudLog.e(TAG, e)
            }
            return channelName
        }
}
