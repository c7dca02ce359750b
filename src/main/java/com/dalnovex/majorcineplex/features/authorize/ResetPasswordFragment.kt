/*
 * Collects a new password and its confirmation, validates them together, and hands the accepted
 * password to the hosting flow. The factory sets the flags and the parsed card data directly on
 * the new instance rather than through arguments, so they live only on that object. Clicking the
 * confirm view runs the validation. A failure shows a dialog built from a message resource. On
 * success the password goes to the authorize activity's password check when renewing a card, and
 * to the login activity's reset request otherwise.
 */
package com.dalnovex.majorcineplex.features.authorize

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.ValidationUtils
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardType
import kotlinx.android.synthetic.main.fragment_reset_password.*

class ResetPasswordFragment : BaseAuthorizeFragment(),
    View.OnClickListener {
    override fun layoutId(): Int = R.layout.fragment_reset_password

    private var isRenewMemberCard: Boolean = false
    private var isRegisterMemberCard: Boolean = false
    private var memberCardType: MemberCardType = MemberCardType()

    companion object {
        fun newInstance(
            isRenewMemberCard: Boolean = false,
            isRegisterMemberCard: Boolean = false,
            data: String
        ): ResetPasswordFragment {
            val loginFragment = ResetPasswordFragment()
            loginFragment.isRenewMemberCard = isRenewMemberCard
            loginFragment.isRegisterMemberCard = isRegisterMemberCard
            // data must be JSON for the card type; Gson throws on malformed input, so a bad string
            // fails here before the fragment is returned.
            loginFragment.memberCardType = Gson().fromJson(data, MemberCardType::class.java)
            return loginFragment
        }
    }

    private val mMembersService: MembersService by lazy {
        // Built on first access, which needs the fragment attached to an activity because
        // activity!! throws otherwise.
        ServiceFactory.makeService(MembersService::class.java, activity!!)
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity!!, "reset_pw")
        // The title view is looked up inside this fragment's own layout, so that layout must
        // contain txt_action_bar_title; the title is reset on every resume.
        view!!.findViewById<TextView>(R.id.txt_action_bar_title).text =
            getString(R.string.reset_password)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        tv_reset_password_confirm.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            th.co.invp.majorcineplexcambodia.R.id.tv_reset_password_confirm -> {
                verifyPassword()
            }
        }
    }

    private fun verifyPassword() {
        val password = ed_reset_password_new.text.toString()
        val confirmPassword = ed_reset_password_confirm.text.toString()

        // -1 means both passwords are valid, otherwise it is the error message resource
        val errorPassword = ValidationUtils.validatePassword(
            password, confirmPassword
        )
        if (errorPassword != -1) {
            val errorText = getString(errorPassword)
            displayErrorDialog(errorText)
        } else {
            // Both host references are nullable, so if the matching activity is absent the
            // accepted password goes nowhere and nothing is shown.
            if (isRenewMemberCard) {
                mAuthorizeActivity?.checkPassword(ed_reset_password_new.text.toString())
            } else {
                mLoginActivity?.requestResetPassword(ed_reset_password_new.text.toString())
            }
        }
    }

    override fun isGoodToGo(): Boolean {
        return true
    }
}
