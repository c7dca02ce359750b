/*
 * Runs a payment screen that hosts two fragments in one container. getStartIntent packs booking
 * and payer data into extras. onCreate reads them back into fields through retrieveExtrasValues
 * and passes them on as arguments to the mobile-entry fragment, then starts a session countdown
 * that closes the activity when it runs out. goToKPlusNoticeFragment can add the notice step
 * later. Back presses either ask for confirmation on that notice step or return a cancelled result
 * carrying orderId.
 */
package com.dalnovex.majorcineplex.features.movie.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.Utils

class KPlusActivity : BaseActivity() {
    /**
     * Empty, false or zero defaults in these fields stay in place when the matching extra is
     * absent.
     */
    var paymentDescription: String = ""
    var bookingTicketModel: BookingTicketModel? = null
    var userSessionId: String? = null
    private var mAmountToPayInCents: Int = 0

    private var email = ""
    var orderId: String? = null
    var phone = ""
    private var isPaymentV2 = false
    var image = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActionBar()
        // This must run before the fragment is created, because that method copies these fields
        // into the fragment's arguments.
        retrieveExtrasValues()
        goToKPlusEnterMobileFragment()
    }


    private fun goToKPlusEnterMobileFragment() {
        val fragment = KPlusEnterMobileFragment()
        val extras: Bundle? = intent.extras
        // If the intent had no extras, the fragment gets null arguments and none of these values.
        if (extras != null) {
            extras.putInt("totalAmount", mAmountToPayInCents)
            extras.putString("email", email)
            extras.putString("phone", phone)
            extras.putString("image", image)
            extras.putString("userSessionId", userSessionId)
            // The model goes across as JSON. A null model serializes to the text "null", which
            // Gson reads back as null.
            extras.putString("bookingTicketModelJson", Gson().toJson(bookingTicketModel))
            extras.putBoolean("PAYMENT_NEW_FLOW", isPaymentV2)
        }
        fragment.arguments = extras
        addFragment(R.id.fl_fragment_container, fragment, false)
        // The countdown starts only once the first fragment has been added. When it ends,
        // finishLeftTimerCountDown closes this screen.
        startSessionCountDown()
    }

    fun goToKPlusNoticeFragment() {
        addFragment(R.id.fl_fragment_container, KPlusNoticeFragment(), true)
    }


    override fun finishLeftTimerCountDown() {
        super.finishLeftTimerCountDown()
        finish()
    }

    private fun retrieveExtrasValues() {
        intent.getStringExtra("paymentDescription")?.let {
            paymentDescription = it
        }
        intent.getStringExtra("bookingTicketModelJson")?.let {
            bookingTicketModel = Gson().fromJson(it, BookingTicketModel::class.java)
        }
        intent.getStringExtra("userSessionId")?.let {
            userSessionId = it
        }

        intent.getStringExtra("email")?.let {
            email = it
        }

        intent.getStringExtra("phone")?.let {
            phone = it
        }

        intent.getStringExtra("image")?.let {
            image = it
        }

        // The amount defaults to 0 and the new-flow flag to false when those extras are missing.
        intent?.getIntExtra("totalAmount", 0)?.let { mAmountToPayInCents = it }
        intent?.getBooleanExtra("PAYMENT_NEW_FLOW", false)?.let { isPaymentV2 = it }
    }

    private fun initActionBar() {
        val actionBarTitle = getString(R.string.online_payment_title)
        updateActionBarTitle(actionBarTitle)

        findViewById<AppCompatImageView>(R.id.img_action_bar_left).setImageDrawable(
                Utils.getDrawable(
                        this,
                        R.drawable.ic_action_bar_back
                )
        )
        // The toolbar back icon goes through the same onBackPressed logic as the system back
        // button.
        findViewById<AppCompatImageView>(R.id.img_action_bar_left).setOnClickListener { onBackPressed() }
        showActionBarLeft(true, false)
        showActionBarRight(false)
        showLeftActionBarTimer(true)
    }

    override fun onBackPressed() {
        // The most recently listed fragment decides the behaviour, so the notice step asks before
        // leaving.
        val fragment = supportFragmentManager.fragments.last()
        if (fragment is KPlusNoticeFragment) {
            val confirmExitMessage = getString(R.string.kplus_confirm_cancel_message)
            showDialogMessage(confirmExitMessage)
        } else {
            val intentBackPressed = Intent()
            // The caller always gets RESULT_CANCELED here, with orderId attached even when it is
            // still null.
            intentBackPressed.putExtra("ORDER_ID", orderId)
            setResult(Activity.RESULT_CANCELED, intentBackPressed)
            super.onBackPressed()
        }
    }

    /**
     * With the defaults, the dialog shows a negative button that only dismisses it, and the
     * positive button finishes the activity.
     */
    fun showDialogMessage(message: String, isShowNegativeButton: Boolean = true, isConfirmClose: Boolean = true) {
        DialogUtils.showMessageDialog(this, message, object : DialogButtonClickListener {
            override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
                if (isConfirmClose)
                    finish()
            }

            override fun onNegativeButtonClicked(alertDialog: AlertDialog) {}
        }, isShowNegativeButton, true)
    }

    companion object {
        fun getStartIntent(activity: BaseActivity?,
                           paymentDescription: String,
                           bookingTicketModel: BookingTicketModel?,
                           userSessionId: String?,
                           email: String?,
                           phone: String?,
                           amount: Int?,
                           image: String?,
                           isPaymentV2: Boolean = false
        ): Intent? {
            // Returns null when there is no activity or it is not running, so callers must check
            // for null before starting it.
            return if (activity != null && activity.mIsActivityRunning) {
                Intent(activity, KPlusActivity::class.java).apply {
                    putExtra("paymentDescription", paymentDescription)
                    putExtra(
                        "bookingTicketModelJson",
                        Gson().toJson(bookingTicketModel)
                    )
                    putExtra("userSessionId", userSessionId)
                    putExtra("totalAmount", amount)
                    putExtra("email", email)
                    putExtra("phone", phone)
                    putExtra("image", image)
                    putExtra("PAYMENT_NEW_FLOW", isPaymentV2)
                }
            } else null
        }
    }

}
