/*
 * Tests push handling. deliver feeds an intent into MyFirebaseMessagingService through its start
 * command, and the test reads back the posted notification, its tap intent and the server's unread
 * count. The tap intent is replayed through SplashActivity and MainActivity to the movie details
 * screen, after which the unread count must drop to zero. Two tests give MainActivity a pushData
 * bundle directly to check routing of friend-list and promotion links. The last test sends a
 * NEW_TOKEN intent and checks that the token is saved and posted to notify/update.
 */
package com.dalnovex.majorcineplex.main

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.SplashActivity
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.friendlist.FriendListActivity
import com.dalnovex.majorcineplex.features.movie.details.refactor.NewMovieDetailsActivity
import com.dalnovex.majorcineplex.firebase.fcm.MyFirebaseMessagingService
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** A push data message becomes a notification whose tap routes its deep link; the push token is registered. */
class PushTest : StandInTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Delivers an FCM message (or, with [action], a token refresh) to the app's messaging service. */
    private fun deliver(intent: Intent) {
        // create() followed by startCommand(flags 0, startId 1) runs the service's start path with
        // the intent, as the system would on delivery.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Reads result.unread_total from get-notification on the test server, so it reflects the
     * server's state rather than the app's.
     */
    private fun unreadNotifications(): Int = JSONObject(OkHttpClient().newCall(Request.Builder().url(server.url + "get-notification").build())
            .execute().body()!!.string()).getJSONObject("result").getInt("unread_total")

    @Test
    fun pushIsShownAndItsTapOpensTheMovieAndMarksTheNotificationRead() {
        startMain()
        // title and body become the notification text, and deep_link movie/detail/m4 is where the
        // tap must lead.
        deliver(Intent().putExtra("title", "Starfall Protocol tickets").putExtra("body", "Advance tickets are on sale now.")
                .putExtra("deep_link", "movie/detail/m4").putExtra("notification_id", "N1"))
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Starfall Protocol tickets", shadowOf(posted).contentTitle.toString())
        // The push counts as one unread notification before any tap.
        assertEquals(1, unreadNotifications())

        // savedIntent is the intent wrapped in the notification's content PendingIntent. It is
        // launched on the splash, as the system would do on a tap.
        val tap = shadowOf(posted.contentIntent).savedIntent
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, next(splash, MainActivity::class.java)).setup().get()
        assertEquals("m4", next(main, NewMovieDetailsActivity::class.java).getStringExtra("MOVIE_ID_BUNDLE_KEY"))
        // Waited for with settle, since the count must fall to zero only after the tap has been
        // routed.
        assertTrue(settle { unreadNotifications() == 0 })
    }

    @Test
    fun friendListPushOpensTheFriendList() {
        // This bundle uses the message and deepLink keys, not the deep_link extra from the FCM
        // test, and reaches MainActivity through the pushData extra.
        val pushData = android.os.Bundle().apply { putString("message", "Dara follows you."); putString("deepLink", "friend/list") }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("pushData", pushData)).setup().get()
        assertTrue(next(main, FriendListActivity::class.java).getBooleanExtra("IS_NOTIFICATION", false))
    }

    @Test
    fun promotionPushOpensOnThePromotionsTab() {
        val pushData = android.os.Bundle().apply { putString("message", "Half price on Tuesdays."); putString("deepLink", "promotion/detail/11") }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("pushData", pushData)).setup().get()
        // Waits for the pager to leave page 0, then requires page 2, the promotions tab.
        assertTrue(settle { main.mainViewPager.currentItem != 0 })
        assertEquals(2, main.mainViewPager.currentItem)
    }

    @Test
    fun aNewTokenIsSentToTheBackEndAndRemembered() {
        startMain()
        // Drains startup requests so the search below sees only those made after the token
        // arrives.
        generateSequence { server.server.takeRequest(10, TimeUnit.MILLISECONDS) }.toList()
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-42"))
        assertTrue(settle { SharedPreferenceHelper.getInstance(app).pushToken == "tok-42" })
        // Each poll gives up after 10 ms, which ends the sequence, so first throws if no
        // notify/update request was recorded.
        val sent = generateSequence { server.server.takeRequest(10, TimeUnit.MILLISECONDS) }.first { it.path.endsWith("notify/update") }
        val body = JSONObject(sent.body.readUtf8())
        assertEquals("tok-42", body.getString("token"))
        assertEquals("AOS", body.getString("type"))
    }
}
