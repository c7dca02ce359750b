/*
 * Posts one notification whose title is the app_name string and whose text is the given message;
 * tapping it opens SplashActivity and dismisses it. On API 26 and above the channel is registered
 * first and its id is set on the builder. Sound and vibration come from the two flags through
 * getDefaults.
 */
package com.sytalin.major.application.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.SplashActivity
import com.zoonref.R

class NotificationUtils {

    /**
     * Shared by channel creation and the builder; both must use the same id for the notification
     * to appear on API 26+.
     */
    private val CHANNEL_ID: String = "notification_default"

    fun sendNotification(notificationDetails: String, context: Context, isSoundOn: Boolean, isVibrate: Boolean) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Create Title to display as notification
        val notificationTitle = context.getString(R.string.app_name)

        // Creating the channel on every send is allowed; with an existing id the system keeps the
        // channel and the importance it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val channel: NotificationChannel = NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel)
        }

        val appContext = MajorApplication.instance?.applicationContext

        // Request code 0 is used for every notification, so all of them share one PendingIntent
        // that opens SplashActivity.
        val intent = PendingIntent.getActivity(context, 0, Intent(appContext, SplashActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
        val notificationBuilder = NotificationCompat.Builder(context)
                .setSmallIcon(com.dalnovex.majorcineplex.R.mipmap.icon_app)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.dalnovex.majorcineplex.R.mipmap.icon_app))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentTitle(notificationTitle)
                .setContentText(notificationDetails)
                .setContentIntent(intent)
                .setDefaults(getDefaults(isSoundOn, isVibrate))
        // Set priority and make this notification auto cancel after user tap notification

        // Send notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is only set on API 26+, where the channel created above exists.
            notificationBuilder.setChannelId(CHANNEL_ID)
        }
        // Dismisses the notification when the user taps it.
        notificationBuilder.setAutoCancel(true)
        // The id is the current time in milliseconds cut to 32 bits, so notifications sent in
        // different milliseconds usually do not replace each other.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
    }

    /**
     * Example: sound on with vibrate off gives DEFAULT_SOUND only; both off give 0, no default
     * sound or vibration; both on give DEFAULT_ALL, which also includes default lights.
     */
    private fun getDefaults(isSoundOn: Boolean, isVibrate: Boolean): Int {
        if(isSoundOn && isVibrate) {
            return NotificationCompat.DEFAULT_ALL
        } else {
            var defaults = 0
            if(isSoundOn)
                defaults = defaults or NotificationCompat.DEFAULT_SOUND
            if(isVibrate)
                defaults = defaults or NotificationCompat.DEFAULT_VIBRATE

            return defaults

        }
    }
}
