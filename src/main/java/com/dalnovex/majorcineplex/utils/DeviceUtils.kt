/*
 * Reports Wi-Fi connectivity and produces a device identifier that is stored in the activity's
 * shared preference. setupUUID drives the identifier path. When the stored value is empty, it
 * calls getDeviceId if READ_PHONE_STATE is granted and generateDeviceIdentifier otherwise, then
 * writes the result back so later calls reuse it. getDeviceId falls back to the generated hash on
 * a SecurityException, and to Build.SERIAL when telephony returns a null or empty id.
 */
package com.dalnovex.majorcineplex.utils

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log

import com.dalnovex.majorcineplex.base.BaseActivity

import java.security.MessageDigest
import java.util.UUID

class DeviceUtils {

    companion object {

        /**
         * A null context yields false; otherwise the result is the Wi-Fi network's isConnected
         * flag.
         */
        fun isConnectedByWifi(context: Context?): Boolean {
            if (context == null) return false

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) as NetworkInfo
            return networkInfo.isConnected
        }

        @SuppressLint("HardwareIds")
        private fun getDeviceId(activity: BaseActivity?): String? {
            if (activity == null) return ""

            val tm = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Where the telephony id cannot be read, the generated hash is used instead.
            val defaultId = try {
                tm.getDeviceId()
            } catch (e: SecurityException) {
                return generateDeviceIdentifier(activity)
            }
            return if (defaultId == null || defaultId.isEmpty()) Build.SERIAL else defaultId
        }

        @SuppressLint("HardwareIds")
        private fun generateDeviceIdentifier(activity: BaseActivity?): String {
            if (activity == null) return ""

            // Each term is a length modulo 10, so it adds a single digit as text after "35"; for
            // example, a BOARD value of length 12 contributes "2".
            val devIDShort = "35" +
                    Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10 //13 digits

            val androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)

            var result: String?
            try {
                val buf = StringBuilder().append(devIDShort).append(androidId)
                val digest = MessageDigest.getInstance("MD5")
                digest.update(buf.toString().toByteArray(), 0, buf.length)
                val mdbytes = digest.digest()

                val hexString = StringBuilder()
                // Masking with 0xFF turns the signed byte into 0..255, and values up to 0x0F get a
                // leading zero, so every byte becomes exactly two hex digits. The 16-byte MD5
                // digest therefore gives 32 characters; for example, byte 10 becomes "0a", then
                // "0A" after uppercasing.
                for (b in mdbytes) {
                    val tempS = b.toInt() and 0xFF
                    if (tempS <= 0x0F) {
                        hexString.append("0")
                    }
                    hexString.append(Integer.toHexString(tempS))
                }

                result = hexString.toString()

                val toUpperCase = result!!.toUpperCase()
                val str = StringBuilder(toUpperCase)

                result = str.toString()

            } catch (ex: Exception) {
                // Any failure while hashing yields a random UUID, which differs on every call;
                // setupUUID stores whichever value it receives.
                result = UUID.randomUUID().toString()
            }

            return result!!
        }

        fun setupUUID(activity: BaseActivity?) {
            if (activity == null) return

            // A non-empty stored value skips all derivation, so the identifier is recomputed only
            // while the stored value is empty.
            var savedUUID = activity.mSharedPreference.uuid!!

            if (savedUUID.isEmpty()) {
                if (PermissionUtils.isPermissionGranted(activity, null, permission.READ_PHONE_STATE)) {
                    savedUUID = getDeviceId(activity) ?: ""
                } else savedUUID = generateDeviceIdentifier(activity)

                activity.mSharedPreference.uuid = savedUUID
            }

            Log.d(this.javaClass.toString() + "", "Device UUID: " + savedUUID)
        }
    }
}
