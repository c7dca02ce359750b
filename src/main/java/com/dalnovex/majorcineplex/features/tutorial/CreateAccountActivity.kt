/*
 * Hosts the account-creation screen. It reads a JSON-encoded MemberCardType from the launching
 * intent, decodes it with Gson and passes it to a new CreateAccountFragment in the content
 * container.
 */
package com.dalnovex.majorcineplex.features.tutorial

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.WindowManager

import com.google.gson.Gson
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardType

class CreateAccountActivity : BaseActivity() {
    override fun getThemeId(): Int = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // If this extra is absent, data is null and Gson's fromJson returns null, so the fragment
        // receives a null card type.
        var data = intent.getStringExtra("MemberShipActivity:CONFIRM_PASSWORD_FOR_REGISTER_MEMBER_CARD_REQUEST_KEY")
        var temp = Gson().fromJson(data, MemberCardType::class.java)
        addFragment(th.co.invp.majorcineplexcambodia.R.id.content_container, CreateAccountFragment.newInstance(temp) as Fragment, false)
    }

    override fun layoutId(): Int = com.dalnovex.majorcineplex.R.layout.activity_create_account
}
