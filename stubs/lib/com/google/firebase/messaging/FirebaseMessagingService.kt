// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging):
// no Google connection. A push is delivered by starting the service with an intent whose extras
// are the message data: onStartCommand hands them to the app's own onMessageReceived. An intent
// with action com.google.firebase.messaging.NEW_TOKEN and a "token" extra goes to onNewToken.
// Not the real library.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class FirebaseMessagingService : Service() {

    open fun onMessageReceived(remoteMessage: RemoteMessage?) {
    }

    open fun onNewToken(token: String) {
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Runs onNewToken and onMessageReceived on the main thread, unlike the library, which calls
     * them on a background thread.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            if (intent.action == ACTION_NEW_TOKEN) {
                intent.getStringExtra(EXTRA_TOKEN)?.let { onNewToken(it) }
            } else {
                onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    private companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"
    }
}
