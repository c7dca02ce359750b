/*
 * Lets the user pick an M-Cash card from a swipeable pager and enter a top-up amount, typed or
 * chosen from preset buttons, then opens a payment screen for that card. onActivityCreated wires
 * the views and listeners, and onResume fetches the card list that fills the pager. The amount
 * field's watcher and the pager's page changes update mAmountToRecharge and
 * currentMCashCardPosition, and each calls checkEnablePayment to gate the payment button. A
 * payment click starts PaymentMethodsActivity with request code 280. isRechargeMCash chooses the
 * title, whether the movie summary row shows, and whether a successful result publishes the amount
 * on RxBus or shows a toast.
 */
package com.dalnovex.majorcineplex.features.seat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.RechargeAdapter
import com.dalnovex.majorcineplex.adapter.TopUpBannerViewPagerAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.movie.payment.PaymentMethodsActivity
import com.dalnovex.majorcineplex.helpers.ErrorEntity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.RechargeListener
import com.dalnovex.majorcineplex.model.BusMessage
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.RechargeModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.ShowtimeModel
import com.dalnovex.majorcineplex.model.response.MCashResponseResult
import com.dalnovex.majorcineplex.model.response.McashResponse
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.RxBus
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.moneyInBath
import com.dalnovex.majorcineplex.view.custom.CustomFilterViewPager
import com.vicpin.krealmextensions.queryFirst

import io.reactivex.functions.Consumer

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Arrays
import java.util.Locale

import me.relex.circleindicator.CircleIndicator

/**
 * Implements RechargeListener so preset buttons can fill the amount field, and
 * View.OnClickListener for the payment row and the tv_edit case.
 */
class RechargeMCashFragment : BaseFragment(), RechargeListener.OnClickRechargeSelected, View.OnClickListener {
    private var rechargeAdapter: RechargeAdapter? = null

    /**
     * Filled only by a successful getMcashData response; read by checkEnablePayment, the payment
     * click and onActivityResult.
     */
    private lateinit var mCashList: ArrayList<MCashResponseResult>
    /**
     * Index into mCashList of the card shown in the pager; -1 until set by newInstance or a page
     * change.
     */
    private var currentMCashCardPosition = -1
    /**
     * Sum of every card's balance, rebuilt on each card fetch.
     */
    private var totalMcash = 0
    private var isRechargeMCash = true
    private var cardListAdapter: TopUpBannerViewPagerAdapter? = null
    /**
     * Preset top-up amounts for the horizontal list: 200, 500, 1000 and 10000.
     */
    private val mSeatingTypeDefaultList: List<RechargeModel> = Arrays.asList(RechargeModel(200, true),
            RechargeModel(500, true),
            RechargeModel(1000, true),
            RechargeModel(10000, true))

    private lateinit var tv_money_total: TextView
    private var totalAmount = 0
    private lateinit var tv_movie_title: TextView
    private lateinit var et_recharge_money: AppCompatEditText
    /**
     * Null whenever the field's text does not parse as an integer, which keeps payment disabled.
     */
    private var mAmountToRecharge: Int? = null

    private var mCinemaModel: CinemaModel? = null
    private var mMovieModel: RealMovieModel? = null
    private var mScreenShowtime: ScreenShowtimeModel? = null
    private var mShowtimeItem: ShowtimeModel? = null

