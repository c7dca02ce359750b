/*
 * Watches the device position and posts one notification the first time the device comes within a
 * cinema's radius. A caller starts it with run and a list of cinemas. onStartCommand keeps that
 * list and starts the location component built in onCreate, which reports each fix back through
 * onLocationUpdate. Every fix is measured against each cinema, and cinemas already notified are
 * kept by id in the list held by SharedPreferenceHelper, which is read, extended and written back
 * on each match.
 */
package com.dalnovex.majorcineplex.tracker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.support.v4.app.NotificationCompat
import android.util.Log
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.SplashActivity
import com.dalnovex.majorcineplex.model.response.CinemaLocation
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.Utils

class LocationUpdatesService : JobService(), LocationUpdatesComponent.ILocationProvider {

    /**
     * Built in onCreate with this service as its listener; onStart begins updates and onStop ends
     * them.
     */
    private var locationUpdatesComponent: LocationUpdatesComponent? = null
    /**
     * Set only when a start intent carries the "results" bundle; until then, location fixes are
     * checked against nothing.
     */
    private var mCinemaLocationResults: ArrayList<CinemaLocation>? = null
    private val CHANNEL_ID = "MAJOR_CHANNEL"

    /**
     * Returning false ends the job at once; the job is rescheduled before returning.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        Log.i(TAG, "onStartJob....")
        Utils.scheduleJob(applicationContext, LocationUpdatesService::class.java)
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        Log.i(TAG, "onStopJob....")
        // Returning false tells the scheduler not to retry this run, since onStartJob has already
        // scheduled the next one.
        locationUpdatesComponent!!.onStop()
        return false
    }

    override fun onCreate() {
        Log.i(TAG, "created...............")
        locationUpdatesComponent = LocationUpdatesComponent(this)
        locationUpdatesComponent!!.onCreate(this)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.i(TAG, "onStartCommand Service started")
        // An intent without the bundle, as sent by run(context), leaves the current list and the
        // update state as they are.
        if (intent.hasExtra("results")) {
            Log.i(TAG, "onStartCommand : results")
            val bundle = intent.getBundleExtra("results")
            val arrayList = bundle?.getSerializable("cinemaResults")
            mCinemaLocationResults = arrayList as ArrayList<CinemaLocation>
            locationUpdatesComponent!!.onStart()
        }
        // If the process is killed, the system restarts the service and hands back this last
        // intent, so the cinema list is loaded again.
        return Service.START_REDELIVER_INTENT
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onRebind(intent: Intent) {
        Log.i(TAG, "in onRebind()")
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.i(TAG, "Last client unbound from service")
        return true
    }

    override fun onDestroy() {
        Log.i(TAG, "onDestroy....")
        locationUpdatesComponent?.onStop()
    }

    companion object {

        private val TAG = LocationUpdatesService::class.java.simpleName

        fun run(context: Context): Intent {
            val intent = Intent(context, LocationUpdatesService::class.java)
            context.startService(intent)
            return intent
        }

        fun run(context: Context, results: ArrayList<CinemaLocation>): Intent {
            val intent = Intent(context, LocationUpdatesService::class.java)
            val bundle = Bundle()
            // The list travels as a Serializable under "cinemaResults" inside a bundle under
            // "results", the same two keys onStartCommand reads.
            bundle.putSerializable("cinemaResults", results)
            intent.putExtra("results", bundle)
            context.startService(intent)
            return intent
        }
    }

    override fun onLocationUpdate(location: Location) {
        val myLat: Double = location.latitude
        val myLng: Double = location.longitude
        // Already-notified cinemas, read once per fix; matches are added to this list and it is
        // written back below.
        val cinemaList = SharedPreferenceHelper.getInstance(this).cinemaList

        mCinemaLocationResults?.forEach { cinema ->
            val lat = cinema.lat
            val lng = cinema.lng
            if(lat != null && lng != null) {
                try {
                    // The device and cinema latitudes are passed first, then the two longitudes;
                    // the radius is compared in whatever unit this distance uses.
                    val distance: Double = Utils.distance(myLat, lat.toDouble(), myLng, lng.toDouble())
                    Log.i(TAG, "distance: $distance")
                    // A cinema counts as reached when it has a radius and the distance lies in
                    // 0..radius with both ends included; with radius 500, a distance of 500
                    // matches and 500.1 does not.
                    if(cinema.radius != null && distance >= 0 && distance <= cinema.radius!!.toDouble() ) {
                        if(cinemaList.size == 0) {
                            cinemaList.add(cinema)
                            sendNotification(cinema)
                        } else {
                            // A cinema whose id is already stored gets no new notification, so
                            // each cinema notifies once while it stays in the saved list.
                            var isExists = false
                            cinemaList.forEach {
                                if(it.id == cinema.id) {
                                    isExists = true
                                }
                            }

                            if(!isExists) {
                                cinemaList.add(cinema)
                                sendNotification(cinema)
                            }
                        }
                        SharedPreferenceHelper.getInstance(this).cinemaList = cinemaList
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun sendNotification(cinemaLocation: CinemaLocation?) {
        val title = cinemaLocation?.nameEn ?: "Location Push"
        val message = cinemaLocation?.messageEn ?: "Push Message"
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The clock-based request code gives each notification its own PendingIntent;
        // FLAG_ONE_SHOT lets it fire once, opening the splash screen in a fresh task.
        val pendingIntent = PendingIntent.getActivity(this,
                System.currentTimeMillis().toInt() /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_app)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContentText(message)

        try {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.icon_app))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // From Android O a notification needs a channel, so the shared channel id is registered
        // before posting, named with the current title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mChannel = NotificationChannel(CHANNEL_ID, title, importance)
                mChannel.description = ""
                notificationManager.createNotificationChannel(mChannel)
            }
        } else {
            // Before Android O, the full message is shown as expanded big text.
            mBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(R.mipmap.icon_app)
                try {
                    mBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.icon_app))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                mBuilder.setSmallIcon(R.mipmap.icon_app)
            }

        }

        notificationManager.notify(System.currentTimeMillis().toInt() /* ID of notification */, mBuilder.build())
    }

}
