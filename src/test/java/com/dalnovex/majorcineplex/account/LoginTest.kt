/*
 * Checks logging in with an e-mail address and password, covering what a success stores and what a
 * failure leaves untouched. A success shows up in three places: the login activity's result, the
 * stored preferences and Constant token, and the Realm records the app writes. The main screen
 * then reads the stored member. The failure test counts requests at the test server to tell
 * client-side validation apart from a refusal by the server.
 */
package com.dalnovex.majorcineplex.account

import android.app.Activity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.login.LoginActivity
import com.dalnovex.majorcineplex.model.MemberProfileModel
import com.dalnovex.majorcineplex.model.response.WatchListResponseModel
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logging in with e-mail and password stores the session and the main screen greets the member. */
class LoginTest : AccountTest() {

    /**
     * This is a getter, so each access fetches the helper from the application again.
     */
    private val prefs get() = SharedPreferenceHelper.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun loggingInStoresTheSessionAndTheMainScreenShowsTheMember() {
        val login = logIn("dara@example.com", "secret123")
        // A successful login finishes the screen with RESULT_OK for the activity that started it.
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("M1001", prefs.memberId)
        assertEquals(Constant.logintToken, prefs.storedLoginToken)
        assertEquals("M1001", MemberProfileModel().queryFirst()?.memberId)
        // The watch list arrives after the login result, so the test waits for it.
        assertTrue(settle { WatchListResponseModel().queryAll().isNotEmpty() })

        val main = startMain()
        assertTrue(settle { texts(main).contains("Dara Sok") })
    }

    @Test
    fun aWrongPasswordShowsTheStandInsErrorAndAnEmptyFieldSendsNothing() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, R.id.ed_email, "dara@example.com")
        tap(login.findViewById(R.id.tv_login))
        assertTrue(dialogTexts().contains(login.getString(R.string.invalid_user_credentials_error_message)))
        // With the password empty, validation stops the login before any request reaches the
        // server.
        assertEquals(0, server.server.requestCount)

        type(login, R.id.ed_password, "secret999")
        tap(login.findViewById(R.id.tv_login))
        // This message is the server's own text, shown only after the request returns.
        assertTrue(settle { dialogTexts().contains("The user name or password is not correct.") })
        assertFalse(login.isFinishing)
        // A refused login leaves the stored token as an empty string and the in-memory token null.
        assertEquals("", prefs.storedLoginToken)
        assertNull(Constant.logintToken)
    }
}
