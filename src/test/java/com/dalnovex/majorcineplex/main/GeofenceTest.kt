/*
 * Runs the geofence path from start to finish. Opening the main screen must register fences whose
 * PendingIntent targets GeoReceiver. A hand-built enter event is then sent through that
 * PendingIntent, and the job the receiver schedules must name GeoService. GeoService's
 * onHandleWork is then run on the last broadcast intent. Afterwards the test checks the
 * notification manager's shadow and the stored geo record list. A second entry into the same fence
 * on the same day must post nothing new.
 */
package com.dalnovex.majorcineplex.main

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.service.GeoReceiver
import com.dalnovex.majorcineplex.service.GeoService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.google.android.gms.location.Geofence
import android.app.job.JobScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** The Movies tab registers the cinemas' geofences; entering one posts a notification once a day. */
class GeofenceTest : StandInTest() {

    /**
     * These are getters, not stored values, so each read sees the current Robolectric application
     * and the shadow notification list as it grows with each fire.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** What Play services fills into the registered PendingIntent when the device enters fence [id]. */
    private fun enterEvent(id: String): Intent {
        // Only the request id matters later: the posted title must be the cinema that id belongs
        // to. The 300 m circle and the coordinates are never checked.
        val fence = Geofence.Builder().setRequestId(id).setCircularRegion(11.55, 104.92, 300f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()
        // The fence is marshalled into raw bytes and the parcel recycled before the intent is
        // built. The list extra carries one byte array per triggering fence.
        val parcel = Parcel.obtain()
        (fence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall().also { parcel.recycle() }
        return Intent().putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
    }

    /** Plays the geofence event through the app's receiver, then runs the job it queued as the system would. */
    private fun fire(target: PendingIntent, event: Intent) {
        target.send(app, 0, event)
        // Lets the receiver run and queue its work before the pending jobs are read. single() then
        // fails if it queued none or more than one.
        settle(1)
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        assertEquals(GeoService::class.java.name, job.service.className)
        val service = Robolectric.buildService(GeoService::class.java).create().get()
        // The work intent is the last broadcast, the one send just delivered. onHandleWork is
        // reached by reflection with isAccessible set, so its visibility does not stop the call.
        val work = shadowOf(app).broadcastIntents.last()
        GeoService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, work)
    }

    @Test
    fun enteringACinemaFencePostsItsNotificationOnceADay() {
        // The permission is granted before startMain, and fence registration is awaited through
        // the three landmarks in Constant.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        startMain()
        assertTrue(settle { Constant.BAY_AREA_LANDMARKS?.size == 3 })
        // FLAG_NO_CREATE returns the existing PendingIntent or null, so a non-null result proves
        // the app already made one for GeoReceiver with request code 0.
        val target = PendingIntent.getBroadcast(app, 0, Intent(app, GeoReceiver::class.java), PendingIntent.FLAG_NO_CREATE)
        assertNotNull("the Movies tab registered no geofences", target)

        fire(target!!, enterEvent("0000RVC1"))
        val posted = notifications.single()
        assertEquals("Riverside Central", shadowOf(posted).contentTitle.toString())
        assertEquals("You are near Riverside Central.", shadowOf(posted).contentText.toString())
        // The record is the cinema name, two hashes, then today's date as yyyy-MM-dd. The second
        // fire below must find it and post nothing.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals(listOf("Riverside Central##$today"), SharedPreferenceHelper.getInstance(app).geoRecordList)

        // Same fence, same day: the notification count must stay at one.
        fire(target, enterEvent("0000RVC1"))
        assertEquals(1, notifications.size)
    }
}
