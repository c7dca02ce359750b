/*
 * Passes each broadcast Intent, untouched, to GeoService.enqueueWork along with the receiving
 * Context, doing no work of its own.
 */
package com.dalnovex.majorcineplex.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Target of the geofence PendingIntent (GeoHelper): hands each geofence event to GeoService,
 * which posts the notification.
 */
class GeoReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        GeoService.enqueueWork(context, intent)
    }
}
