/*
 * Hosts the ticket payment screen. The companion factories pack booking, session and payment data
 * into intent extras. onCreate reads these extras, or the saved-state copy, into fields and hands
 * the same bundle to a TicketPaymentFragment as its arguments. The presenter and fragment come
 * from the Koin scope, and the activity wires the presenter into the fragment and calls it to
 * cancel, retry and check for errors. Back presses go through onBackPressed(Boolean), which picks
 * retry, a cancel confirmation, direct cancellation or the default behaviour, and payment results
 * reach the fragment through onActivityResult with request code 548.
 */
package com.dalnovex.majorcineplex.features.ticket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.movie.payment.WaitingPaymentFragment
import com.dalnovex.majorcineplex.listener.DialogButtonClickListener
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.PaymentBaseItem
import com.dalnovex.majorcineplex.model.request.PaymentInfoComplete
import com.dalnovex.majorcineplex.model.response.CompleteSeatsBookingModel
import com.dalnovex.majorcineplex.model.response.PaymentCardModel
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.view.webview.WebViewFragment

import org.koin.android.scope.currentScope

class TicketPaymentActivity : BaseActivity() {

    override fun layoutId(): Int {
        return R.layout.activity_no_action_bar
    }

    override fun getThemeId(): Int {
        return -1
    }

    private lateinit var ticketPaymentView: TicketPaymentFragment
    private lateinit var ticketPaymentPresenter: TicketPaymentPresenter

    /**
     * Used by the cancel confirmation in onBackPressed: confirming asks the presenter to cancel
     * the order, while the negative button leaves the order untouched.
     */
    private val dialogClickListener: DialogButtonClickListener = object : DialogButtonClickListener {
        override fun onPositiveButtonClicked(alertDialog: AlertDialog) {
            ticketPaymentPresenter.onCancelOrder()
        }

        override fun onNegativeButtonClicked(alertDialog: AlertDialog) {
        }
    }

    /**
     * These fields are filled by initIntent and written back by onSaveInstanceState under the same
     * keys, so they are rebuilt after the activity is recreated.
     */
    private var bookingTicketModel: BookingTicketModel? = null
    private var userSessionId: String? = null
    private var completeSeatsBookingModel: CompleteSeatsBookingModel? = null
    private var paymentMethodItem: PaymentBaseItem? = null
    private var paymentType: String? = null
    private var paymentInfoComplete: PaymentInfoComplete? = null
    private var panInfo: String? = null

