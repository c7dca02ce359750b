// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging): the
// data payload of one push, read from the extras of the intent that delivers it. Not the real
// library.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(bundle: Bundle) {

    /** Every String extra of the delivering intent, by key. */
    val data: MutableMap<String, String> = HashMap<String, String>().apply {
        // Unlike FCM, reserved keys such as from are not left out of the data.
        for (key in bundle.keySet()) {
            @Suppress("DEPRECATION") val value = bundle.get(key)
            if (value is String) put(key, value)
        }
    }
}
