/*
 * Lets the user pick a ticket promotion for a showtime, type or scan its code and redeem it, then
 * hands the outcome back to the calling screen. Cinema, user session, showtime session and movie
 * ids come in through the launching intent. Unless the movie is an advance-ticket title, onResume
 * fetches the cinema's promotions into a three-column grid, and a segmented filter narrows that
 * list. Picking a grid item or the locally built "Major Promotion" item stores it in selectedItem
 * and opens the bottom entry area, where a TextWatcher copies the input into barcodeData and turns
 * the confirm button on or off. Confirm posts to the bank or the regular endpoint depending on the
 * item's type, and on code 200 finishes with RESULT_OK plus JSON of the promotion and the server
 * reply.
 */
package com.dalnovex.majorcineplex.features.movie.promotion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.PromotionDetailsAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.PromotionItemClickedListener
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.request.TicketPromotionRequest
import com.dalnovex.majorcineplex.model.response.TicketPromotionModel
import com.dalnovex.majorcineplex.model.response.UsedTicketPromotion
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.PromotionService
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.SharedPreferenceHelper
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.utils.extensions.setText
import com.vicpin.krealmextensions.queryFirst
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_promotion_detail.*

class PromotionsListActivity : BaseActivity() {

    // Built on first use with this activity as context; the same service serves the list fetch and
    // both redeem calls.
    private val mPromotionService by lazy { ServiceFactory.makeService(PromotionService::class.java, this) }

    private var promotionDetailsAdapter: PromotionDetailsAdapter? = null

    // Promotion the entry area currently applies to; its type decides the length rule in the
    // TextWatcher and which endpoint confirm calls, and while it is null every type check is
    // false.
    private var selectedItem: TicketPromotionModel? = null

    private var cinemaId: String? = null
    private var userSessionId: String? = null
    private var showtimeSessionId: String? = null
    private var movieId: String? = null

    // Code that will be sent; the TextWatcher keeps it in step with the edit text, and a scanner
    // result also sets it directly.
    private var barcodeData: String? = null

    // Grid index last picked through setSelectedPromotion; every onResume writes it back into the
    // adapter so the pick is restored after a trip to the scanner, and -1 means none.
    private var curIndexSelected = -1

