/*
 * Hosts the app's three main pages in a ViewPager (scratch, home step, turntable) and keeps that
 * pager and the bottom RadioGroup in step: a page swipe checks the matching radio button, and an
 * IntWrapper event posted on the event bus does the same. initView builds the pager. initData runs
 * setupPage, registers for bus events, requests the OAID until a stored flag says it was uploaded,
 * and records screen statistics. Back presses go through ExitFlag, the current tab and two
 * dialogs. Every new intent is handled again after a 500 ms delay.
 */
package com.elrivel

import android.content.Intent
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.MotionEvent
import android.widget.RadioButton
import android.widget.RadioGroup
import app.core.ActivateHelper
import app.core.AppInitializer
import app.core.EventBusManager
import app.core.ExitDialog
import app.core.ExitFlag
import app.core.GdtReporter
import app.core.HandleIntentRunnable
import app.core.IntWrapper
import app.core.LeaveDialog
import app.core.LeaveNegativeListener
import app.core.LeavePositiveListener
import app.core.LogFacade
import app.core.MainTabChangeListener
import app.core.OaidUploadTask
import app.core.PackageContextInfo
import app.core.PersonalClickListener
import app.core.RouteNavigator
import app.core.ServiceLocator
import app.core.StepRegistrar
import app.core.StepRegistrationCallback
import app.core.WxMiniProgramLauncher
import com.lanvelia.global.util.MachineUtil
import com.lanvelia.global.util.ToastUtil
import com.lanvelia.out.MoneySdk
import com.lanvelia.out.OnGoToHomePageCallback
import com.lanvelia.stat.StatObject
import com.lanvelia.stat.StatUtil
import com.lanvelia.turntable.TurntableFragment
import com.lanvelia.view.MainHeadDiskView
import com.module.homelibrary.HomeStepFragment
import com.module.library.adapter.FragmentViewPagerAdapter
import com.module.library.base.BaseActivity
import com.module.scratchlibrary.NewScratchFragment
import com.elrivel.utils.ChannelUtil
import com.walk.moneycome.bodyhealth.R
import app.core.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * Implementing OnGoToHomePageCallback lets outside code send the user to the home tab through
 * gotoHomePage.
 */
class MainActivity : BaseActivity(), OnGoToHomePageCallback {

    /**
     * Assigned in initView. Only homeFragment is forwarded onActivityResult.
     */
    var homeFragment: HomeStepFragment? = null
    var scratchFragment: NewScratchFragment? = null
    var turntableFragment: TurntableFragment? = null

    private var diskView: MainHeadDiskView? = null

    /**
     * onResume compares this with HOME and PERSONAL to pick which page-show statistic to record.
     */
    private var currentTab = "home"

    override fun gotoHomePage() {
        // Checking the radio button programmatically fires the checked-change listener installed
        // in initNavigation.
        findViewById<RadioGroup>(R.id.navigation).check(R.id.rb_home_page)
    }

