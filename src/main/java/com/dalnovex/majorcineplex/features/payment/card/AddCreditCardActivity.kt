/*
 * Collects a card number, holder name, expiry and CVV, and turns them into a card item that is
 * either returned to the caller or sent for a gateway charge. The launch intent, built by the
 * companion factories, fixes the mode: a positive amount means payment mode, the type string
 * decides whether the countdown timer stays, and the new-flow flag decides whether any charge
 * happens. Text watchers and the expiry-picker bus message both rerun validation, which enables
 * the action buttons. A button click builds the item, and the gateway callbacks then close the
 * screen with a result or show an error.
 */
package com.dalnovex.majorcineplex.features.payment.card

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.BusMessage
import com.dalnovex.majorcineplex.model.PaymentCreditDebitItem
import com.dalnovex.majorcineplex.model.PaymentMethodType
import com.dalnovex.majorcineplex.model.PaymentMethodTypeCode
import com.dalnovex.majorcineplex.model.request.PaymentInfoComplete
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.PaymentUtils
import com.dalnovex.majorcineplex.utils.RxBus
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.ViewUtils
import com.dalnovex.majorcineplex.utils.extensions.centsToBath
import com.dalnovex.majorcineplex.utils.extensions.formatCreditCard
import com.dalnovex.majorcineplex.utils.extensions.getPaymentFormat
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Calendar

class AddCreditCardActivity : BaseActivity(), View.OnClickListener {

    private lateinit var etCardNo: EditText
    private lateinit var etExpiryDate: TextView
    private lateinit var etCVV: EditText
    private lateinit var etCardHolderName: EditText
    private lateinit var acbtnCardAddUpdate: Button
    private lateinit var acbtnAddCardToPayment: Button
    private lateinit var acbtnScanCard: ImageView
    private lateinit var llAddToPayment: LinearLayout
    private lateinit var llAddUpdate: LinearLayout
    private lateinit var rlSaveMyCardDetail: RelativeLayout

    private var mBookingTicketModel: BookingTicketModel? = null
    private var isNewFlow = false
    private var pickerMonth = 0
    private var pickerYear = 0
    private var mType: String? = null
    private var mPaymentCredit: PaymentCreditDebitItem? = null
    private var mCardNoByPromotion: String? = null
    private var mAmountToPayInCents = 0
    private var requestCode = 0
    private var orderId: String = ""
    private var mPaymentDescription: String? = null
    private var isPaymentWaitng = false
    private val PERMISSION_CAMERA = 1
    private var isRegister = false


    /**
     * Reads the save switch only while a login token exists; without one the answer is false and
     * the switch is not looked up.
     */
    private val shouldStoreCard: Boolean
        get() = if (Constant.logintToken != null) {
            findViewById<SwitchCompat>(R.id.switch_save_credit_card).isChecked()
        } else false

    /**
     * Strips the dashes used for display, so a field showing 1234-5678-9012-3456 yields the 16
     * digits 1234567890123456.
     */
    private val mCardNo: String
        get() = etCardNo.text.toString().replace("-", "")
    private var mTimePickedDisposable: Disposable? = null

    override fun layoutId(): Int {
        return R.layout.activity_add_credit_card
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the presence of this key matters, not its value; when set, payment mode skips the
        // seat countdown.
        isRegister = intent.extras != null &&
                intent.extras.containsKey("PaymentMethodActivity:ADD_PAYMENT_ONLINE_FOR_REGISTRATION_REQUEST_TAG")

        val inPutData = intent.extras
        mType = if (inPutData != null) inPutData.getString("type", null) else null

        val bookingTicketModelJson = intent.getStringExtra("bookingTicketModelJson")
        if (bookingTicketModelJson != null) {
            mBookingTicketModel = Gson().fromJson(bookingTicketModelJson, BookingTicketModel::class.java)
        }
        // A promotion card arrives space-separated and is stored dash-separated, as in "1234 5678"
        // becoming "1234-5678"; an empty string leaves the field editable.
        val card = intent.getStringExtra("CREDIT_CARD_NUMBER_BUNDLE_KEY")
        if (!card.isNullOrEmpty()) {
            mCardNoByPromotion = card.replace(" ", "-")
        }

        isNewFlow = intent.getBooleanExtra("PAYMENT_NEW_FLOW", false)

        setUpActionBar()
        setupViews()

    }

    override fun onDestroy() {
        mTimePickedDisposable?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Clears the in-flight guard so that a return to this screen, for example after the
        // gateway, allows a new tap.
        isPaymentWaitng = false
        MajorApplication.trackScreenView(this, "add_payment")

        // Only the two seat-payment types keep the booking timer; every other type, including
        // ADD_NEW_CREDIT_CARD, hides it and ends the countdown.
        if (mType != "PAY_SEAT_ONLINE_PAYMENT" && mType != "PAY_SEAT_CREDIT_CARD") {
            showLeftTimerLayout(false)
            finishCountDown()
        }
    }

