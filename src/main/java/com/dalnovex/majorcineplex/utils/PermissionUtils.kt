/*
 * Checks and requests runtime permissions: the check helpers pass only when every listed
 * permission is granted, and callAllPermission asks for the whole PERMISSIONS set under request
 * code PERMISSION_ALL when any of it is missing.
 */
package com.dalnovex.majorcineplex.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

class PermissionUtils {

    companion object {
        var PERMISSION_ALL = 1
        var PERMISSIONS = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        fun isPermissionGranted(activity: Activity?, context: Context? = null, vararg permissions: String): Boolean {
            // No activity and no context, or an empty list, yields false; otherwise the activity
            // is used ahead of the context.
            if(activity == null && context == null || permissions.isEmpty())
                return false

            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(activity ?: context!!, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }

            return true
        }

        fun isLocationPermissionGranted(activity: Activity?, context: Context? = null): Boolean {
            // True only when both fine and coarse location are granted.
            return isPermissionGranted(activity, context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }

        /**
         * Unlike isPermissionGranted, an empty list returns true here.
         */
        fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
            ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        fun callAllPermission(context: Activity) {
            // The answer arrives in the activity's permission result callback with PERMISSION_ALL
            // as its request code.
            if (!hasPermissions(context, *PERMISSIONS)) {
                ActivityCompat.requestPermissions(context, PERMISSIONS, PERMISSION_ALL)
            }
        }
    }
}