    /**
     * Runs on every touch. While the stored launch count is 0 or 1 and the stored boolean is
     * false, each touch reports activation 4. With a count of 2 or more it never reports. The
     * event always reaches super, so touch handling is unaffected.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val appLaunchCount = PackageContextInfo.getInstance().getInt("key_app_launch_count", 0)
        val needActivate = PackageContextInfo.getInstance().getBoolean("key_activated_type_4", false)
        if (appLaunchCount <= 1 && !needActivate) {
            ActivateHelper.INSTANCE.reportActivation(4)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun showExitDialog() {
        ExitDialog(this).apply {
            setOnConfirmListener(object : ExitDialog.OnConfirmListener {
                override fun onClick() {
                    finish()
                }

                // The reward choice keeps the activity open and moves to the home tab instead of
                // finishing.
                override fun onReward() {
                    goToHome()
                }
            })
            show()
            StatUtil.get().record("step_appexit_dialogshow")
        }
        // Clearing the flag means the next back press skips this dialog and takes the tab or
        // leave-dialog path.
        ExitFlag.isExiting = false
    }

    private fun goToHome() {
        gotoHomePage()
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initListener() {
    }

    override fun initData() {
        StatUtil.get().record("main_page_showonce")
        setupPage()

        // Registration is what lets onTabCheckEvent receive events. onDestroy undoes it.
        EventBusManager.getInstance().register(this)
        if (!PackageContextInfo.getInstance().getBoolean("key_main_oaid_pageshow_finished_2", false)) {
            Log.d("StatUtil", "主页展示->未上传过oaid->开始获取到oaid")
            // While the stored key stays false, the request repeats every time initData runs.
            ServiceLocator.getInstance().requestOaid(OaidUploadTask)
        } else {
            Log.d("StatUtil", "主页展示->oaid 上传过了")
        }

        // 上报屏幕信息
        StatUtil.get().record(
            "screen_value", StatObject(
                "screen_value",
                "${MachineUtil.getScreenHeight()}X${MachineUtil.getScreenWidth()}_${MachineUtil.getScreenDpi()}"
            )
        )
    }

    override fun initView() {
        LogFacade.logDebug(this)
        // The list order fixes the page indexes: 0 scratch, 1 home, 2 turntable. onPageSelected
        // and onTabCheckEvent rely on this mapping. The casts and !! throw if the router or SDK
        // returns another type or null.
        val adapter = FragmentViewPagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.main_pager).adapter = adapter
        val list = ArrayList<Fragment>()
        scratchFragment = RouteNavigator.navigate("/scratchLibrary/scratchLibrary/ScratchFragment") as NewScratchFragment
        list.add(scratchFragment!!)
        homeFragment = RouteNavigator.navigate("/home/home/HomeStepFragment") as HomeStepFragment
        list.add(homeFragment!!)
        turntableFragment = MoneySdk.getTurntableFragment()
        list.add(turntableFragment!!)
        adapter.setFragments(list)
        findViewById<ViewPager>(R.id.main_pager)!!
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    when (position) {
                        // Index 0 maps to the read button, 1 to home and 2 to game. Any other
                        // index changes nothing.
                        0 -> findViewById<RadioGroup>(R.id.navigation).check(R.id.rb_read_page)
                        1 -> findViewById<RadioGroup>(R.id.navigation).check(R.id.rb_home_page)
                        2 -> findViewById<RadioGroup>(R.id.navigation).check(R.id.rb_game_page)
                    }
                }
            })
        // A limit of 3 is at least pages minus one, so none of the three fragments is destroyed
        // when off screen.
        findViewById<ViewPager>(R.id.main_pager).offscreenPageLimit = 3
        // Opens on index 1, the home step page.
        findViewById<ViewPager>(R.id.main_pager)!!.currentItem = 1
    }

    private fun initSdk() {
        StepRegistrar().register(StepRegistrationCallback())
    }

    private fun initNavigation() {
        // 监听首页底部按钮的切换
        findViewById<RadioGroup>(R.id.navigation)
            .setOnCheckedChangeListener(MainTabChangeListener(this))
        // 监听个人页按钮点击，否则当前处于个人页再次点击个人页按钮无回调
        findViewById<RadioButton>(R.id.rb_personal_page)
            .setOnClickListener(PersonalClickListener(this))
    }

    private fun setupPage() {
        // The navigation listener is installed first, so later tab changes are already observed.
        // Library, config and tracking setup run before the step registration and the delayed
        // intent handling.
        initNavigation()
        handleWxIntent(intent)
        AppInitializer.initLibraries()
        AppInitializer.initConfig()
        AppInitializer.initTracking()
        initSdk()
        handleIntentDelayed(intent)
    }

    // 展示返回按钮弹窗
    private fun showBackDialog() {
        LeaveDialog(this).apply {
            setMessageRes(R.string.leave_dialog_main_page_text2)
            setPositiveListener(LeavePositiveListener())
            setNegativeListener(LeaveNegativeListener(this@MainActivity))
        }.show()
        StatUtil.get().record("appexit_backdialog_show")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        homeFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Order of checks: if ExitFlag is set, show the exit dialog. Otherwise, if home is not
        // checked, switch to home. If home is already checked, show the leave dialog. For example,
        // a back press on the game tab goes to home, and a second one shows the leave dialog.
        if (ExitFlag.isExiting) {
            showExitDialog()
            return
        }
        val btnGoldValue = findViewById<RadioGroup>(R.id.navigation).findViewById<RadioButton>(R.id.rb_home_page)
        if (!btnGoldValue.isChecked) {
            gotoHomePage()
        } else {
            showBackDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBusManager.getInstance().unregister()
        diskView?.cancelAnimator()
        LogFacade.logInfo(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent before it is handled again.
        setIntent(intent)
        handleWxIntent(intent)
        handleIntentDelayed(intent)
    }

    override fun onResume() {
        super.onResume()
        // The GDT start report is sent on every resume, but only for channel names containing
        // "gdt".
        if (ChannelUtil.getChannelName().contains("gdt")) {
            GdtReporter.report("START_APP")
        }
        if (HOME == currentTab) {
            StatUtil.get().record("main_page_everyshow")
        } else if (PERSONAL == currentTab) {
            StatUtil.get().record("money_page_everyshow")
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabCheckEvent(mTabCheckEvent: IntWrapper) {
        // Uses the same index-to-button mapping as onPageSelected. Other values are ignored.
        when (mTabCheckEvent.value) {
            0 -> findViewById<RadioGroup>(R.id.navigation).check(R.id.rb_read_page)
            1 -> findViewById<RadioGroup>(R.id.navigation).check(R.id.rb_home_page)
            2 -> findViewById<RadioGroup>(R.id.navigation).check(R.id.rb_game_page)
        }
    }

    companion object {
        const val HOME = "home"
        const val PERSONAL = "personal"
    }

    private fun handleWxIntent(intent: Intent?) {
        intent?.getBooleanExtra("from_wx", false)
    }

    // 延迟处理启动意图
    private fun handleIntentDelayed(intent: Intent?) {
        // The Handler built without arguments uses the calling thread's looper. The runnable gets
        // this activity and the intent after 500 ms.
        Handler().postDelayed(HandleIntentRunnable(this, intent), 500L)
    }

    /**
     * 已安装微信时调起微信处理，否则提示未安装
     */
    fun openWechat(miniProgramType: Int = -1, miniProgramIndex: Int = -1) {
        // The -1 defaults are passed to the launcher unchanged.
        if (MachineUtil.isInstalled(this, "com.tencent.mm")) {
            WxMiniProgramLauncher.getInstance().launchMiniProgram(miniProgramType, miniProgramIndex)
        } else {
            ToastUtil.showShort(this, R.string.wechat_not_install)
        }
    }
}
