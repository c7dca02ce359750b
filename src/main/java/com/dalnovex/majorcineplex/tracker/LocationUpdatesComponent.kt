/*
 * Wraps the fused location provider in a lifecycle that the owner must drive in order. onCreate
 * stores the context and obtains a client, onStart checks permission and subscribes, and onStop
 * unsubscribes. Locations reach the owner's ILocationProvider from two sources: the one-shot last
 * known location and the repeating callback on the main looper. The context and client are the
 * only shared state; while either is null onStart quietly does nothing. Every failure is logged,
 * never thrown.
 */
package com.dalnovex.majorcineplex.tracker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.support.v4.content.ContextCompat
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * Fused-location updates for LocationUpdatesService: after onStart() every new fix goes to the
 * provider's onLocationUpdate until onStop(). Without the location permission or Play services
 * no update arrives, as on a phone without them.
 */
class LocationUpdatesComponent(private val provider: ILocationProvider) {

    /** Receives the device location. */
    interface ILocationProvider {
        fun onLocationUpdate(location: Location)
    }

    private var context: Context? = null
    private var client: FusedLocationProviderClient? = null

    /**
     * Asks for a location every 60 s, accepts ones produced for other apps as often as every 30 s,
     * and uses balanced rather than high accuracy.
     */
    private val locationRequest: LocationRequest = LocationRequest.create()
            .setInterval(UPDATE_INTERVAL_MS)
            .setFastestInterval(UPDATE_INTERVAL_MS / 2)
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            // A null result, or a result with no last location, is dropped, so the provider only
            // ever receives non-null locations.
            result?.lastLocation?.let { provider.onLocationUpdate(it) }
        }
    }

    fun onCreate(context: Context) {
        this.context = context
        // The client stays null when Play services cannot supply one, and then onStart returns
        // early and onStop does nothing.
        client = try {
            LocationServices.getFusedLocationProviderClient(context)
        } catch (e: Exception) {
            Log.w(TAG, "Fused location unavailable", e)
            null
        }
    }

    /** Starts the updates, beginning with the last known location. */
    fun onStart() {
        val ctx = context ?: return
        val fused = client ?: return
        // Either coarse or fine permission is enough; only when both are missing does it return
        // before any request.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "No location permission")
            return
        }
        try {
            fused.lastLocation.addOnSuccessListener { location -> location?.let { provider.onLocationUpdate(it) } }
            fused.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        } catch (e: SecurityException) {
            Log.w(TAG, "Location updates refused", e)
        } catch (e: RuntimeException) {
            Log.w(TAG, "Location updates unavailable", e)
        }
    }

    fun onStop() {
        try {
            client?.removeLocationUpdates(locationCallback)
        } catch (e: RuntimeException) {
            Log.w(TAG, "Removing location updates failed", e)
        }
    }

    companion object {
        private const val TAG = "LocationUpdates"
        private const val UPDATE_INTERVAL_MS = 60 * 1000L
    }
}
