/*
 * Confirms a password on the reset-password layout: on tapping confirm, it compares the two
 * entered fields and, only when they match, hands the password to the host AuthorizeActivity's
 * checkPassword. The factory decodes a MemberCardType from JSON and sets the renew and register
 * flags. In register mode, onResume retitles the screen and relabels both fields as password and
 * confirm password.
 */
package com.dalnovex.majorcineplex.features.authorize

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.view.View
import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.utils.ValidationUtils
import com.dalnovex.majorcineplex.view.custom.EditTextViewLayout
import com.dalnovex.majorcineplex.view.custom.cards.MemberCardType

class ConfirmPasswordFragment : BaseAuthorizeFragment(), View.OnClickListener {

    companion object {
        /**
         * data is parsed as MemberCardType JSON, and the flags and card type are set as plain
         * fields rather than fragment arguments.
         */
        fun newInstance(isRenewMemberCard: Boolean = false, isRegisterMemberCard : Boolean = false, data : String) = ConfirmPasswordFragment().apply {
            this.isRenewMemberCard = isRenewMemberCard
            this.isRegisterMemberCard = isRegisterMemberCard
            this.memberCardType = Gson().fromJson(data, MemberCardType::class.java)
        }
    }

    private var isRenewMemberCard = false
    private var isRegisterMemberCard = false
    private var memberCardType = MemberCardType()

    /**
     * Always true, because checking happens in verifyPassword when confirm is tapped.
     */
    override fun isGoodToGo(): Boolean {
        return true
    }

    override fun layoutId(): Int = R.layout.fragment_reset_password

    override fun onResume() {
        super.onResume()

        showActionBarLeft(true, false)

        if (isRegisterMemberCard) {

            val title = getString(R.string.confirm_password)
            setTitle(title)

            requireView().findViewById<AppCompatTextView>(R.id.tv_new_pass_word_title)
                    .text = getString(R.string.password)
            requireView().findViewById<AppCompatTextView>(R.id.tv_confirm_new_password_title)
                    .text = getString(R.string.confirm_password)

        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup listener
        requireView().findViewById<AppCompatTextView>(R.id.tv_reset_password_confirm).setOnClickListener(this)
    }

    override fun onClick(view: View) {

        when (view.id) {
            th.co.invp.majorcineplexcambodia.R.id.tv_reset_password_confirm -> {
                verifyPassword()
            }
        }

    }

    private fun verifyPassword() {

        val newPass = requireView().findViewById<EditTextViewLayout>(R.id.ed_reset_password_new).getText()
                .toString()

        val confirmPass = requireView().findViewById<EditTextViewLayout>(R.id.ed_reset_password_confirm).getText()
                .toString()

        // Mismatched fields, e.g. "abc1" and "abc2", go to validatePassword, which returns a
        // string resource id or -1. Either way the method returns without calling checkPassword,
        // so a -1 leaves the user with no message.
        if (newPass != confirmPass) {
            val invalidCase = ValidationUtils.validatePassword(newPass, confirmPass)

            if (invalidCase != -1) {
                displayErrorDialog(getString(invalidCase))
            }
            return
        } else {
            // A host that is not an AuthorizeActivity leaves mAuthorizeActivity null, making this
            // a no-op.
            mAuthorizeActivity?.checkPassword(requireView().findViewById<EditTextViewLayout>(R.id.ed_reset_password_new).text.toString())

        }


    }



}