    override fun layoutId(): Int {
        return R.layout.activity_promotion_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra stays null and goes into the request as null; only the list fetch swaps
        // a null cinemaId for an empty string.
        cinemaId = intent.getStringExtra("cinemaId")
        userSessionId = intent.getStringExtra("userSessionId")
        showtimeSessionId = intent.getStringExtra("showtimeSessionId")
        movieId = intent.getStringExtra("movieId")

        sb_promo_all.setText(getString(R.string.all))
        sb_promo_normal.setText(getString(R.string.normal))
        sb_promo_bank.setText(getString(R.string.bank))

        ll_bottom_selection_area.setOnClickListener {
            hideKeyboard()
        }

        // Required code length for "digit" promotions, used by the input filters, the
        // confirm-button rule and the check made on confirm.
        val desired_edittext_length :Int = 18

        crv_item_selected.visibility = View.GONE

        // Toggles the locally built promotion card: if it is already showing, clears the text and
        // hides the card and entry area; otherwise builds a "digit" item with empty ids and
        // selects it.
        ll_promotion_major.setOnClickListener({
            if (crv_item_selected.visibility == View.VISIBLE){
                acedt_bottom_selection_text_edit.setText("")
                crv_item_selected.visibility = View.GONE
                ll_bottom_selection_area.visibility = View.GONE
                // The 18-character cap is set here and in the backdrop handler, not at startup.
                acedt_bottom_selection_text_edit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(desired_edittext_length))
            }else{

                acedt_bottom_selection_text_edit.setText("")
                acedt_bottom_selection_text_edit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(desired_edittext_length))
                val imageViewLayoutParams = acimv_promotion_select_item.layoutParams
                // Sets the logo to wrap-content height, undoing the fixed height of 300 that
                // setSelectedPromotion uses for server images.
                imageViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                acimv_promotion_select_item.layoutParams = imageViewLayoutParams
                Glide.with(this).load(R.drawable.ic_logo_promotion).into(acimv_promotion_select_item)
                ll_background_select_promotion.visibility = View.VISIBLE
                crv_item_selected.setBackgroundResource(R.drawable.background_item_selection_rectangle)
                crv_item_selected.visibility = View.VISIBLE
                ll_bottom_selection_area.visibility = View.VISIBLE
                acedt_bottom_selection_text_edit.inputType = InputType.TYPE_CLASS_TEXT
                var ticketPromotionModel = TicketPromotionModel()
                ticketPromotionModel.groupId = ""
                ticketPromotionModel.masterId = ""
                ticketPromotionModel.promotionId = ""
                ticketPromotionModel.promotionName = "Major Promotion"
                ticketPromotionModel.quotaId = ""
                ticketPromotionModel.imageUrl = ""
                // The "digit" type makes the TextWatcher and the confirm check demand the full 18
                // characters; the empty ids are what the request carries for this item.
                ticketPromotionModel.type = "digit"
                selectedItem = ticketPromotionModel
                actv_bottom_selected_text.text = String.format(getString(R.string.layout_bottom_selected_text), ticketPromotionModel.promotionName)
                acedt_bottom_selection_text_edit.requestFocus()
                tv_label_head_promotion.text = ticketPromotionModel.promotionName
                // Resets the grid's selected index to -1 and redraws, so no server item stays
                // marked while this card is active.
                promotionDetailsAdapter?.indexSelected = -1
                promotionDetailsAdapter?.notifyDataSetChanged()
            }

        })
        // Cancels the current selection: clears the grid index, hides the card, the backdrop and
        // the entry area, and closes the keyboard.
        ll_background_select_promotion.setOnClickListener({
            acedt_bottom_selection_text_edit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(desired_edittext_length))
            promotionDetailsAdapter?.indexSelected = -1
            promotionDetailsAdapter?.notifyDataSetChanged()
            crv_item_selected.visibility = View.GONE
            ll_background_select_promotion.visibility = View.GONE
            ll_bottom_selection_area.visibility = View.GONE
            hideKeyboard()

        })

        // Also starts the base class countdown; when it runs out, finishLeftTimerCountDown closes
        // this screen.
        updateActionBar()

        ll_bottom_selection_area.visibility = View.GONE

        acibtn_bottom_open_barcode_scanner.setOnClickListener {
            MajorApplication.trackScreenView(this, "scan_promotion_code")
            val intent = Intent(this@PromotionsListActivity, BarcodeScannerActivity::class.java)
            // onActivityResult matches request code 1011 to read the scanned code back.
            startActivityForResult(intent, 1011)
        }

        acedt_bottom_selection_text_edit.addTextChangedListener(object: TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Fires for typed text and for setText calls alike, so clearing the field or loading a
            // scanned code also refreshes barcodeData and the button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (selectedItem?.type == "digit"){
                    // For a digit item the button stays off until the text is 18 characters long:
                    // with 17 characters it returns here disabled, while 18 falls through and
                    // enables it.
                    if ((s?.toString()?.length ?: 0) < desired_edittext_length){
                        acbtn_bottom_area_confirm.isEnabled = false
                        barcodeData = s.toString()
                        return
                    }
                }
                // Other types only need some text; an empty or null value disables the button.
                acbtn_bottom_area_confirm.isEnabled = !(s == null || s.isEmpty())
                barcodeData = s.toString()
            }
        })

        acbtn_bottom_area_confirm.setOnClickListener {
            // The nested promotion fields come from selectedItem, so with no selection every one
            // of them is null.
            val promotionRequest = TicketPromotionRequest(cinemaId, barcodeData, showtimeSessionId, userSessionId,
                TicketPromotionRequest.Promotion(selectedItem?.masterId, selectedItem?.promotionId, selectedItem?.quotaId, selectedItem?.type))
            var requestBody = RequestHelper.getRequestBodyInRaw(promotionRequest)

            // Bank items go to their own endpoint and also set the used-bank flag in shared
            // preferences; every other type takes the regular route below.
            if (selectedItem?.type == "bank"){
                var requestPromotionService = mPromotionService?.useTicketBankPromotions(requestBody)
                RestHelper.makeRequest(this@PromotionsListActivity, requestPromotionService, true, Consumer {
                    // Only code 200 counts as success; any other code shows the server message in
                    // a dialog and leaves the screen open for another try.
                    if (it.code == 200){

                        // Marks the returned result as cancelable before it is serialized into the
                        // result intent.
                        it.result?.isCanCancel = true
                        SharedPreferenceHelper.getInstance(this@PromotionsListActivity).setUsedProBank(true)

                        // The caller gets three extras: the chosen promotion as JSON, the whole
                        // server reply as JSON, and the raw code.
                        val intent = Intent().apply {
                            putExtra("PromotionDetailsActivity:PROMOTION_ITEM_RESULT_BUNDLE_KEY", Gson().toJson(selectedItem, TicketPromotionModel::class.java))
                            putExtra("usedTicketPromotion", Gson().toJson(it, UsedTicketPromotion::class.java))
                            putExtra("barcodeData", barcodeData)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }else{
                        DialogUtils.createDialogError(this@PromotionsListActivity, null, it.message, null)
                    }  })
            }else{

                if (selectedItem?.type == "digit"){
                    // Checked again at submit time: a digit code shorter than 18 characters shows
                    // an error dialog and nothing is sent.
                    if ((barcodeData?.length ?: 0) < desired_edittext_length){
                        DialogUtils.createDialogError(this@PromotionsListActivity, null, "18 18", null)
                        return@setOnClickListener
                    }
                }

                var requestPromotionService = mPromotionService?.useTicketPromotions(requestBody)
                RestHelper.makeRequest(this, requestPromotionService, true, Consumer {
                    if (it.code == 200){

                        it.result?.isCanCancel = true

                        val intent = Intent().apply {
                            putExtra("PromotionDetailsActivity:PROMOTION_ITEM_RESULT_BUNDLE_KEY", Gson().toJson(selectedItem, TicketPromotionModel::class.java))
                            putExtra("usedTicketPromotion", Gson().toJson(it, UsedTicketPromotion::class.java))
                            putExtra("barcodeData", barcodeData)
                        }

                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }else{
                        DialogUtils.createDialogError(this, null, it.message, null)
                    }
                })
            }
        }

        // Grid taps are passed to setSelectedPromotion with the tapped index and item.
        promotionDetailsAdapter = PromotionDetailsAdapter(this@PromotionsListActivity).apply {
            itemClickedListener = object: PromotionItemClickedListener {

                override fun onItemClick(indexSelected: Int, ticketPromotionModel: TicketPromotionModel?) {
                    setSelectedPromotion(indexSelected, ticketPromotionModel)
                }
            }
        }
        val layoutManager = GridLayoutManager(this@PromotionsListActivity, 3)
        rclv_promotion_details.layoutManager = layoutManager
        rclv_promotion_details.adapter = promotionDetailsAdapter
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(this, "promotion_code")
        // Restores the last picked index before the list is fetched again.
        promotionDetailsAdapter?.indexSelected = curIndexSelected
        // Advance-ticket titles skip the fetch, so the grid stays empty.
        if (checkMovieIsAdvanceTicket()){
            // Don't Set Promotion List
            return
        }
        // The list is fetched on every resume, so the list and the filter listener are rebuilt
        // each time the screen comes back.
        val ticketPromotionResponse = mPromotionService?.getTicketPromotions(cinemaId ?: "")

        RestHelper.makeRequest(this, ticketPromotionResponse, true, Consumer {
            val promotionList = it?.result
            if (promotionList != null){
                // The first view keeps only group ids "1" and "11", the same set as filter tab 0.
                val promotionListPass = promotionList.filter { it.groupId == "1" || it.groupId == "11" }
                promotionDetailsAdapter?.promotionItemsList = ArrayList(promotionListPass)
                promotionDetailsAdapter?.notifyDataSetChanged()

                // Tabs 0, 1 and 2 show groups "1" or "11", only "1", and only "11". Each tab
                // clears the grid selection, hides the card and the entry area, and empties the
                // text, filtering the list from this response.
                sgbg_promo_filter.setOnClickedButtonListener {
                    when(it){
                        0 -> {
                            val promotionListAll = promotionList.filter { it.groupId == "1" || it.groupId == "11" }
                            promotionDetailsAdapter?.indexSelected = -1
                            promotionDetailsAdapter?.promotionItemsList = ArrayList(promotionListAll)
                            promotionDetailsAdapter?.notifyDataSetChanged()
                            crv_item_selected.visibility = View.GONE
                            ll_bottom_selection_area.visibility = View.GONE
                            acedt_bottom_selection_text_edit.setText("")
                        }
                        1 -> {
                            val promotionListNormal = promotionList.filter { it.groupId == "1" }
                            promotionDetailsAdapter?.indexSelected = -1
                            promotionDetailsAdapter?.promotionItemsList = ArrayList(promotionListNormal)
                            promotionDetailsAdapter?.notifyDataSetChanged()
                            crv_item_selected.visibility = View.GONE
                            ll_bottom_selection_area.visibility = View.GONE
                            acedt_bottom_selection_text_edit.setText("")
                        }
                        2 -> {
                            val promotionListBank = promotionList.filter { it.groupId == "11" }
                            promotionDetailsAdapter?.indexSelected = -1
                            promotionDetailsAdapter?.promotionItemsList = ArrayList(promotionListBank)
                            promotionDetailsAdapter?.notifyDataSetChanged()
                            crv_item_selected.visibility = View.GONE
                            ll_bottom_selection_area.visibility = View.GONE
                            acedt_bottom_selection_text_edit.setText("")
                        }
                    }
                }

            }
        })
    }

    private fun updateActionBar() {
        updateActionBarTitle(getString(R.string.promotion_details_page_title))
        img_action_bar_right.setImageDrawable(Utils.getDrawable(this, R.drawable.ic_close))
        img_action_bar_right.setOnClickListener {
            onBackPressed()
        }
        showActionBarLeft(false, false)
        showActionBarRight(true)
        // handleCountDown comes from the base class; when it expires, finishLeftTimerCountDown
        // runs.
        handleCountDown()
    }

    // Applies a grid pick: a negative index clears the selection; any other index shows the item's
    // image and name and opens the entry area. In both cases the index is saved for onResume.
    private fun setSelectedPromotion(indexSelected: Int, ticketPromotionModel: TicketPromotionModel?) {
        if (ticketPromotionModel == null) return
        // Example: a RemainSeat of 0 or null returns here without touching the selection or
        // curIndexSelected.
        if (ticketPromotionModel?.RemainSeat?.toInt() ?: 0 <= 0) return
        if (indexSelected < 0) {
            selectedItem = null
            acedt_bottom_selection_text_edit.setText("")
            ll_bottom_selection_area.visibility = View.GONE
        } else {
            val imageViewLayoutParams = acimv_promotion_select_item.layoutParams
            // Fixed height of 300 pixels for server images; the locally built card sets it back to
            // wrap content.
            imageViewLayoutParams.height = 300
            acimv_promotion_select_item.layoutParams = imageViewLayoutParams
            // Group "11" items get a numeric keyboard, all others plain text.
            if (ticketPromotionModel?.groupId == "11"){
                acedt_bottom_selection_text_edit.inputType = InputType.TYPE_CLASS_NUMBER
            }else{
                acedt_bottom_selection_text_edit.inputType = InputType.TYPE_CLASS_TEXT
            }
            Glide.with(this).load(ticketPromotionModel?.imageUrl).into(acimv_promotion_select_item)
            selectedItem = ticketPromotionModel
            // Emptying the field fires the TextWatcher, so the confirm button is checked again
            // against the new item's type.
            acedt_bottom_selection_text_edit.setText("")
            ll_bottom_selection_area.visibility = View.VISIBLE
            actv_bottom_selected_text.text = String.format(getString(R.string.layout_bottom_selected_text), ticketPromotionModel?.promotionName)
            acedt_bottom_selection_text_edit.requestFocus()
            tv_label_head_promotion.text = ticketPromotionModel?.promotionName
            // Hides the locally built card so only this item's backdrop and entry area show.
            crv_item_selected.visibility = View.GONE
            ll_background_select_promotion.visibility = View.VISIBLE
        }
        curIndexSelected = indexSelected
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1011
            && resultCode == Activity.RESULT_OK) {
            // The scanner returns its code under this key; if the code is missing, the field is
            // left unchanged.
            barcodeData = data?.getStringExtra("BarcodeScannerActivity:BARCODE_DATA_BUNDLE_KEY")
            barcodeData?.let {
                // Setting the text fires the TextWatcher, which recomputes barcodeData and the
                // confirm button.
                acedt_bottom_selection_text_edit.setText(barcodeData)
                // Posted so the cursor moves to the end only after the new text is applied.
                acedt_bottom_selection_text_edit.post {
                    acedt_bottom_selection_text_edit.setSelection(barcodeData!!.length)
                }
                rclv_promotion_details.adapter?.notifyDataSetChanged()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun finishLeftTimerCountDown() {
        super.finishLeftTimerCountDown()

        finish()
    }

    // Looks up the movie by id in the local Realm store and returns true only when it is coming
    // soon, sold as an advance ticket and has showtimes. An empty id or no stored record gives
    // false.
    private fun checkMovieIsAdvanceTicket(): Boolean {
        if (movieId.isNullOrEmpty()) return false
        val realMovieModel = RealMovieModel().queryFirst { equalTo("id", movieId) }
        realMovieModel?.let {
            if (it.is_comingsoon == true && it.is_advanceticket && it.have_showtime == true) {
                return true
            }
        }
        return false
    }



    // Closes the soft keyboard for the focused window; any exception thrown on the way is caught
    // and ignored.
    fun hideKeyboard() {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (ex: Exception) {

        }
    }

}
