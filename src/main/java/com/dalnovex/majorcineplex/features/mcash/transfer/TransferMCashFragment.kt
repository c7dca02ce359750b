/*
 * Lets the user move M-Cash balance from one of their cards to another and send that transfer to
 * the members service. newInstance hands over the card list and the sending card. onViewCreated
 * restores them from the arguments if needed, picks a default receiving card in initData, then
 * initView inflates one card row into each of the "from" and "to" containers and wires up the
 * amount field. mCashCardSend and mCashCardReceive are shared by the text watcher, the card picker
 * and callTransferAPI, so they must be set before initView runs. A successful transfer closes the
 * screen and shows a confirmation toast.
 */
package com.dalnovex.majorcineplex.features.mcash.transfer

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.request.TransferMCashRequest
import com.dalnovex.majorcineplex.model.response.MCashResponseResult
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.StringUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.commaInMoney
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.functions.Consumer

class TransferMCashFragment : BaseFragment() {


    /**
     * Created lazily on the first transfer call and needs an attached activity because of
     * activity!!.
     */
    private val mMembersService by lazy { ServiceFactory.makeService(MembersService::class.java, activity!!) }
    /**
     * The sending card. The "from" row gets no picker, so only newInstance or the restored
     * arguments set it.
     */
    private var mCashCardSend: MCashResponseResult? = null
    /**
     * The receiving card, set first by initData and then replaced by choices in the picker dialog.
     */
    private var mCashCardReceive: MCashResponseResult? = null
    /**
     * Every card of the member, and the source list for both the default receiver and the picker.
     */
    private var mCashCardList: ArrayList<MCashResponseResult>? = null

    private lateinit var etChangeMoney: AppCompatEditText
    private lateinit var flTransferFrom: FrameLayout
    private lateinit var flTransferTo: FrameLayout
    private lateinit var tvConfirm: AppCompatTextView
    private lateinit var tvCurrency: AppCompatTextView
    private lateinit var ll_money: LinearLayout

    companion object {


        /**
         * The card list and the sending card are stored into fields and into the arguments, from
         * which a fragment recreated by the system reads them back.
         */
        fun newInstance(mcashResults: ArrayList<MCashResponseResult>?, mCashCardSend: MCashResponseResult?): TransferMCashFragment {
            val fragment = TransferMCashFragment()
            fragment.mCashCardSend = mCashCardSend
            fragment.mCashCardList = mcashResults
            fragment.arguments = Bundle().apply {
                putString("MCASH_CARD_SEND_BUNDLE_KEY", Gson().toJson(mCashCardSend))
                putString("MCASH_CARD_LIST_BUNDLE_KEY", Gson().toJson(mcashResults))
            }
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_transfer_mcash
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The elvis operator keeps values already set by newInstance. After the system recreates
        // the fragment those fields are null, so they are parsed back from the JSON arguments.
        mCashCardSend = mCashCardSend ?: Gson().fromJson(arguments?.getString("MCASH_CARD_SEND_BUNDLE_KEY"), MCashResponseResult::class.java)
        mCashCardList = mCashCardList ?: Gson().fromJson(arguments?.getString("MCASH_CARD_LIST_BUNDLE_KEY"), object : TypeToken<ArrayList<MCashResponseResult>>() {}.type)
        // initData must run before initView, because initView draws whatever mCashCardReceive
        // holds.
        initData()
        initView()
        setUpActionBar()
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity as Activity, "mcash_transfer")
    }

    private fun initData() {
        // The default receiver is the first card whose number differs from the sender's. For
        // example, with cards [A, B, C] and sender B it is A. If the sender is the only card, or
        // the list is null, the receiver stays null and the "to" row shows empty text.
        val creditCardList = mCashCardList?.filter { it.strCardNo != mCashCardSend?.strCardNo }

        if (!creditCardList.isNullOrEmpty()) {
            mCashCardReceive = creditCardList.first()
        }
    }

