/*
 * Handles geofence events delivered as work intents and turns an entry into a local notification.
 * onHandleWork decodes the event, and for each fence entered it finds the landmark whose id equals
 * the fence's request id, then picks English or Thai texts by the stored language. When the stored
 * record list exists, sendNotification keeps title-and-day keys in it so each landmark title is
 * notified at most once per calendar day. It then creates the channel on Android O and later and
 * posts a notification that opens SplashActivity. Exit and other transitions are only logged.
 */
package com.dalnovex.majorcineplex.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.app.JobIntentService
import android.support.v4.app.NotificationCompat
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.SplashActivity
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper

import java.text.SimpleDateFormat
import java.util.Date

class GeoService : JobIntentService() {

    private val TAG = "GeoService"

    private val CHANNEL_ID = "channel_GPS"

    override fun onHandleWork(intent: Intent) {
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        // An errored event is logged and ends the work without any notification.
        if (geofencingEvent.hasError()) {
            val errorMessage = Constant.GEO_ERROR[geofencingEvent.errorCode]
            Log.i(TAG, "Error : $errorMessage")
            return
        }
        val geofenceTransition = geofencingEvent.geofenceTransition
        when (geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                // One event can list several fences; each matched landmark gets its own
                // notification, subject to the daily check.
                val triggeringGeofences = geofencingEvent.triggeringGeofences
                triggeringGeofences.forEach { geo ->
                    Constant.BAY_AREA_LANDMARKS?.find { it.id == geo.requestId }?.let { location ->
                        if (SharedPreferenceHelper.getInstance(applicationContext).currentLang == "en") {
                            // Taken only when currentLang is exactly "en"; any other value, null
                            // included, uses the Thai texts, and missing texts become empty
                            // strings.
                            sendNotification(location.nameEn ?: "", location.messageEn ?: "")
                        } else {
                            sendNotification(location.nameTh ?: "", location.messageTh ?: "")
                        }
                    }
                }
            }
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                Log.i(TAG, "Exit location.")
            }
            else -> Log.i(TAG, "Location invalid.")
        }
    }

    private fun getGeoInfo(geoTransition: Int, triggeringGeofences: List<Geofence>): String {
        getTransitionString(geoTransition)

        // Get the Ids of each geofence that was triggered.
        val triggeringGeofencesIdsList = ArrayList<String>()
        for (geofence in triggeringGeofences) {
            triggeringGeofencesIdsList.add(geofence.requestId)
        }
        // For request ids "a" and "b" this yields "a, b".
        val triggeringGeofencesIdsString = TextUtils.join(", ", triggeringGeofencesIdsList)
        return triggeringGeofencesIdsString
    }

    private fun getTransitionString(transitionType: Int): String {
        return when (transitionType) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> ""
            Geofence.GEOFENCE_TRANSITION_EXIT -> ""
            else -> "Unknown Transition"
        }
    }

    private fun sendNotification(notificationDetails: String, message: String) {
        val geoRecordList = SharedPreferenceHelper.getInstance(this).geoRecordList
        // Formatted in the device's default time zone, so the daily limit resets at local
        // midnight.
        val date = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // For the title "Hall A" the key is "Hall A##" plus today's yyyy-MM-dd string, so a new
        // day produces a new key.
        val location = "$notificationDetails##$date"
        // If the stored list is null, both the check and the add are skipped and the notification
        // is posted every time.
        if (geoRecordList?.contains(location) == true) return
        geoRecordList?.add(location)
        SharedPreferenceHelper.getInstance(this).geoRecordList = geoRecordList

        val geoNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Android O and later require a channel; creating one again with an existing id does not
        // create a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val geoChannel = NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
            )
            geoNotificationManager.createNotificationChannel(geoChannel)
        }

        val intent = Intent(applicationContext, SplashActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val notificationBuilder = NotificationCompat.Builder(this).apply {
            setSmallIcon(R.mipmap.icon_app)
            setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.icon_app))
            priority = NotificationCompat.PRIORITY_DEFAULT
            setContentTitle(notificationDetails)
            setContentText(message)
            setStyle(NotificationCompat.BigTextStyle().bigText(message))
            setContentIntent(pendingIntent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                setChannelId(CHANNEL_ID)
            setAutoCancel(true)
        }

        // Using the current time as the id keeps notifications from replacing each other; the Long
        // is truncated to Int, so the id can be negative.
        geoNotificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
    }

    companion object {
        /**
         * Unique job ID for this service.
         */
        private const val JOB_ID = 573

        /**
         * Convenience method for enqueuing work in to this service.
         */
        fun enqueueWork(context: Context, intent: Intent) {
            // JobIntentService requires the same job id on every enqueue for this service class.
            JobIntentService.enqueueWork(
                    context,
                    GeoService::class.java, JOB_ID,
                    intent
            )
        }
    }
}
