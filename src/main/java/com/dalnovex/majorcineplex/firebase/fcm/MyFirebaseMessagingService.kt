/*
 * Receives Firebase Cloud Messaging events: registers refreshed push tokens with the backend and
 * turns data payloads into system notifications. onMessageReceived filters out empty payloads and
 * users with the reminder setting off. It then hands the data map to sendPushNotification. That
 * method picks the text and title with fallbacks and builds a notification whose tap relaunches
 * SplashActivity with the payload. It loads an optional large icon through getImage, which blocks
 * until Glide returns a bitmap and falls back to the app icon.
 */
package com.dalnovex.majorcineplex.firebase.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.support.v4.app.NotificationCompat
import android.util.Log
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.SplashActivity
import com.dalnovex.majorcineplex.model.user.UserManager
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import org.koin.android.ext.android.inject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = "Firebase"
    private val CHANNEL_ID = "MAJOR_CHANNEL"

    /**
     * Injected lazily through Koin, so the first access resolves the instance.
     */
    val mSharedPreference by inject<SharedPreferenceHelper>()
    val mUserManager by inject<UserManager>()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.i(TAG, "Token refreshed")
        // The token is registered with the backend whenever it differs from the stored one, so a
        // refresh is sent too.
        if (mSharedPreference.pushToken != token) {
            mUserManager.regPushToken(this, token)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        Log.i(TAG, "onMessageReceived")
        val data = remoteMessage?.data
        // The reminder setting is read from the preference helper singleton, and when it is off
        // the data is dropped without any notification.
        if (!data.isNullOrEmpty() && SharedPreferenceHelper.getInstance(this).isRemindMe) {
            sendPushNotification(data)
        }
    }

    private fun sendPushNotification(data: MutableMap<String, String>) {
        Log.i(TAG, "Data : $data")
        // The text comes from "body", then "MSG", then an empty string. For example, {MSG: "Hi"}
        // gives "Hi", while {body: "A", MSG: "B"} gives "A".
        val message =
            if (!data["body"].isNullOrEmpty()) {
                data["body"]
            } else {
                ""
            }

        val message2 =
            if (message.isNullOrEmpty()) {
                if (!data["MSG"].isNullOrEmpty()) {
                    data["MSG"]
                } else {
                    ""
                }
            } else {
                message
            }

        // A missing or empty "title" falls back to the app name, so every shown notification has a
        // title.
        val title = if (!data["title"].isNullOrEmpty()) {
            data["title"]
        } else {
            getString(R.string.app_name)
        }

        val deepLink = data["deep_link"]
        val notificationId = data["notification_id"]
        val attachmentUrl = data["attachment-url"]
        // Whitespace-only text counts as empty, so such payloads produce no notification at all.
        if (!message2?.trim().isNullOrEmpty()) {
            val intent: Intent
            val bundle = Bundle()
            intent = Intent(this, SplashActivity::class.java)
            // NEW_TASK with CLEAR_TASK starts SplashActivity in a fresh task, discarding any
            // activities already open. SplashActivity reads the payload from the "pushData"
            // bundle.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            bundle.putString("pushTimestamp", System.currentTimeMillis().toString())
            bundle.putString("message", message2)
            bundle.putString("deepLink", deepLink)
            bundle.putString("notificationId", notificationId)
            intent.putExtra("pushData", bundle)
            // The millisecond clock truncated to Int serves as the request code. Notifications
            // created in different milliseconds therefore get separate PendingIntents, and
            // FLAG_ONE_SHOT allows each to fire only once.
            val pendingIntent =
                PendingIntent.getActivity(this,
                    System.currentTimeMillis().toInt()/* Request code */,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT)

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_app)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContentText(message2)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message2))
            // A failed icon load only drops the large icon, and the notification is still posted.
            try {
                notificationBuilder.setLargeIcon(getImage(attachmentUrl ?: ""))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // On Android O and later the channel must exist before notify, so it is created on
            // every notification using the CHANNEL_ID the builder was given.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val name = getString(R.string.app_name)
                    val description = ""
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val mChannel =
                        NotificationChannel(CHANNEL_ID, name, importance)
                    mChannel.description = description
                    notificationManager.createNotificationChannel(mChannel)

                }
            } else {
                // Below O the style and small icon are applied again. The large icon is loaded a
                // second time only on Lollipop and later.
                notificationBuilder.apply {
                    setStyle(NotificationCompat.BigTextStyle().bigText(message2))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        setSmallIcon(R.mipmap.icon_app)
                        try {
                            setLargeIcon(getImage(attachmentUrl ?: ""))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        setSmallIcon(R.mipmap.icon_app)
                    }

                }
            }

            // Each notification gets a clock-derived id, so later messages are added alongside
            // earlier ones instead of replacing them.
            notificationManager.notify(System.currentTimeMillis().toInt(),
                notificationBuilder.build())
        }
    }

    /**
     * Waits on Glide's future, so it must not run on the main thread. An empty URL, a load error
     * or any exception all yield the bundled app icon, so a bitmap is always returned.
     */
    private fun getImage(iconUrl: String): Bitmap {
        var bitmap: Bitmap
        try {
            bitmap = if (!iconUrl.isNullOrEmpty()) {
                Glide.with(this).asBitmap().load(iconUrl).error(R.mipmap.icon_app).submit().get()
            } else {
                BitmapFactory.decodeResource(resources, R.mipmap.icon_app)
            }
        } catch (e: Exception) {
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_app)
        }
        return bitmap
    }
}