    /**
     * The 300 ms post gives the preceding requestFocus time to take effect before the soft
     * keyboard is requested. A null field throws at et!!, and the catch prints that exception.
     */
    fun showKeyboardWithDelay(c: Activity?, et: EditText?) {
        try {
            et!!.postDelayed(Runnable {
                val imm = (c as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (et != null) {
                    imm.showSoftInput(et, 0)
                }
            }, 300)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {

        flTransferFrom = view!!.findViewById(R.id.fl_transfer_m_cash_from)
        flTransferTo = view!!.findViewById(R.id.fl_transfer_m_cash_to)

        etChangeMoney = view!!.findViewById(R.id.et_recharge_money)
        tvCurrency = view!!.findViewById(R.id.tv_thai_currency)
        ll_money = view!!.findViewById(R.id.ll_money)
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX.
        tvCurrency.setTextSize(TypedValue.COMPLEX_UNIT_PX, context!!.resources.getDimension(R.dimen._11sdp))

        addViewToAvailableLayout(true, mCashCardSend)
        addViewToAvailableLayout(false, mCashCardReceive)
        tvConfirm = view!!.findViewById(R.id.tv_transfer_m_cash_confirm)
        // Confirm starts disabled, and only the amount watcher turns it on.
        tvConfirm.isEnabled = false


        tvConfirm.setOnClickListener {
            // An amount of zero sends focus back to the field. Equal card numbers, including both
            // null, make the tap do nothing. Any other amount starts the transfer.
            if (etChangeMoney.text.toString().toInt() == 0) {
                etChangeMoney.requestFocus()
            } else if (mCashCardSend?.strCardNo == mCashCardReceive?.strCardNo) {
            } else {
                callTransferAPI()
            }
        }

        ll_money.setOnClickListener {
            etChangeMoney.requestFocus()
            showKeyboardWithDelay(mActivity, etChangeMoney)
        }

        etChangeMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }


            override fun afterTextChanged(s: Editable?) {

                // While both rows show the same card number, confirm stays disabled whatever the
                // amount is.
                if (mCashCardSend?.strCardNo == mCashCardReceive?.strCardNo) {
                    tvConfirm.isEnabled = false
                    return
                }

                // An empty amount or one above the sender's balance is reset to zero
                if (s != null && s.isEmpty()) {
                    etChangeMoney.setText("0")
                    tvConfirm.isEnabled = false
                } else if (mCashCardSend?.strBalance != null && !s.isNullOrEmpty() && mCashCardSend?.strBalance!! < s.toString().toInt()) {
                    etChangeMoney.setText("0")
                    tvConfirm.isEnabled = false
                } else {
                    // An amount within the balance, such as 200 against 500, enables confirm.
                    tvConfirm.isEnabled = true
                }

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

    }

    private fun addViewToAvailableLayout(isTransferFrom: Boolean, mCashModel: MCashResponseResult?) {
        val mInflater = LayoutInflater.from(context)
        val targetCard: FrameLayout = if (isTransferFrom) {
            flTransferFrom
        } else {
            flTransferTo
        }
        // Because attachToRoot is true, inflate returns the container itself, so view and its
        // click listener belong to the whole FrameLayout.
        val view = mInflater.inflate(R.layout.item_transfer_from_to_m_cash, targetCard, true)
        val tvMCardName = view.findViewById<AppCompatTextView>(R.id.tv_transfer_m_cash_card_name)
        val tvMCardNumber = view.findViewById<AppCompatTextView>(R.id.tv_transfer_m_cash_card_number)
        val tvMCashPoint = view.findViewById<AppCompatTextView>(R.id.tv_transfer_m_cash_point)

        setMCashInfo(tvMCardName, tvMCardNumber, this, tvMCashPoint, mCashModel)
        var dialog: AlertDialog? = null

        // The "from" row has its compound drawables cleared and no click listener, so the sending
        // card cannot be changed here.
        if (isTransferFrom) {
            tvMCashPoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tvMCashPoint.setPadding(0, 0, 40, 0)
        } else {

            view.setOnClickListener {

                // Inside this "to" row listener isTransferFrom is false, so the filter drops the
                // sender's card. For example, with [A, B, C] and sender A the choices are [B, C].
                val mCashCardListFiltered = mCashCardList!!.filter { it.strCardNo != if (isTransferFrom) mCashCardReceive?.strCardNo else mCashCardSend?.strCardNo }

                var cardList = mCashCardListFiltered
                if (isTransferFrom) {
                    // Cards with a zero balance cannot be used as the source
                    cardList = cardList.filter {
                        it.strBalance?.toInt() != 0
                    }
                }

                cardList.forEach {
                }

                // When no other card exists, tapping the row opens nothing.
                if (!cardList.isNullOrEmpty()) {
                    // The returned dialog is kept in dialog so the item callback can hide it after
                    // a card is picked.
                    dialog = DialogUtils.createDialogTransferMCashList(context, R.layout.dialog_fast_buy_list_cinema, object : OnClickTicketListener {
                        override fun onClickedItem(item: Any?) {

                            if (isTransferFrom) {
                                mCashCardSend = item as? MCashResponseResult
                                setMCashInfo(tvMCardName, tvMCardNumber, this@TransferMCashFragment, tvMCashPoint, mCashCardSend)
                            } else {
                                // Picking a card only updates the receiver and redraws this row.
                                // Confirm keeps the state the watcher last set until the amount
                                // text changes.
                                mCashCardReceive = item as? MCashResponseResult
                                setMCashInfo(tvMCardName, tvMCardNumber, this@TransferMCashFragment, tvMCashPoint, mCashCardReceive)
                            }

                            dialog?.hide()
                        }
                    }, ArrayList(cardList))
                }
            }
        }

    }

    /**
     * A null card shows an empty name and card number. The balance is formatted with commaInMoney
     * and shown with the Thai currency unit in the gray_175 colour.
     */
    private fun setMCashInfo(tvMCardName: AppCompatTextView, tvMCardNumber: AppCompatTextView, fragment: TransferMCashFragment, tvMCashPoint: AppCompatTextView, mCashModel: MCashResponseResult?) {
        tvMCardName.text = mCashModel?.name ?: ""
        tvMCardNumber.text = fragment.context?.getString(R.string.my_m_cash_card_no, mCashModel?.strCardNo ?: "")
        tvMCashPoint.text = StringUtils.addUnitIntoValue(fragment.context, mCashModel?.strBalance?.toInt().commaInMoney(), fragment.getString(R.string.thai_money), null, Utils.getColor(fragment.context!!, R.color.gray_175), false)
    }

    /**
     * The keyboard is hidden while the activity is still reachable, before the view is torn down.
     */
    override fun onDestroyView() {
        mActivity?.hideSoftKeyboard()
        super.onDestroyView()
    }

    private fun callTransferAPI() {

        // The request carries the sender and receiver card numbers and the amount parsed as an
        // Int.
        val transferMCashRequest = TransferMCashRequest(mCashCardSend?.strCardNo!!, mCashCardReceive?.strCardNo!!, etChangeMoney.text.toString().toInt())
        val transferMCashRequestBody = RequestHelper.getRequestBodyInRaw(transferMCashRequest)

        val call = mMembersService?.transferMcash(transferMCashRequestBody)
        // The consumer checks the response code. A code of 200 hides the keyboard, leaves this
        // screen and shows a toast. Any other code shows the server's message in a dialog.
        RestHelper.makeRequest(activity!!, call, true, Consumer { transferMcashResponse ->
            if (transferMcashResponse?.code == 200) {
                Utils.hideSoftKeyboard(mActivity!!)
                mActivity?.onBackPressed()
                // The toast uses the activity as its context, and that activity is still valid
                // after onBackPressed has left this fragment.
                DialogUtils.showToastDialog(mActivity as Context, mActivity?.getString(R.string.my_reward_transferred))
            } else {
                DialogUtils.showMessageDialog(activity!!, transferMcashResponse?.message)
            }
        })
    }


    /**
     * Sets the title, shows the right action-bar button and turns it into a close icon whose tap
     * goes back.
     */
    private fun setUpActionBar() {
        setTitle(getString(R.string.transfer_mcash_title))
        showActionBarRight(true)
        showActionBarLeft(false, false)
        mActivity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.setImageDrawable(Utils.getDrawable(activity, R.drawable.ic_close))
        mActivity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.setOnClickListener {
            mActivity?.onBackPressed()
        }
    }
}