    private fun setupViews() {

        etCardNo = findViewById(R.id.et_cardNo)
        etCardHolderName = findViewById(R.id.et_cardHolderName)
        etExpiryDate = findViewById(R.id.et_expiryDate)
        etCVV = findViewById(R.id.et_cvv2)
        acbtnCardAddUpdate = findViewById(R.id.acbtn_card_add_update)
        acbtnScanCard = findViewById(R.id.acibtn_scan_card)
        llAddUpdate = findViewById(R.id.ll_card_add_update)
        llAddToPayment = findViewById(R.id.ll_add_card_payment)
        rlSaveMyCardDetail = findViewById(R.id.rl_save_my_card_detail)
        acbtnAddCardToPayment = findViewById(R.id.acbtn_card_payment)

        acbtnCardAddUpdate.setOnClickListener(this)
        acbtnAddCardToPayment.setOnClickListener(this)
        acbtnScanCard.setOnClickListener(this)
        // This visibility is set again by showAddEditCardLayout further down, which also hides the
        // row outside payment mode.
        rlSaveMyCardDetail.setVisibility(
                if (Constant.logintToken != null) View.VISIBLE else View.GONE)
        // Runs once before any text is entered, so both action buttons start disabled and the scan
        // button starts visible.
        validateFields()

        ViewUtils.addCreditCardNoTextWatcher(etCardNo, mValidateConsumer)
        ViewUtils.addTextWatcher(etCardHolderName, mValidateConsumer)
        ViewUtils.addTextWatcher(etCVV, mValidateConsumer)

        // Must come before the isPaymentMode check below, because that check reads the amount
        // loaded here.
        retrieveExtrasValues()

        if (!isPaymentMode) {
            showAddEditCardLayout(true)
            acbtnCardAddUpdate.setText(getString(R.string.add_action))
            val title = getString(R.string.add_payment_method_title)
            updateActionBarTitle(title)
            showScanCardButton(true)

        } else {
            showAddEditCardLayout(false)
            if (!isRegister)
                handleLeftCountDown()
            showActionBarLeft(false, false)
            val title = getString(R.string.add_payment_method_title)
            updateActionBarTitle(title)
            showScanCardButton(true)
        }

        // The defaults are the current year and the zero-based Calendar month (January is 0), and
        // the picker dialog opens on them.
        if (pickerYear == 0) {
            pickerYear = Calendar.getInstance().get(Calendar.YEAR)
            pickerMonth = Calendar.getInstance().get(Calendar.MONTH)
        }

        etExpiryDate.setOnClickListener {

            DialogUtils.createSpinnerPickerDialog(this@AddCreditCardActivity, pickerYear, pickerMonth)
        }
        // A card pre-filled from a promotion is locked so that the charged card matches the
        // promotion.
        mCardNoByPromotion?.let {
            etCardNo.setText(formatCreditCard(it))
            etCardNo.isEnabled = false
        }
        // The picker reports its choice through the bus rather than by a callback, so the result
        // has to be copied into the picker state and validated here; the subscription is disposed
        // in onDestroy.
        mTimePickedDisposable = RxBus.listen(BusMessage.TimePickedMessage::class.java, Consumer {
            etExpiryDate.text = it.message
            pickerYear = it.year
            pickerMonth = it.month
            validateFields()
        }
        )
    }

    private fun retrieveExtrasValues() {
        // Without extras the amount stays 0, so the screen opens in add-card mode.
        val data = intent?.extras ?: return

        if (data.containsKey("PaymentCardListActivity:ADD_EDIT_CREDIT_CARD_REQUEST_TAG")) {
            requestCode = data.getInt("PaymentCardListActivity:ADD_EDIT_CREDIT_CARD_REQUEST_TAG")
        }

        if (data.containsKey("AMOUNT_TO_PAY_IN_CENTS_BUNDLE_KEY")) {
            mAmountToPayInCents = data.getInt("AMOUNT_TO_PAY_IN_CENTS_BUNDLE_KEY")
            val string = getString(R.string.payment_method_confirm_text)
            // The confirm button text shows the amount converted from cents by centsToBath.
            val s = String.format(string, centsToBath(mAmountToPayInCents))
            acbtnAddCardToPayment.text = s

            // The description is read only when an amount is present; otherwise handlePGWPayment
            // builds one from the last four digits.
            if (data.containsKey("PAYMENT_DESCRIPTION_BUNDLE_KEY")) {
                mPaymentDescription = data.getString("PAYMENT_DESCRIPTION_BUNDLE_KEY")
            }
        }
    }

