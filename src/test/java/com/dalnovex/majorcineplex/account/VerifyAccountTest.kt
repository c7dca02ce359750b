/*
 * Tests how a member who registered but never entered the SMS code verifies from the Movies tab.
 * One helper creates such a member directly through the server's register endpoint and logs in on
 * the device. Another opens the verify screen from the main screen and keeps its intent, so the
 * screen's result can later go back to the main activity. On the happy path, results are fed up
 * two levels by hand: from the SMS screen to the verify screen, then from the verify screen to the
 * main screen.
 */
package com.dalnovex.majorcineplex.account

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.dalnovex.majorcineplex.MainActivity
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.friend.AddFriendActivity
import com.dalnovex.majorcineplex.features.profile.VerifyAccountActivity
import com.dalnovex.majorcineplex.features.profile.VerifySMSActivity
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.view.custom.EditTextViewLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An unverified member verifies e-mail and phone with an SMS code from the Movies tab. */
class VerifyAccountTest : AccountTest() {

    /**
     * This is a getter, so every access fetches the helper again.
     */
    private val prefs get() = SharedPreferenceHelper.getInstance(RuntimeEnvironment.getApplication())

    /** An unverified member (registered elsewhere, code never entered), logged in on this device. */
    private fun unverifiedMember(): String {
        // Registers through the API rather than the app, so no code is ever entered and the
        // account stays unconfirmed.
        val id = call("POST", "member/register/mgen",
                """{"username":"kosal@example.com","email":"kosal@example.com","phone":"011500600","password":"kosalpass1","member_type":"free"}""")
                .getAsJsonObject("result").get("member_id").asString
        logIn("kosal@example.com", "kosalpass1")
        // Guards the premise that the logged-in member starts out unverified.
        assertFalse(prefs.isMemberVerify())
        return id
    }

    /** The Movies tab's "Verify Account / Click Here" link, tapped. */
    private fun openVerify(): Triple<MainActivity, Intent, VerifyAccountActivity> {
        val main = startMain()
        // Waits for the greeting area to show the verify link, then enters it through the greeting
        // name view.
        assertTrue(settle { texts(main).containsAll(listOf("Verify Account", "Click Here")) })
        tap(main.findViewById(R.id.tv_greeting_name))
        val intent = next(main, VerifyAccountActivity::class.java)
        // The intent is returned with the activity so the test can pass the verify screen's result
        // back to the main screen.
        return Triple(main, intent, Robolectric.buildActivity(VerifyAccountActivity::class.java, intent).setup().get())
    }

    @Test
    fun verifyingEmailAndPhoneWithTheSmsCodeMarksTheMemberVerifiedAndOffersFriends() {
        val id = unverifiedMember()
        val (main, verifyIntent, verify) = openVerify()
        // The e-mail field is prefilled from the logged-in member, while the phone is replaced
        // with a new number.
        assertEquals("kosal@example.com", verify.findViewById<TextView>(R.id.et_email).text.toString())
        type(verify, R.id.et_phone, "011500700")
        type(verify, R.id.et_password, "kosalpass1")
        type(verify, R.id.et_confirm_password, "kosalpass1")
        tap(verify.findViewById(R.id.ll_create_account))

        val smsIntent = next(verify, VerifySMSActivity::class.java)
        val sms = Robolectric.buildActivity(VerifySMSActivity::class.java, smsIntent).setup().get()
        // The code is looked up by the new number, since that is where it was sent.
        val otp = server.issuedOtp("011500700")!!
        assertEquals(otp.first, sms.findViewById<TextView>(R.id.ed_verification_code_prefix).text.toString())
        type(sms.findViewById<EditTextViewLayout>(R.id.ed_verification_code).editText, otp.second)
        tap(sms.findViewById(R.id.tv_submit))
        assertTrue(settle { sms.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(sms).resultCode)
        // Verification is already stored locally before any result is passed back.
        assertTrue(prefs.isMemberVerify())
        val profile = call("GET", "member/profile/$id").getAsJsonObject("result")
        assertTrue(profile.get("isConfirm").asBoolean)
        // The server keeps the number entered on the verify screen in place of the one given at
        // registration.
        assertEquals("011500700", profile.get("phone").asString)

        // The SMS screen's OK finishes the verify screen. Its result then goes to the main screen,
        // which opens friend suggestions flagged as the first time.
        shadowOf(verify).receiveResult(smsIntent, Activity.RESULT_OK, null)
        assertTrue(verify.isFinishing)
        shadowOf(main).receiveResult(verifyIntent, shadowOf(verify).resultCode, null)
        assertTrue(next(main, AddFriendActivity::class.java).getBooleanExtra("first_add_friend", false))
    }

    @Test
    fun aPhoneOfAnotherMemberOrAWrongCodeIsRefusedWithTheStandInsMessage() {
        unverifiedMember()
        val (_, _, verify) = openVerify()
        type(verify, R.id.et_phone, "098765432")
        type(verify, R.id.et_password, "kosalpass1")
        type(verify, R.id.et_confirm_password, "kosalpass1")
        tap(verify.findViewById(R.id.ll_create_account))
        // This number belongs to another member, so the server refuses it with its own message.
        assertTrue(settle { dialogTexts().contains("This phone number is already used.") })
        // Drains every intent the verify screen started; none of them may target the SMS screen.
        assertTrue(generateSequence { shadowOf(verify).nextStartedActivity }.none { it.component?.className == VerifySMSActivity::class.java.name })

        // The member's own registered number is accepted and leads on to the SMS screen.
        type(verify, R.id.et_phone, "011500600")
        tap(verify.findViewById(R.id.ll_create_account))
        val sms = Robolectric.buildActivity(VerifySMSActivity::class.java, next(verify, VerifySMSActivity::class.java)).setup().get()
        type(sms.findViewById<EditTextViewLayout>(R.id.ed_verification_code).editText, "000000")
        tap(sms.findViewById(R.id.tv_submit))
        assertTrue(settle { dialogTexts().contains("The verification code is not correct.") })
        // A wrong code keeps the SMS screen open and leaves the member unverified.
        assertFalse(sms.isFinishing)
        assertFalse(prefs.isMemberVerify())
    }
}