    companion object {

        /**
         * Writes the mode, starting card position and total straight onto the new instance's
         * fields; cinema, movie and showtime come only from the arguments bundle read in
         * onActivityCreated.
         */
        fun newInstance(isRechargeMCash: Boolean = true, currentMCashCardPosition: Int = 0, movie: String, total: Int): RechargeMCashFragment {
            val fragment = RechargeMCashFragment()
            fragment.apply {
                this.isRechargeMCash = isRechargeMCash
                this.currentMCashCardPosition = currentMCashCardPosition
                this.totalAmount = total
            }

            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_recharge_m_cash
    }

    /**
     * Runs on every resume, so the card list is re-fetched each time the fragment returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        val titleRes = if (isRechargeMCash) R.string.recharge_m_gen_cash else {
            // The screen view is tracked only in top-up mode, that is when isRechargeMCash is
            // false.
            MajorApplication.trackScreenView(activity as Activity, "mcash_topup")
            R.string.my_m_cash_top_up_button
        }
        setTitle(getString(titleRes))
        showActionBarLeft(true, false)
        getMcashData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        tv_movie_title = requireView().findViewById(R.id.tv_movie_title)
        tv_money_total = requireView().findViewById(R.id.tv_money_total)

        // Clears the shared cinema id held in Constant before this screen's arguments are read.
        Constant.cinemaID = ""

        // Each argument key is optional; a missing key leaves the matching model null.
        if (arguments != null && arguments!!.containsKey("CINEMA_ID_BUNDLE_KEY")) {
            val cinemaID = arguments!!.getString("CINEMA_ID_BUNDLE_KEY")
            mCinemaModel =
                    cinemaID.let {
                        CinemaModel().queryFirst {
                            equalTo("id", cinemaID)
                        }
                    }
        }
        if (arguments != null && arguments!!.containsKey("MOVIE_ID_BUNDLE_KEY")) {
            val movieID = arguments!!.getString("MOVIE_ID_BUNDLE_KEY")
            mMovieModel = movieID.let {
                RealMovieModel().queryFirst {
                    equalTo("id", movieID)
                }
            }
        }
        if (arguments != null && arguments!!.containsKey("SCREEN_SHOW_TIME_STR_BUNDLE_KEY")) {
            mScreenShowtime =
                    Gson().fromJson(arguments!!.getString("SCREEN_SHOW_TIME_STR_BUNDLE_KEY"), ScreenShowtimeModel::class.java)
            // The slot position is an index into the parsed showtime's list and is looked up only
            // when the showtime JSON parsed to a non-null object.
            if (mScreenShowtime != null && arguments != null && arguments?.containsKey("SHOW_TIME_SLOT_POSITION_BUNDLE_KEY") == true) {
                val showTimeSlot = arguments?.getInt("SHOW_TIME_SLOT_POSITION_BUNDLE_KEY")
                if (showTimeSlot != null) {
                    mShowtimeItem = mScreenShowtime?.getShowtimesList()?.get(showTimeSlot)
                }
            }
        }

        // In top-up mode the total/point row is hidden; otherwise it shows the movie name and the
        // total passed to newInstance.
        if (!isRechargeMCash) {
            val llRechargePoint = requireView().findViewById<LinearLayout>(R.id.ll_recharge_total_point)
            llRechargePoint.visibility = View.GONE
        } else {
            tv_movie_title.text = mMovieModel?.name
            tv_money_total.text = totalAmount.moneyInBath()
        }

        val onlinePaymentLayout = requireView().findViewById<LinearLayout>(R.id.ll_online_payment)
        val newParams = onlinePaymentLayout.layoutParams as LinearLayout.LayoutParams

        // Set new margins
        newParams.topMargin = context?.resources?.getDimensionPixelSize(R.dimen._10sdp) ?: 0

        et_recharge_money = requireView().findViewById(R.id.et_recharge_money)
        requireView().findViewById<LinearLayout>(R.id.ll_balance_money).visibility = View.GONE
        // The payment row starts disabled and dimmed; only checkEnablePayment turns it on.
        requireView().findViewById<LinearLayout>(R.id.ll_online_payment).isEnabled = false
        requireView().findViewById<LinearLayout>(R.id.ll_online_payment).alpha = 0.4f
        requireView().findViewById<LinearLayout>(R.id.ll_online_payment).setOnClickListener(this)

        val viewpager = requireView().findViewById<CustomFilterViewPager>(R.id.viewpager_banner)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Swiping to a card makes it the selected one, so the payment button is re-checked
            // against that card's balance.
            override fun onPageSelected(position: Int) {
                currentMCashCardPosition = position

                cardListAdapter?.hideDimBackground(position)

                checkEnablePayment()
            }
        })

        handleReChargeList()

        val params = requireView().findViewById<LinearLayout>(R.id.ll_recharge_money).layoutParams as RelativeLayout.LayoutParams
        // Integer division comes first: a 1080-pixel screen gives 1080 / 3 = 360, then 360 * 2 =
        // 720 pixels.
        params.width = (Utils.screenWidth / 3) * 2
        requireView().findViewById<LinearLayout>(R.id.ll_recharge_money).layoutParams = params

        et_recharge_money.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The watcher detaches itself before setText and re-attaches at the end; otherwise
                // setText would fire afterTextChanged again without end.
                et_recharge_money.removeTextChangedListener(this)

                // Empty text or non-digits throw from toInt and are caught, clearing
                // mAmountToRecharge and disabling the payment button.
                try {
                    val originalString = s.toString()
                    val longval: Int
                    // Grouping commas from earlier formatting are stripped before parsing, so
                    // "12,345" parses to 12345.
                    longval = if (originalString.contains(",")) {
                        originalString.replace(",", "").toInt()
                    } else {
                        originalString.toInt()
                    }
                    // Locale.US gives comma grouping whatever the device locale; 12345 becomes
                    // "12,345".
                    val formatter: DecimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
                    formatter.applyPattern("#,###,###,###")
                    val formattedString: String = formatter.format(Integer.valueOf(longval))

                    et_recharge_money.setText(formattedString)
                    // Reformatting replaces the whole text, so the cursor is moved back to the
                    // end.
                    et_recharge_money.setSelection(et_recharge_money.text?.length ?: 0)

                    // Stored in whole units as typed; the payment click stores the parsed value
                    // again in whole units.
                    mAmountToRecharge = longval
                    checkEnablePayment()
                } catch (e: Exception) {
                    e.printStackTrace()
                    mAmountToRecharge = null
                    checkEnablePayment()
                }

                et_recharge_money.addTextChangedListener(this)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        et_recharge_money.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {

                // An empty field becomes "0", which the watcher parses to 0, keeping payment
                // disabled.
                if (TextUtils.isEmpty(et_recharge_money.text)) {
                    et_recharge_money.setText("0")
                }
                Utils.hideSoftKeyboard(requireActivity())

                // Typing an amount clears any highlighted preset in the list.
                rechargeAdapter?.deSelected()

                true
            } else {
                false
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_edit -> {
                // Pops back to the first back-stack entry, removing it too.
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    val entry = requireActivity().supportFragmentManager.getBackStackEntryAt(0)
                    requireActivity().supportFragmentManager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }

            R.id.ll_online_payment -> {
                // Nothing happens when the selected position has no card or the card has no
                // number.
                val strCardNo = mCashList.getOrNull(currentMCashCardPosition)?.strCardNo

                if (strCardNo != null) {
                    // The amount is re-read from the field rather than taken from
                    // mAmountToRecharge, and an unparsable value falls back to 0.
                    val amount = et_recharge_money.text.toString().replace(",", "").toIntOrNull() ?: 0
                    mAmountToRecharge = amount
                    // The amount is sent in hundredths, so 500 becomes 50000; 280 is matched in
                    // onActivityResult.
                    startActivityForResult(PaymentMethodsActivity.rechargeMCashIntent(activity, "Recharge by Credit Card", strCardNo, amount * 100), 280)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 280 && resultCode == Activity.RESULT_OK) {
            // Recharge mode posts the amount for another screen to consume and goes back; top-up
            // mode goes back and then shows a toast with the card number.
            if (isRechargeMCash) {
                val amount = et_recharge_money.text.toString().replace(",", "").toInt()
                RxBus.publish(BusMessage.RechargeMCash(amount))
                mActivity?.onBackPressed()
            } else {
                if (currentMCashCardPosition != -1) {
                    val mCashCardNo = mCashList.getOrNull(currentMCashCardPosition)

                    mActivity?.onBackPressed()

                    DialogUtils.showToastDialog(mActivity!!, getString(R.string.my_m_cash_top_up_button) + "\n" + mCashCardNo?.strCardNo)
                }
            }
        }
    }

    private fun handleReChargeList() {
        val mLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        // Selecting a preset calls onClickRechargeSelected on this fragment.
        rechargeAdapter = RechargeAdapter(mSeatingTypeDefaultList, this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recycler_view).isDrawingCacheEnabled = true
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = rechargeAdapter
    }

    override fun onClickRechargeSelected(money: Int) {
        // Setting the text runs the watcher, which formats the value and re-checks payment, the
        // same path as typing.
        et_recharge_money.setText(money.toString())
    }

    private fun getMcashData() {
        // Only a code-200 response with a non-null result rebuilds the cards; other codes show the
        // server message, and the error and completion handlers do nothing.
        RestHelper.makeRequest(requireActivity(), mMembersService?.getMcash(), true,
                Consumer<McashResponse> { response ->
                    if (response.code != 200) {
                        DialogUtils.showMessageDialog(requireActivity(), response.message)
                    } else {
                        val result = response.result

                        if (result != null) {
                            mCashList = ArrayList()
                            mCashList.clear()
                            mCashList.addAll(result)

                            totalMcash = 0
                            for (data in mCashList) {
                                // Each balance is a string parsed as an integer; a null balance
                                // counts as 0.
                                totalMcash += data.strBalance?.toInt() ?: 0
                            }

                            cardListAdapter = TopUpBannerViewPagerAdapter(mCashList)
                            requireView().findViewById<CustomFilterViewPager?>(R.id.viewpager_banner)?.adapter = cardListAdapter
                            requireView().findViewById<CircleIndicator?>(R.id.indicator)?.setViewPager(requireView().findViewById(R.id.viewpager_banner))
                            // Restores the pager to currentMCashCardPosition after the new adapter
                            // is set.
                            requireView().findViewById<CustomFilterViewPager>(R.id.viewpager_banner).currentItem = currentMCashCardPosition
                        }
                    }
                },
                Consumer<ErrorEntity> {},
                Consumer<Unit> {},
                true
        )
    }

    private fun checkEnablePayment() {
        // Enabled only for an amount from 1 to 10,000 whose sum with the selected card's balance
        // stays within 30,000: a balance of 25000 with 5000 gives 30000 and enables; with 6000 it
        // gives 31000 and disables.
        val isEnable = mAmountToRecharge?.let { amount ->
            if (amount > 0 && amount <= 10_000) {
                val strBalance = (mCashList.getOrNull(currentMCashCardPosition)?.strBalance?.toInt())?.toFloat()
                        ?: return@let false
                // Payment stays disabled when no card is selected at
                // currentMCashCardPosition or the card has no balance.
                return@let strBalance + amount <= 30_000f
            } else {
                return@let false
            }
        } ?: false

        requireView().findViewById<LinearLayout>(R.id.ll_online_payment).isEnabled = isEnable
        requireView().findViewById<LinearLayout>(R.id.ll_online_payment).alpha = if (isEnable) 1f else 0.4f
    }

    /**
     * Created on first use, which is the first getMcashData call from onResume.
     */
    private val mMembersService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, requireActivity())
    }
}
