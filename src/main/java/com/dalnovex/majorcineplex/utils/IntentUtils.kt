/*
 * Builds an intent for the system app-details settings screen of the given activity's own package,
 * where its permissions can be changed.
 */
package com.dalnovex.majorcineplex.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class IntentUtils {

    companion object {

        fun getAppSettingIntent(activity: Activity?): Intent {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity?.packageName, null)
            return intent
        }
    }
}
