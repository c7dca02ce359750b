/*
 * Compares two dotted version strings part by part and tells whether the target version is newer
 * than the current one.
 */
package com.dalnovex.majorcineplex.utils

import android.util.Log
import java.util.regex.Pattern

object AppInfo {

    val TAG = "AppInfo"
    /**
     * Returns true only when targetVer is greater at the first differing part; equal versions, an
     * older target or an empty string give false.
     */
    fun needUpdate(nowVer: String, targetVer: String): Boolean {
        var v1 = targetVer
        var v2 = nowVer
        var isUpdate = false
        Log.i(TAG, "$v1 , $v2")
        if(v1.isNotEmpty() && v2.isNotEmpty()) {
            val verionsList1 = v1.split(".").dropLastWhile { it.isEmpty() }.toTypedArray()
            val verionsList2 = v2.split(".").dropLastWhile { it.isEmpty() }.toTypedArray()

            if(verionsList1.isNotEmpty() && verionsList2.isNotEmpty()) {
                // Pad the shorter version with ".0" parts so both have the same length
                if(verionsList1.size < verionsList2.size) {
                    val diff = verionsList2.size - verionsList1.size
                    for(i in 0 until diff) {
                        v1 = "$v1.0"
                    }
                } else if(verionsList1.size > verionsList2.size) {
                    val diff = verionsList1.size - verionsList2.size
                    for(i in 0 until diff) {
                        v2 = "$v2.0"
                    }
                }

                // Split again after padding so both arrays have the same length; for example,
                // current "1.2" and target "1.2.1" become "1.2.0" and "1.2.1".
                val list1 = v1.split(".").dropLastWhile { it.isEmpty() }.toTypedArray()
                val list2 = v2.split(".").dropLastWhile { it.isEmpty() }.toTypedArray()
                Log.i(TAG, "v1 ${list1.size}, v2 ${list2.size}")

                // matches() needs the whole part to fit, so only parts of one or two digits are
                // read as numbers, and any other part counts as 0.
                val pattern = Pattern.compile("^([0-9][0-9]?)")
                for (i in list2.indices) {
                    val ver1 = if (pattern.matcher(list1[i]).matches()) Integer.valueOf(list1[i]) else 0
                    val ver2 = if (pattern.matcher(list2[i]).matches()) Integer.valueOf(list2[i]) else 0
                    Log.i(TAG, "$ver1, $ver2")
                    // The first unequal pair decides; in the example, 1 equals 1 and 2 equals 2,
                    // then 1 is greater than 0, which gives true.
                    if (ver1 < ver2) {
                        isUpdate = false
                        break
                    } else if (ver1 > ver2) {
                        isUpdate = true
                        break
                    }
                }

                Log.i(TAG, "isUpdate:$isUpdate")
            }
        } else {
            isUpdate = false
        }

        return isUpdate
    }

}