    private val isPaymentMode: Boolean
        get() {
            return mAmountToPayInCents > 0
        }

    private fun validateFields() {

        // 19 characters is a dash-grouped 16-digit number (16 digits plus 3 dashes). An expiry of
        // at least 4 characters and a CVV of at least 3 are also required.
        val formValid = etCardNo.length() == 19 &&
                etCardHolderName.length() > 0 &&
                etExpiryDate.length() >= 4 &&
                etCVV.length() >= 3
        acbtnCardAddUpdate.isEnabled = formValid
        acbtnAddCardToPayment.isEnabled = formValid
        // The scan button shows only while the number field is empty; it disappears as soon as
        // typing starts.
        showScanCardButton(etCardNo.length() == 0)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.acbtn_card_add_update || viewId == R.id.acbtn_card_payment) {
            // Blocks repeat taps while a charge is in flight; the flag is set only on the charge
            // path below.
            if (isPaymentWaitng) return
            mPaymentCredit = PaymentCreditDebitItem(
                    R.drawable.debit_1,
                    PaymentMethodType.Visa.value,
                    PaymentMethodTypeCode.PAYMENT_2C2P,
                    mCardNo,
                    etCardHolderName.text.toString(),
                    etExpiryDate.text.toString().split("/")[0],
                    "20" + etExpiryDate.text.toString().split("/")[1],
                    etCVV.text.toString(),
                    false,
                    shouldStoreCard)
            // The new flow only hands the built card item back to the caller and charges nothing.
            if (isNewFlow) {
                val outputData = Intent()
                outputData.putExtra("PaymentCardListActivity:ADD_CREDIT_CARD_RESULT_KEY", mPaymentCredit)
                setResult(Activity.RESULT_OK, outputData)
                finish()
            } else {
                isPaymentWaitng = true
                handlePGWPayment()
            }

        } else if (viewId == R.id.acibtn_scan_card) {
            onScanPress()
        }
    }

    private fun handlePGWPayment() {

        val paymentDescription = mPaymentDescription ?: "Store card " + mCardNo.takeLast(4)
        // Outside payment mode the card is stored through a charge of a fixed 1000 cents, since
        // the amount is zero there; the description then falls back to "Store card " plus the
        // last four digits.
        val total = if (isPaymentMode) mAmountToPayInCents else 1000
        // Outside payment mode the card is always stored for a logged-in user, whatever the switch
        // says.
        val storeCard = if (isPaymentMode) shouldStoreCard else Constant.logintToken != null

        PaymentUtils.PGWPaymentNew.requestPayByCredit(this,
                Constant.cinemaID, paymentDescription, total, mBookingTicketModel, mPaymentCredit, null,
                storeCard,
                successListener = Consumer { next ->
                    isPaymentWaitng = false
                    if (isPaymentMode) {
                        // The result carries the raw digits, the formatted amount and orderId.
                        // orderId stays empty unless the orderId consumer has already been called.
                        val card = if (mPaymentCredit != null) mPaymentCredit?.cardNumber ?: "" else ""
                        finishWithOkResult(PaymentInfoComplete(
                                (card), getPaymentFormat(mAmountToPayInCents),
                                "2C2P", orderId))
                    } else {
                        finishWithResult()
                    }
                },
                errorListener = Consumer { next ->
                    isPaymentWaitng = false
                    // Clears the guard and the progress dialog so the user can correct the fields
                    // and try again on the same screen.
                    hideProgressDialog()
                    DialogUtils.showToastDialog(this, next)
                },
                orderId = Consumer<String> { next -> orderId = next }
        )
    }

    /**
     * With a null argument the RESULT_OK intent carries no payment info extra.
     */
    private fun finishWithOkResult(
            paymentInfo: PaymentInfoComplete? = null) {
        val outputData = Intent()
        if (paymentInfo != null)
            outputData.putExtra("PaymentMethodsActivity:ONLINE_PAYMENT_COMPLETED_RESULT_PAYMENT_INFO",
                    paymentInfo)
        setResult(Activity.RESULT_OK, outputData)
        finish()
    }

    private fun setUpActionBar() {

        showActionBarLeft(false, false)
        showActionBarRight(true)
        findViewById<AppCompatImageView>(R.id.img_action_bar_right).setImageDrawable(
                Utils.getDrawable(this, R.drawable.ic_close))
        findViewById<AppCompatImageView>(R.id.img_action_bar_right).setOnClickListener {
            // The close icon is the only way out shown in the action bar, because the left side is
            // hidden.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        showActionBarCenter(false)
    }


    /**
     * Hiding the button stretches the number field across the whole row.
     */
    private fun showScanCardButton(isShow: Boolean) {
        acbtnScanCard.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        val layoutParams = etCardNo.layoutParams

        if (!isShow) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            etCardNo.layoutParams = layoutParams
        } else {
            layoutParams.width = 0
        }
    }

    /**
     * The add/update block and the pay-now block are mutually exclusive, and the save-card row
     * appears only with the pay-now block for a logged-in user.
     */
    private fun showAddEditCardLayout(isShow: Boolean) {
        llAddUpdate.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        llAddToPayment.setVisibility(if (isShow) View.GONE else View.VISIBLE)
        rlSaveMyCardDetail.setVisibility(
                if (!isShow && Constant.logintToken != null) View.VISIBLE else View.GONE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_CAMERA && grantResults.isNotEmpty()) {
            val permissionResult = grantResults[0]
        }
    }

    private fun onScanPress() {
        // Asks for the camera permission only when it is denied; once granted, this method does
        // nothing more.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA),
                    PERMISSION_CAMERA)
        }
    }

    /**
     * Ignores the emitted text and revalidates every field, so one watcher serves all three
     * inputs.
     */
    private val mValidateConsumer: Consumer<String> = Consumer { next -> validateFields() }

    companion object {

        /**
         * Returns null when the calling activity is null or not running, so callers must check
         * before starting it. The type set here keeps the seat countdown visible.
         */
        fun paySeat(activity: BaseActivity?,
                    amountToPay: Int = 0,
                    paymentDescription: String? = null,
                    bookingTicketModel: BookingTicketModel? = null,
                    isNewFlow: Boolean = false): Intent? {
            var intent: Intent? = null
            if (activity?.mIsActivityRunning == true) {
                intent = Intent(activity, AddCreditCardActivity::class.java)
                intent.putExtra("AMOUNT_TO_PAY_IN_CENTS_BUNDLE_KEY", amountToPay)
                // Parsed as (length ?: 0) > 0, so a null or empty description adds no extra.
                if (paymentDescription?.length ?: 0 > 0) {
                    intent.putExtra("PAYMENT_DESCRIPTION_BUNDLE_KEY", paymentDescription)
                }
                // The booking model travels as JSON and is parsed back with Gson in onCreate.
                if (bookingTicketModel != null) intent.putExtra("bookingTicketModelJson",
                        Gson().toJson(bookingTicketModel))
                intent.putExtra("PAYMENT_NEW_FLOW", isNewFlow)
                intent.putExtra("type", "PAY_SEAT_CREDIT_CARD")
            }
            return intent
        }

        /**
         * Unlike paySeat, this sets no new-flow flag, so the charge path runs. Its type hides the
         * countdown in onResume.
         */
        fun addNewCard(activity: BaseActivity?,
                       amountToPay: Int = 0,
                       paymentDescription: String? = null,
                       bookingTicketModel: BookingTicketModel? = null): Intent? {
            var intent: Intent? = null
            if (activity?.mIsActivityRunning == true) {
                intent = Intent(activity, AddCreditCardActivity::class.java)
                intent.putExtra("AMOUNT_TO_PAY_IN_CENTS_BUNDLE_KEY", amountToPay)
                if (paymentDescription?.length ?: 0 > 0) {
                    intent.putExtra("PAYMENT_DESCRIPTION_BUNDLE_KEY", paymentDescription)
                }
                if (bookingTicketModel != null) intent.putExtra("bookingTicketModelJson",
                        Gson().toJson(bookingTicketModel))
                intent.putExtra("type", "ADD_NEW_CREDIT_CARD")
            }
            return intent
        }

        fun payByPromotion(activity: BaseActivity?,
                           amountToPay: Int = 0,
                           paymentDescription: String? = null,
                           bookingTicketModel: BookingTicketModel? = null,
                           isNewFlow: Boolean = false): Intent? {
            // Builds on addNewCard and then adds the flag and the card number, so the type stays
            // ADD_NEW_CREDIT_CARD.
            val intent = addNewCard(activity, amountToPay, paymentDescription, bookingTicketModel)
            var card = ""
            if (bookingTicketModel?.mPromotionQRCode?.isNotEmpty() == true) {
                // Takes the last QR entry exactly 16 characters long as the card number. If none
                // matches, the empty string is passed and onCreate ignores it.
                for (item in bookingTicketModel!!.mPromotionQRCode) {
                    if (item.length == 16) card = item
                }
            }
            intent?.putExtra("PAYMENT_NEW_FLOW", isNewFlow)
            intent?.putExtra("CREDIT_CARD_NUMBER_BUNDLE_KEY", card)
            return intent
        }
    }


}