    companion object {

        /**
         * The booking model travels as a Gson JSON string while the other models go as
         * parcelables, and type is always PAY_SEAT_ONLINE_PAYMENT. The card store id extra is
         * added only when the payment method is a PaymentCardModel.
         */
        fun ticketVerifyNewIntent(context: Context?,
                                  bookingTicketModel: BookingTicketModel?,
                                  paymentInfoModel: PaymentInfoComplete?,
                                  completeSeatsBookingModel: CompleteSeatsBookingModel?,
                                  userSessionId: String,
                                  paymentMethodItem: PaymentBaseItem?): Intent {
            val intent = Intent(context, TicketPaymentActivity::class.java)
            intent.putExtra("type", "PAY_SEAT_ONLINE_PAYMENT")
            intent.putExtra("bookingTicketModelJson", Gson().toJson(bookingTicketModel))
            intent.putExtra("userSessionId", userSessionId)
            intent.putExtra("paymentInfoModel", paymentInfoModel)
            intent.putExtra("completeSeatsBookingModel", completeSeatsBookingModel)
            intent.putExtra("paymentMethodItem", paymentMethodItem)

            if (paymentMethodItem is PaymentCardModel) {
                intent.putExtra("key2c2pStoreCardId", paymentMethodItem.storeUniqueId)
            }

            return intent
        }

        fun ticketCreatePaymentNewIntent(context: Context?,
                                         bookingTicketModel: BookingTicketModel?,
                                         userSessionId: String,
                                         paymentMethodItem: PaymentBaseItem?,
                                         panInfo: String?): Intent {
            // Reuses the verify factory with null payment info and completed booking, then adds
            // panInfo; initIntent leaves those two fields null because getParcelable finds no
            // value.
            val intent = ticketVerifyNewIntent(context,
                    bookingTicketModel,
                    null,
                    null, userSessionId,
                    paymentMethodItem)
            intent.putExtra("panInfo", panInfo)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the flag is already set when the base class's onCreate
        // runs.
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)
        // Both are resolved from the activity's Koin scope before initView or any back press uses
        // them.
        ticketPaymentPresenter = currentScope.get()
        ticketPaymentView = currentScope.get()

        // A saved state wins over the launch extras, so values saved before recreation are the
        // ones restored.
        val restoredState = if (savedInstanceState == null) {
            intent?.extras
        } else {
            savedInstanceState
        }

        initIntent(restoredState)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        findViewById<ConstraintLayout>(R.id.main_container)?.setBackgroundResource(R.drawable.bg_tutorial)
        // The fragment gets the same bundle as its arguments, so it sees every key written by the
        // intent factories or by onSaveInstanceState.
        // A fragment restored by the fragment manager is removed first: the presenter talks only to
        // this activity's own fragment instance, so only that one is shown.
        supportFragmentManager.fragments.filterIsInstance<TicketPaymentFragment>().forEach {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        // Same choice as restoredState: the fragment gets the saved bundle after recreation and
        // the launch extras otherwise.
        initView(savedInstanceState ?: intent?.extras)
    }

    private fun initIntent(restoredState: Bundle?) {
        // Each key overwrites its field only when present and non-null. The booking model is
        // parsed first because the session id fallback reads it.
        restoredState?.getString("bookingTicketModelJson")?.let { bookingTicketJson ->
            bookingTicketModel = Gson().fromJson(bookingTicketJson, BookingTicketModel::class.java)
        }
        restoredState?.getString("type")?.let { paymentType = it }
        // An empty session id falls back to the booking model's mUserSessionId, then to an empty
        // string: with userSessionId "" and mUserSessionId "abc" the field becomes "abc".
        restoredState?.getString("userSessionId")?.let { userSessionId = if (it.isEmpty()) bookingTicketModel?.mUserSessionId ?: "" else it }
        restoredState?.getParcelable<PaymentInfoComplete>("paymentInfoModel")?.let { paymentInfoComplete = it }
        restoredState?.getParcelable<CompleteSeatsBookingModel>("completeSeatsBookingModel")?.let { completeSeatsBookingModel = it }
        restoredState?.getParcelable<PaymentBaseItem>("paymentMethodItem")?.let { paymentMethodItem = it }
        restoredState?.getString("panInfo")?.let { panInfo = it }
    }

    private fun initView(bundle: Bundle?) {
        manageTitle(false)
        // Arguments and presenter are set before addFragment, so the fragment has both when it is
        // added.
        ticketPaymentView.arguments = bundle
        ticketPaymentView.setPresenter(ticketPaymentPresenter)
        addFragment(R.id.fl_fragment_container, ticketPaymentView, false)
    }

    /**
     * When shown, the title bar gets the given title, the right icon is hidden and the left arrow
     * acts as a back press that still asks for cancel confirmation. Otherwise the title bar and
     * status bar view are removed from layout.
     */
    fun manageTitle(isShowTitle: Boolean, title: String = "") {
        if (isShowTitle) {
            findViewById<ConstraintLayout>(R.id.title_container)?.visibility = View.VISIBLE
            findViewById<View>(R.id.vStatusBar)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_action_bar_title)?.text = title
            findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(R.id.img_action_bar_left)?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_white_arrow_left))
            findViewById<AppCompatImageView>(R.id.img_action_bar_left)?.setOnClickListener { onBackPressed(true) }
        } else {
            findViewById<ConstraintLayout>(R.id.title_container)?.visibility = View.GONE
            findViewById<View>(R.id.vStatusBar)?.visibility = View.GONE
        }
    }

    fun showPaymentLoading() {
        manageTitle(false)
        // Passing false skips the cancel dialog and the WebView cancel branch, so this either
        // retries after a ticket error or falls through to the default back behaviour.
        onBackPressed(false)
    }

    fun showInvalidInformationPage() {
        // Uses the launch extras, not a saved state, and adds the invalidInfomation flag before
        // re-running initView; with no extras the bundle is null and no flag is set.
        val bundle = intent.extras
        bundle?.putBoolean("invalidInfomation", true)
        initView(bundle)
    }

    override fun onBackPressed() {
        onBackPressed(true)
    }

    fun onBackPressed(isNotComplete: Boolean = true) {
        // Only the last fragment in the manager's list decides the branch; Glide's
        // SupportRequestManagerFragment can be that entry, so it is handled like the payment
        // fragments.
        val currentFragment = supportFragmentManager.fragments.lastOrNull()

        // Branches are checked in order: a ticket error always leads to a retry, even when
        // isNotComplete is false, while the confirm dialog and the WebView cancel apply only when
        // it is true.
        when {
            ticketPaymentPresenter.isTicketError() -> ticketPaymentPresenter.onClickTryAgain()
            (isNotComplete && (currentFragment is WaitingPaymentFragment || currentFragment is TicketPaymentFragment || currentFragment is SupportRequestManagerFragment)) -> {
                DialogUtils.showMessageDialog(this, getString(R.string.kplus_confirm_cancel_message), dialogClickListener, true)
            }
            (currentFragment is WebViewFragment && isNotComplete) -> ticketPaymentPresenter.onCancelOrder()
            else -> {
                super.onBackPressed()
            }
        }
    }

    // Forwards the payment callback intent to the fragment as a payment result (request code 548)
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        ticketPaymentView.onActivityResult(548, Activity.RESULT_OK, intent)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first after onCreate. It passes the activity's
        // intent, which onNewIntent does not replace, so the fragment gets the launch intent as a
        // 548 result each time.
        ticketPaymentView.onActivityResult(548, Activity.RESULT_OK, intent)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys match those read by initIntent and set by the factories. The card store id is saved
        // too, so the fragment's arguments after recreation carry it; it is null for payment
        // methods that are not cards.
        outState.putString("type", paymentType)
        outState.putString("bookingTicketModelJson", Gson().toJson(bookingTicketModel))
        outState.putString("userSessionId", userSessionId)
        outState.putParcelable("paymentInfoModel", paymentInfoComplete)
        outState.putParcelable("completeSeatsBookingModel", completeSeatsBookingModel)
        outState.putParcelable("paymentMethodItem", paymentMethodItem)
        outState.putString("key2c2pStoreCardId", (paymentMethodItem as? PaymentCardModel)?.storeUniqueId)
        outState.putString("panInfo", panInfo)

    }
}
