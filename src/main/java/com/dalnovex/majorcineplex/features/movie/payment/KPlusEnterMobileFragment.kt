/*
 * Collects a phone number for a K PLUS bank payment and starts that payment in one of two ways.
 * initViews reads the amount, booking JSON, session id, email, image and a new-flow flag from the
 * fragment arguments, fills the bottom bar and phone field, then validates the number when confirm
 * is tapped. In the old flow callKBankAPI posts a create-payment request and, on success inside
 * KPlusActivity, stores the returned order id and moves to the notice screen. In the new flow
 * createPayment opens TicketPaymentActivity, and onActivityResult closes the host activity on
 * success or on a ticket error.
 */
package com.dalnovex.majorcineplex.features.movie.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.ticket.TicketPaymentActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.PaymentMethodItem
import com.dalnovex.majorcineplex.model.PaymentMethodName
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode
import com.dalnovex.majorcineplex.model.request.CreateKBankPaymentRequest
import com.dalnovex.majorcineplex.model.response.CreateKBankPaymentResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.PaymentsService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.ValidationUtils
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.dalnovex.majorcineplex.view.custom.EditTextViewLayout
import io.reactivex.Single
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_kplus_enter_mobile.*

class KPlusEnterMobileFragment: BaseFragment() {

    // Read from the "totalAmount" argument and left at 0 when it is absent; shown through
    // centsToBath and sent unchanged in the request.
    private var mAmountToPayInCents: Int = 0
    var bookingTicketModel: BookingTicketModel? = null
    // Built on first use with the fragment's context, which in this fragment happens inside
    // callKBankAPI.
    private val mRewardService by lazy {
        ServiceFactory.makeService(
            PaymentsService::class.java,
            this@KPlusEnterMobileFragment.context
        )
    }
    // Set before callKBankAPI runs and cleared when the booking is missing, when the response
    // consumer runs, and in onResume; while it is true, further confirm taps in the old flow are
    // ignored.
    private var isPaymentWaitng: Boolean = false
    private var user_session_id: String = ""
    private var email: String = ""
    private var phone: String = ""
    private var image: String = ""
    // Read with getBoolean, so it is false when "PAYMENT_NEW_FLOW" is not in the arguments.
    private var isPaymentV2: Boolean = false

    // Assigned in initViews, which the click handler and callKBankAPI depend on having run.
    private lateinit var ed_phone_number: EditTextViewLayout

