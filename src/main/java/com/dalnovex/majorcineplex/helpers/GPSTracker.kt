/*
 * Resolves a single device location on demand and falls back to hard-coded coordinates whenever
 * none can be read. getLocation consults the enabled providers in the order network, GPS, passive,
 * and stops at the first one that yields a last-known fix. It registers this object as a listener
 * along the way and removes it again before returning. The latitude and longitude fields cache the
 * last fix for the getters, and canGetLocation records whether any provider was enabled. The
 * listener and Service callbacks are empty, so no fix arrives after getLocation returns.
 */
package com.dalnovex.majorcineplex.helpers

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.support.v4.app.ActivityCompat

/**
 * Although it extends Service, onBind returns null, and the constructor Context is what the code
 * uses for system services and permission checks.
 */
class GPSTracker(private val mContext: Context?) : Service(), LocationListener {
    // flag for GPS status
    var isGPSEnabled = false

    private var isNetworkEnabled = false// flag for network status
    /**
     * Set true once any of the three providers is enabled, even if the permission check then
     * fails. Nothing shown resets it to false.
     */
    private var canGetLocation = false
    private var location: Location? = null// location
    /**
     * Both stay 0.0 until getLocation or a getter sees a non-null location.
     */
    private var latitude: Double = 0.toDouble()// latitude
    private var longitude: Double = 0.toDouble()// longitude
    private var isPassiveEnabled: Boolean = false

    // Declaring a Location Manager
    private var locationManager: LocationManager? = null

    /**
     * Builds a new Location on every read, so no two callers share one instance.
     */
    private val defaultLocation: Location
        get() {
            val location = Location("")
            location.latitude = DEFAULT_LATITUDE
            location.longitude = DEFAULT_LONGITUDE
            return location
        }

    fun getLocation(): Location? {
            try {
                // With a null mContext this non-null cast throws. The catch below absorbs it, and
                // the hard-coded fallback further down is returned.
                locationManager = mContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (locationManager == null) {
                    location = defaultLocation
                    return location
                }
                // getting GPS status
                isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

                // getting passive status
                isPassiveEnabled = locationManager!!.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)

                // getting network status
                isNetworkEnabled = locationManager!!
                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                // Example: with all three providers off, the default coordinates are returned at
                // once, without checking permissions or registering a listener.
                if (!isGPSEnabled && !isNetworkEnabled && !isPassiveEnabled) {
                    location = defaultLocation
                    return location
                } else {
                    this.canGetLocation = true
                    // Either fine or coarse permission is enough. With neither, the default
                    // location is returned and no updates are requested.
                    if (!permissionGranted()) {
                        location = defaultLocation
                        return location
                    }
                    // First get location from Network Provider
                    if (isNetworkEnabled) {
                        // Registers this object for updates every 10 s or 1000 m. The registration
                        // is removed before getLocation returns, so only the cached fix from
                        // getLastKnownLocation is actually used.
                        locationManager!!.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                LOCATION_TIME_INTERVAL.toLong(),
                                LOCATION_MINIMUM_TOLERANCE,
                                this
                        )
                        location = locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        if (location != null) {
                            latitude = location?.latitude!!
                            longitude = location?.longitude!!
                        }
                    }
                    // if GPS Enabled get lat/long using GPS Services
                    if (isGPSEnabled) {
                        // GPS is tried only when the network step left location null. For example,
                        // if network is enabled but has no cached fix and GPS is enabled, the GPS
                        // cached fix is read.
                        if (location == null) {
                            locationManager!!.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    LOCATION_TIME_INTERVAL.toLong(),
                                    LOCATION_MINIMUM_TOLERANCE,
                                    this
                            )
                            location = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            if (location != null) {
                                latitude = location?.latitude!!
                                longitude = location?.longitude!!
                            }

                        }
                    }
                    if (isPassiveEnabled) {
                        // Passive is the last resort, reached only when both earlier steps left
                        // location null.
                        if (location == null) {
                            locationManager!!.requestLocationUpdates(
                                    LocationManager.PASSIVE_PROVIDER,
                                    LOCATION_TIME_INTERVAL.toLong(),
                                    LOCATION_MINIMUM_TOLERANCE,
                                    this
                            )
                            location = locationManager!!.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                            if (location != null) {
                                latitude = location?.latitude!!
                                longitude = location?.longitude!!
                            }

                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a SecurityException from a provider call, is printed,
                // and execution continues to the fallback below.
                e.printStackTrace()
            }

            // if still empty ...
            if (location == null) {
                // Reached after an exception or when no consulted provider had a cached fix, so
                // these paths still return a non-null Location.
                location = Location("")
                location?.latitude = 11.498532075087194
                location?.longitude = 104.90528585486355
            }

            // stop using GPS, detach updates
            if (location != null) {
                // The condition is always true here, so any listener registered above is detached
                // before returning.
                stopUsingGPS()
            }
            return location
        }

    private fun permissionGranted() : Boolean {
        if (mContext == null) {
            return false
        }
        return ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun stopUsingGPS() {
        if (locationManager != null) {
            // removeUpdates drops every request registered with this listener, whichever provider
            // it was made for.
            locationManager?.removeUpdates(this@GPSTracker)
        }

    }

    /**
     * Refreshes the cached latitude from the current location when there is one. Before any
     * getLocation call it returns 0.0.
     */
    fun getLatitude(): Double {
        if (location != null) {
            latitude = location?.latitude!!
        }
        return latitude
    }

    /**
     * Same as getLatitude: longitude is 0.0 until a location has been set.
     */
    fun getLongitude(): Double {
        if (location != null) {
            longitude = location?.longitude!!
        }
        return longitude
    }

    /**
     * Function to check GPS/Wifi enabled
     * @return boolean
     */
    fun canGetLocation(): Boolean {
        return this.canGetLocation
    }

    override fun onBind(arg0: Intent): IBinder? {
        return null
    }

    /**
     * Empty, so fixes delivered to this listener are discarded. location changes only inside
     * getLocation.
     */
    override fun onLocationChanged(location: Location) {

    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

    }

    companion object {

        // The minimum distance between updates
        const val LOCATION_MINIMUM_TOLERANCE = 1000f  /*1000 meters*/

        // The minimum time between updates in milliseconds
        const val LOCATION_TIME_INTERVAL = 1000L * 10  // 10 seconds

        /**
         * Returned through defaultLocation when there is no manager, no enabled provider or no
         * permission.
         */
        private const val DEFAULT_LATITUDE = 11.563116411951224
        private const val DEFAULT_LONGITUDE = 104.90528585486355
    }
}
