/*
 * Runs a foreground service that shows one ongoing custom notification chosen by
 * NotificationHelper. start and stop are its entry points. Each onStartCommand refreshes the
 * helper's priority list and rebuilds the notification, and the system may restart the service
 * after killing it. onCreate stores startTime, and onDestroy turns the elapsed time into a
 * live-time stat, cancels any timer and removes the notification. showNotification and
 * hideNotification share the notification id 123 and a channel id equal to the package name.
 */
package com.lanvelia.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.support.v4.app.NotificationCompat
import com.walk.moneycome.bodyhealth.R
import com.lanvelia.global.util.EliudLog
import com.lanvelia.stat.StatObject
import com.lanvelia.stat.StatUtil
import app.core.NotificationHelper
import app.core.RemoteViewsProvider

class NotificationService: Service() {

    companion object Statics {
        private val TAG = NotificationService::class.java.simpleName

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, NotificationService::class.java)
            // On Android O and later the service starts as a foreground service, which the system
            // expects to call startForeground; below O a plain start is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            EliudLog.d("Notification", "启动通知服务")
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, NotificationService::class.java))
            EliudLog.d("Notification", "停止通知服务")
        }
    }

    /**
     * Only cancelled and cleared in onDestroy.
     */
    private var timer: CountDownTimer? = null

    private var startTime = 0L

    override fun onCreate() {
        super.onCreate()
        startTime = System.currentTimeMillis()
        StatUtil.get().record("notification_main_start")

        EliudLog.d("Notification", "通知服务被创建")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Seconds are recorded by integer division, e.g. 90500 ms gives 90.
        val liveTime = System.currentTimeMillis() - startTime
        StatUtil.get().record("notification_live_time", StatObject("notification_live_time", liveTime / 1000))
        timer?.cancel()
        timer = null
        hideNotification()
        EliudLog.d("Notification", "通知服务被销毁")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        NotificationHelper.instance.initPriorityList()
        showNotification()
        // START_STICKY lets the system recreate the service after it is killed, with a null
        // intent, which this method does not read.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported; null turns clients away.
        return null
    }

    fun showNotification() {

        //取出要显示的通知事件
        val event: RemoteViewsProvider? = NotificationHelper.instance.pickEvent()

        EliudLog.d("Notification", "要显示的通知为：" + event)

        if (event != null) {

            EliudLog.d("Notification", "通知开始构建")

            //4. 创建通知
            val builder = NotificationCompat.Builder(this@NotificationService, packageName)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setSmallIcon(R.mipmap.money_sdk_ic_launcher)
                    .setCustomContentView(event.createRemoteViews())
                    .setOngoing(true)
                    .setDefaults(8)
                    .setVibrate(null)
                    .setOnlyAlertOnce(true)
                    .setSound(null)
                    .setAutoCancel(false)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            //1. 设置通道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                val channel = NotificationChannel(
                        packageName, getString(R.string.money_sdk_app_name),
                        NotificationManager.IMPORTANCE_LOW)
                channel.enableLights(false)
                channel.enableVibration(false)
                channel.setSound(null, null)
                notificationManager
                        .createNotificationChannel(channel)

                EliudLog.d("Notification", "设置通知渠道")
            }
            // Records the event's text as the stat value each time a notification is shown.
            StatUtil.get().record("notification_tasktype_show", event.getText())

            //2. 显示通知
            startForeground(123, builder.build())
            EliudLog.d("Notification", "完成通知构建")
        }
    }

    /**
     * Removes the notification by the shared id; onDestroy calls it after the timer is cancelled.
     */
    fun hideNotification() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(123)
        EliudLog.d("Notification", "隐藏通知")
    }
}
