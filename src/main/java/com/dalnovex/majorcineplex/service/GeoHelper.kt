/*
 * Registers circular geofences around the landmarks in Constant.BAY_AREA_LANDMARKS with Play
 * services and routes their transitions to GeoReceiver through a broadcast PendingIntent. The
 * fence list is built once in the constructor. onGeoStart submits it, and onGeoStop removes the
 * fences by the same cached PendingIntent, so stop has an effect only after start has created that
 * intent. Completion of both calls comes back to onComplete, which ignores the result.
 */
package com.dalnovex.majorcineplex.service

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.dalnovex.majorcineplex.utils.Constant

class GeoHelper(activity: Activity) : OnCompleteListener<Void> {

    var activity: Activity

    /**
     * Filled only in the constructor, so landmarks added later are not watched until a new
     * GeoHelper is built.
     */
    private val geoList = ArrayList<Geofence>()

    /**
     * Cached so that removal uses the identical PendingIntent the fences were added with.
     */
    private var geoPendingIntent: PendingIntent? = null
    private var geoClient: GeofencingClient? = null

    init {
        this.activity = activity
        // Fences are built before the client is obtained; the client is needed only when
        // onGeoStart runs.
        initGeoRegion()
        geoClient = LocationServices.getGeofencingClient(this.activity)
    }

    fun onGeoStart() {
        geoClient?.let { geoClient ->
            geoClient.addGeofences(getGeoRequest(), getGeoPendingIntent())?.let { task ->
                task.addOnCompleteListener(this)
            }
        }
    }

    fun onGeoStop() {
        geoPendingIntent?.let { geoPendingIntent ->
            geoClient?.let { geoClient ->
                geoClient.removeGeofences(geoPendingIntent)?.let { task ->
                    task.addOnCompleteListener(this)
                }
            }
        }
    }

    override fun onComplete(task: Task<Void>) {

    }

    private fun getGeoRequest(): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            // With INITIAL_TRIGGER_ENTER, a device already inside a fence at registration gets an
            // enter event at once.
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            addGeofences(geoList)
        }.build()
    }

    private fun getGeoPendingIntent(): PendingIntent {
        geoPendingIntent?.let {
            return it
        }

        val intent = Intent(activity, GeoReceiver::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT means a matching existing broadcast intent is
        // reused and its extras are updated.
        geoPendingIntent = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        return geoPendingIntent!!
    }

    private fun initGeoRegion() {
        Constant.BAY_AREA_LANDMARKS?.let {
            for (location in it) {
                // A landmark without coordinates is skipped; the later ones are still registered.
                if (location.lat == null || location.lng == null) continue
                // The landmark id becomes the request id, which GeoService later matches back to
                // the landmark to pick its texts.
                val id = location.id
                try {
                    geoList?.add(Geofence.Builder()
                            .setRequestId(id)
                            .setCircularRegion(
                                    location.lat!!.toDouble(),
                                    location.lng!!.toDouble(),
                                    location.radius!!.toFloat()
                            )
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                            .build())
                } catch (e: Exception) {
                    // Landmarks with a missing or malformed position or radius are skipped
                }
            }
        }
    }
}
