package com.dalnovex.majorcineplex.account

import android.app.Activity
import android.support.design.widget.TextInputLayout
import android.view.View
import android.widget.TextView
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.features.authorize.MemberRegisterTCFragment
import com.dalnovex.majorcineplex.features.authorize.MemberShipActivity
import com.dalnovex.majorcineplex.features.authorize.RegisterTCActivity
import com.dalnovex.majorcineplex.features.friend.AddFriendActivity
import com.dalnovex.majorcineplex.features.profile.VerifySMSCreateAccountActivity
import com.dalnovex.majorcineplex.features.tutorial.CreateAccountActivity
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.view.custom.EditTextViewLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** "Join now" → card list → free register → SMS code → auto-login → add friends. */
class RegisterTest : AccountTest() {

    @Test
    fun joiningRegistersVerifiesTheSmsCodeLogsInAndOpensAddFriends() {
        val main = startMain()
        // The join button's panel is hidden by the Movies tab (initPanel); its click handler is the entry.
        main.findViewById<View>(R.id.iv_join_now).performClick()
        val ship = Robolectric.buildActivity(MemberShipActivity::class.java, next(main, MemberShipActivity::class.java)).setup().get()
        assertTrue(settle { ship.findViewById<TextView>(R.id.actv_member_card_title).text == "M-Gen" })
        // a 47-character detail wraps after its 46th character and keeps every character
        assertEquals(" \u2022 Member ticket price \n\n \u2022 Double points on every ticket, every single da\n    y",
            ship.findViewById<TextView>(R.id.actv_member_card_content).text.toString())
        tap(ship.findViewById(R.id.tv_free_register))
        val create = Robolectric.buildActivity(CreateAccountActivity::class.java, next(ship, CreateAccountActivity::class.java)).setup().get()
        tap(create.findViewById(R.id.tv_tc))
        val tc = next(create, RegisterTCActivity::class.java)
        assertEquals("https://cinema.example/tc/free", tc.getStringExtra("tc"))
        // rebuilt by the system, the terms screen still shows its terms
        val terms = Robolectric.buildActivity(RegisterTCActivity::class.java, tc).setup().recreate().get()
        assertTrue(terms.supportFragmentManager.fragments.filterIsInstance<MemberRegisterTCFragment>()
                .all { it.view!!.findViewById<TextView>(R.id.tv_tc).text.toString() == "https://cinema.example/tc/free" })

        type(create, R.id.et_email, "nita@example.com")
        type(create, R.id.et_phone, "011223344")
        type(create, R.id.et_password, "nitapass1")
        type(create, R.id.et_confirm_password, "nitapass1")
        tap(create.findViewById(R.id.ll_tc))
        tap(create.findViewById(R.id.ll_create_account))
        val smsIntent = next(create, VerifySMSCreateAccountActivity::class.java)
        val sms = Robolectric.buildActivity(VerifySMSCreateAccountActivity::class.java, smsIntent).setup().get()
        val otp = server.issuedOtp("011223344")!!
        assertEquals(otp.first, sms.findViewById<TextView>(R.id.ed_verification_code_prefix).text.toString())
        type(sms.findViewById<EditTextViewLayout>(R.id.ed_verification_code).editText, otp.second)
        tap(sms.findViewById(R.id.tv_submit))
        assertTrue(settle { sms.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(sms).resultCode)

        shadowOf(create).receiveResult(smsIntent, Activity.RESULT_OK, null)
        assertTrue(next(create, AddFriendActivity::class.java).getBooleanExtra("first_add_friend", false))
        val memberId = SharedPreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).memberId
        val profile = call("GET", "member/profile/$memberId").getAsJsonObject("result")
        assertEquals("nita@example.com", profile.getAsJsonObject("profile").get("email").asString)
        assertTrue(profile.get("isConfirm").asBoolean)
        assertTrue(Constant.logintToken!!.isNotEmpty())
    }

    @Test
    fun anInvalidEmailOrMismatchedPasswordsShowTheirMessagesAndSendNothing() {
        val create = Robolectric.buildActivity(CreateAccountActivity::class.java).setup().get()
        settle(2)
        val sent = server.server.requestCount
        type(create, R.id.et_email, "nita@example")
        type(create, R.id.et_phone, "011223344")
        type(create, R.id.et_password, "nitapass1")
        type(create, R.id.et_confirm_password, "nitapass2")
        tap(create.findViewById(R.id.ll_tc))
        assertEquals(create.getString(R.string.invalid_email_error_message), create.findViewById<TextInputLayout>(R.id.tl_email).error)
        assertEquals(create.getString(R.string.member_register_input_password_not_match_error_message),
                create.findViewById<TextInputLayout>(R.id.tl_confirm_password).error)
        tap(create.findViewById(R.id.ll_create_account))
        type(create, R.id.et_email, "nita@example.com")
        tap(create.findViewById(R.id.ll_create_account))
        settle(2)
        assertEquals(sent, server.server.requestCount)
    }
}
