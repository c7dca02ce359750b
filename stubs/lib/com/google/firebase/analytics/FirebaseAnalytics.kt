// Stand-in for Firebase Analytics (com.google.firebase.analytics): accepts the app's events and
// screen names and records nothing; nothing is sent anywhere. Not the real library.
package com.google.firebase.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /** Records nothing. */
    fun logEvent(name: String, params: Bundle?) {
    }

    /** Records nothing. */
    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
    }

    /** Event names the app logs. */
    object Event {
        const val ADD_TO_CART = "add_to_cart"
        const val VIEW_ITEM = "view_item"
    }

    /** Parameter names the app puts in its event bundles. */
    object Param {
        const val CONTENT_TYPE = "content_type"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /**
         * Ignores the context, whereas Firebase uses it to create its shared instance on the first
         * call.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