    override fun layoutId(): Int {
        return R.layout.fragment_kplus_enter_mobile
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun onResume() {
        super.onResume()
        isPaymentWaitng = false
    }

    fun initViews() {
        // view!! throws if this runs before the view exists, which is why initViews is called from
        // onViewCreated.
        view!!.run {
            ed_phone_number = findViewById(R.id.ed_phone_number)
            val title = getString(R.string.kasikorn_plus)
            setTitle(title)
            arguments?.let {
                mAmountToPayInCents = it.getInt("totalAmount", 0)
            }
            arguments?.let {
                val bookingTicketJson = it.getString("bookingTicketModelJson")
                bookingTicketJson?.let {
                    val gson = Gson()
                    // When no JSON is passed the booking stays null, so callKBankAPI returns early
                    // and createPayment does nothing.
                    bookingTicketModel = gson.fromJson(it, BookingTicketModel::class.java)
                }
            }
            arguments?.let {
                val userSessionId = it.getString("userSessionId")
                userSessionId?.let {
                    user_session_id = it
                }
            }
            arguments?.let {
                val emailId = it.getString("email")
                emailId?.let {
                    email = it
                }
            }
            arguments?.let {
                val phoneNumber = it.getString("image")
                phoneNumber?.let {
                    image = it
                }
            }
            arguments?.let {
                isPaymentV2 = it.getBoolean("PAYMENT_NEW_FLOW")
            }

            acbtn_bottom_area_confirm.text =
                String.format(getString(R.string.payment_method_confirm_text), mAmountToPayInCents.centsToBath())
            ll_bottom_area_edit_text_container.visibility = View.GONE
            actv_bottom_selected_text.text =
                String.format(getString(R.string.layout_bottom_selected_text), PaymentMethodName.BANK_KASIKORN_PLUS.value)
            acbtn_bottom_area_confirm.isEnabled = true

            // Prefills the field with the booking's stored phone, or leaves it empty when there is
            // no booking or phone.
            val phone = bookingTicketModel?.mUserPhone ?: ""

            ed_phone_number.setText(phone)

            acbtn_bottom_area_confirm.setOnClickListener {

                // The validator returns -1 for a valid number and otherwise a string resource id,
                // which is shown in the error dialog.
                val errorMsgId = ValidationUtils.isValidPhoneNumber(ed_phone_number.text.toString())
                if (errorMsgId != -1) {
                    DialogUtils.createDialogError(mActivity, message = getString(errorMsgId))
                } else {
                    // The new flow skips the isPaymentWaitng guard, so each tap can start
                    // TicketPaymentActivity again.
                    if (isPaymentV2) {
                        createPayment(ed_phone_number.text.toString())
                    } else {
                        if (!isPaymentWaitng) {
                            isPaymentWaitng = true
                            callKBankAPI()
                        }
                    }
                }
            }
        }
    }

    fun callKBankAPI() {
        // Resetting the flag here lets a later tap retry instead of leaving confirm ignored.
        val bookingTicket = bookingTicketModel ?: run {
            isPaymentWaitng = false
            return
        }
        Utils.hideSoftKeyboard(activity!!)

        if (activity != null) {
            mActivity = activity as BaseActivity
        }

        // Prefers sessionId, falls back to spotLightSessionId, and sends an empty string when
        // neither is set.
        val showtimeId: String = bookingTicketModel?.mShowtimeModel?.sessionId
                ?: bookingTicketModel?.mShowtimeModel?.spotLightSessionId ?: ""

        val requestBody = RequestHelper.getRequestBodyInRaw(
            CreateKBankPaymentRequest(
                user_session_id,
                showtimeId,
                email,
                ed_phone_number.text.toString(),
                image,
                Constant.cinemaID,
                mAmountToPayInCents,
                go_with = bookingTicket.getGoWithFriendMemberIds())
        )

        var request: Single<CreateKBankPaymentResponse>? = null

        // An empty authorization key is sent when there is no user manager or key.
        request = mRewardService?.requestKBankCreatePayment(
            mActivity?.mUserManager?.mAuthorizationKey ?: "",
            body = requestBody
        )

        RestHelper.makeRequest<CreateKBankPaymentResponse>(
            context = this.activity,
            request = request,
            shouldUpdateUI = true,
            responseConsumer = Consumer { result ->
                isPaymentWaitng = false
                // Navigation happens only for a successful result and only when the host activity
                // is a KPlusActivity; the countdown is finished before the order id is stored.
                if (result.isSuccess(mActivity)) {

                    val fragment = this.activity
                    if (fragment is KPlusActivity) {
                        mActivity?.finishCountDown()

                        (this.activity as? KPlusActivity)?.orderId =
                            result.result?.orderId

                        (this.activity as? KPlusActivity)?.goToKPlusNoticeFragment()
                    }
                }
            }
        )

    }

    // panInfo is the phone number typed into the field.
    private fun createPayment(panInfo: String) {
        bookingTicketModel?.let { bookingTicket ->
            val paymentMethod = PaymentMethodItem(methodTypeCode = PaymentMethodTypeCode.K_PLUS)
            // 562 is the request code for the ticket payment screen result
            startActivityForResult(
                TicketPaymentActivity.ticketCreatePaymentNewIntent(
                    mActivity, bookingTicket, user_session_id, paymentMethod, panInfo),
                562
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 562 is the same request code passed in createPayment; on success the result is forwarded
        // to the host activity, which then finishes.
        if (requestCode == 562 && resultCode == Activity.RESULT_OK) {
            mActivity?.setResult(resultCode)
            mActivity?.finish()
        } else if (requestCode == 562 &&
            resultCode == Activity.RESULT_CANCELED) {
            // Even on cancel, an ORDER_ID extra is copied to the host so the order id is kept if
            // the screen stays open.
            data?.let { dataBundle ->
                dataBundle.getStringExtra("ORDER_ID")?.let { orderId ->
                    (this.activity as? KPlusActivity)?.orderId = orderId
                }
            }
            // The host finishes only when ticketError is true; any other cancel leaves the user on
            // this screen to try again.
            if(data?.hasExtra("ticketError") == true) {
                val isError = data.getBooleanExtra("ticketError", false)
                if(isError) {
                    mActivity?.setResult(resultCode, data)
                    mActivity?.finish()
                }
            }
        }
    }
}
