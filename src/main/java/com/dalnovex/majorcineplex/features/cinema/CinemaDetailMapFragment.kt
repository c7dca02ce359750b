/*
 * Shows a cinema's address on the location screen of the cinema detail activity. newInstance
 * stores the cinema as a JSON string, and layoutId parses it with Gson into the cinema field.
 * onActivityCreated then reads that field with cinema!!, so layoutId must already have run. When
 * the permission result for request code 2 is granted, this fragment registers itself for GPS
 * updates, and onDestroy unregisters it.
 */
package com.dalnovex.majorcineplex.features.cinema

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.util.Log
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.model.CinemaModel

class CinemaDetailMapFragment : BaseFragment(), LocationListener,View.OnClickListener {



    override fun onLocationChanged(location: Location) {

    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

    }

    override fun onProviderEnabled(provider: String) {

    }
    override fun onProviderDisabled(provider: String) {
    }

     /**
      * Stays null until location permission is granted; onDestroy uses that to decide whether
      * there is anything to unregister.
      */
     private var locationManager : LocationManager?  = null
     private var locationOn : Boolean  =false
     /**
      * Filled only in layoutId from the JSON argument; null before then.
      */
     private var cinema : CinemaModel? = null

    companion object {

        /**
         * cinemaStr must be JSON that Gson can map to CinemaModel, since layoutId parses it that
         * way.
         */
        fun newInstance(cinemaStr: String): CinemaDetailMapFragment {
            val args = Bundle()
            args.putString("CINEMA_OBJECT", cinemaStr)
            val fragment = CinemaDetailMapFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun layoutId(): Int {
        val gson = Gson()
        // arguments!! throws if the fragment was built without newInstance, and a missing key
        // gives null here, which makes onActivityCreated's cinema!! throw.
        cinema = gson.fromJson(arguments!!.getString("CINEMA_OBJECT"),CinemaModel::class.java)
        return R.layout.fragment_detail_cinema_map
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        childFragmentManager.findFragmentById(R.id.map_container)
        // Every view lookup here uses !!, so a layout without these ids fails at this point.
        view?.findViewById<AppCompatTextView>(R.id.tv_address)!!.text = cinema!!.address
        view?.findViewById<AppCompatTextView>(R.id.tv_satellite_type)!!.setOnClickListener(this)
        view?.findViewById<AppCompatTextView>(R.id.tv_map_type)!!.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity!!, "cinema_movie_detail_map")
        val activity = activity
        // The title and header icons are changed only when the host is DetailCinemaActivity; any
        // other host is left as is.
        if (activity is DetailCinemaActivity) {
            activity.changeTitle(getString(R.string.cinema_location))
            activity.setHideChildImageLeft()
            activity.setShowImageRight(false)
        }
    }

    override fun onClick(view: View) {
        when(view.id) {
        }
    }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                       grantResults: IntArray) {
            when (requestCode) {
                // location permission request
                2 -> {
                    // An empty grantResults array means the request was interrupted, so it is
                    // treated like a denial; only the first entry is checked.
                    if (grantResults.size > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Fine location is checked again before requesting updates, since
                        // requestLocationUpdates throws a SecurityException without it.
                        if (ContextCompat.checkSelfPermission(activity as Context,
                                        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            locationOn = true
                            locationManager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                            // Asks for GPS fixes at most every 2000 ms (2 * 1000L) and only after
                            // a move of at least 10 metres.
                            locationManager!!.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,2 * 1000L, 10f, this)
                        }
                    } else {
                        Toast.makeText(activity as Context, R.string.permission_denied, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

    override fun onDestroy() {
        Log.e(TAG, "onDestroy")
        super.onDestroy()
        // Updates are removed only if a manager was created; any exception is logged and ignored
        // so destruction still completes.
        if (locationManager != null) {
            try {
                locationManager?.removeUpdates(this)
            } catch (e: Exception) {
                Log.i(TAG, "fail to remove location listners, ignore", e)
            }
        }
    }
    }
