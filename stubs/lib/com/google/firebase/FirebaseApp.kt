// Stand-in for Firebase's FirebaseApp (com.google.firebase): keeps the one default app the
// application initialises. It talks to no Google service. Not the real library.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(private val applicationContext: Context) {

    /**
     * Never returns null, unlike Firebase, whose initializeApp gives null when no options can be
     * read from resources.
     */
    companion object {
        private var defaultApp: FirebaseApp? = null

        /** Creates the default app on the first call; later calls return that same app. */
        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp? =
            defaultApp ?: FirebaseApp(context.applicationContext ?: context).also { defaultApp = it }
    }
}
