/*
 * Drives the forgotten-password flow through real activities against the test server, then checks
 * which password logs in afterwards. The helpers must run in order: start reaches the address or
 * phone input, the test types and submits it, enterCode sends a one-time code, and setNewPassword
 * fills in and confirms the new password. The code comes back from the server's record as a pair.
 * Its first value is the prefix the screen shows, and its second is the code to type.
 */
package com.dalnovex.majorcineplex.account

import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.forgot_password.ForgotPasswordActivity
import com.dalnovex.majorcineplex.features.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** A forgotten password is reset by e-mail or by phone code; only the new one logs in afterwards. */
class ForgotPasswordTest : AccountTest() {

    /** From the login screen's "forgot password" to the chosen way's input step. */
    private fun start(byId: Int): ForgotPasswordActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(login.findViewById(R.id.tv_forgot_password))
        // The forgot screen is built from the intent the login screen started, so it gets whatever
        // extras the login screen passed.
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, next(login, ForgotPasswordActivity::class.java)).setup().get()
        settle { forgot.findViewById<TextView>(byId) != null }
        tap(forgot.findViewById(byId))
        settle { forgot.findViewById<TextView>(R.id.et_email_or_phone) != null }
        return forgot
    }

    private fun enterCode(forgot: ForgotPasswordActivity, code: String) {
        type(forgot, R.id.et_otp, code)
        tap(forgot.findViewById(R.id.tv_summit_otp))
    }

    private fun setNewPassword(forgot: ForgotPasswordActivity, password: String) {
        // The password fields are required to be shown, so a refused code fails here rather than
        // at typing.
        assertTrue(settle { forgot.findViewById<TextView>(R.id.et_password)?.isShown == true })
        type(forgot, R.id.et_password, password)
        type(forgot, R.id.et_confirm_password, password)
        tap(forgot.findViewById(R.id.tv_reset))
    }

    @Test
    fun resettingByEmailCodeReplacesThePassword() {
        val forgot = start(R.id.tv_forgot_password_by_email)
        type(forgot, R.id.et_email_or_phone, "dara@example.com")
        tap(forgot.findViewById(R.id.tv_next))
        // The prefix on the code step proves the address was accepted and a code was issued for
        // it.
        assertTrue(settle { forgot.findViewById<TextView>(R.id.tv_prefix)?.text == "M-" })
        enterCode(forgot, server.issuedOtp("dara@example.com")!!.second)
        setNewPassword(forgot, "newsecret1")
        assertTrue(settle { dialogTexts().contains("Your password was changed.") })
        assertTrue(canLogIn("dara@example.com", "newsecret1"))
        assertFalse(canLogIn("dara@example.com", "secret123"))
    }

    @Test
    fun resettingByPhoneRefusesAWrongCodeThenTakesTheSentOne() {
        val forgot = start(R.id.tv_forgot_password_by_phone)
        type(forgot, R.id.et_email_or_phone, "01234")
        tap(forgot.findViewById(R.id.tv_next))
        // A five-digit number is refused before any request, so the message is checked at once,
        // without settle.
        assertTrue(dialogTexts().contains(forgot.getString(R.string.invalid_mobile_number)))
        type(forgot, R.id.et_email_or_phone, "012345678")
        tap(forgot.findViewById(R.id.tv_next))
        // The request finishes asynchronously, so the test waits until the server has recorded a
        // code for the number.
        assertTrue(settle { server.issuedOtp("012345678") != null })
        val otp = server.issuedOtp("012345678")!!
        assertTrue(settle { forgot.findViewById<TextView>(R.id.tv_prefix)?.text == otp.first })
        // The code sent always differs from the issued one: if the server issued 999999, 999998 is
        // sent instead.
        enterCode(forgot, "999999".takeIf { it != otp.second } ?: "999998")
        assertTrue(settle { dialogTexts().contains("The verification code is not correct.") })
        enterCode(forgot, otp.second)
        setNewPassword(forgot, "newsecret2")
        assertTrue(settle { dialogTexts().contains(forgot.getString(R.string.forgot_password_success)) })
        assertTrue(canLogIn("012345678", "newsecret2"))
        // The e-mail login's previous password also stops working after the phone reset.
        assertFalse(canLogIn("dara@example.com", "secret123"))
    }
}
