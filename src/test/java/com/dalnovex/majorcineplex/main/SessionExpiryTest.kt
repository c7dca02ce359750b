/*
 * Checks what happens when the back end rejects a session, both for a remembered login replayed at
 * start and for a bare 501 answer passed through RestHelper. The first test seeds preferences and
 * a stored profile, then starts SplashActivity. It drains the started intents until MainActivity
 * is restarted with loginExpired, then checks that all login state is cleared and that the
 * restarted main screen moves on to LoginActivity.
 */
package com.dalnovex.majorcineplex.main

import android.content.Intent
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.SplashActivity
import com.dalnovex.majorcineplex.StandInTest
import com.dalnovex.majorcineplex.features.login.LoginActivity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.response.BaseResponse
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.google.gson.Gson
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import io.reactivex.Single
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An answer with code 501 while logged in logs the user out and ends on the login page. */
class SessionExpiryTest : StandInTest() {

    @Test
    fun aRememberedSessionTheBackEndNoLongerKnowsEndsOnTheLoginPage() {
        // Keep-me-login, a token the server does not know and a member id make the splash replay
        // the login; the saved profile lets the test see that it gets removed.
        val prefs = SharedPreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
        prefs.isKeepMeLogin = true
        prefs.storedLoginToken = "LT-ended"
        prefs.memberId = "M1001"
        MemberProfileModel().apply { phone = "012345678" }.save()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var restart: Intent? = null
        // Each round drains every intent the splash has started so far and keeps the one that
        // restarts MainActivity with loginExpired set.
        settle(30) {
            generateSequence { shadowOf(splash).nextStartedActivity }
                    .firstOrNull { it.component?.className == MainActivity::class.java.name && it.getBooleanExtra("loginExpired", false) }
                    ?.let { restart = it }
            restart != null
        }
        // FLAG_ACTIVITY_CLEAR_TASK on the restart means the activities started before it are
        // dropped.
        assertTrue(restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", prefs.storedLoginToken)
        assertEquals("", prefs.memberId)
        assertNull(Constant.logintToken)
        assertTrue(MemberProfileModel().queryAll().isEmpty())

        // The main screen built from the restart intent must start LoginActivity, which next
        // asserts.
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        next(main, LoginActivity::class.java)
    }

    @Test
    fun anExpiredLoginAnswerTakesTheProgressDialogAway() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A 501 answer with the progress flag true first shows a dialog, and the expiry handling
        // must then dismiss it instead of leaving it on screen.
        RestHelper.makeRequest(activity, Single.just(Gson().fromJson("""{"code":501}""", BaseResponse::class.java)), true, Consumer<BaseResponse> {})
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(settle { !ShadowDialog.getLatestDialog().isShowing })
    }
}
