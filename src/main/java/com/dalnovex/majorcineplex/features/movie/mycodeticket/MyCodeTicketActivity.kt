/*
 * Shows a dialog-styled member screen with the member's QR code, name, cash points, avatar and
 * card image, plus a horizontal list of valid tickets loaded from the members service. onCreate
 * raises window brightness, builds the views and binds profile data in initView, attaches the root
 * scroll listener, then requests the tickets; onDestroy passes -1.0f to the same brightness
 * helper. The ticket and barcode sections start hidden, and the request result shows either both
 * with the ticket list, or only the barcode section. Two scroll listeners drive dimming: one dims
 * the partly hidden ticket at an edge of the list, the other swaps two overlay views by how far
 * the root scroll view has moved.
 */
package com.dalnovex.majorcineplex.features.movie.mycodeticket

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.MyTicketAdapter
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.response.MyTicketModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.FormatUtils
import com.dalnovex.majorcineplex.utils.QrCodeUtils
import com.dalnovex.majorcineplex.utils.extensions.setWindowBrightness
import com.dalnovex.majorcineplex.view.viewholder.MyTicketViewHolder

import de.hdodenhof.circleimageview.CircleImageView

import io.realm.RealmList

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * All view fields are lateinit and are assigned in initView, so initView must run before
 * handleScroll, bindData or any request callback touches them.
 */
class MyCodeTicketActivity : BaseActivity(), OnClickTicketListener {

    private lateinit var mScrollViewRoot: NestedScrollView
    private lateinit var mRlMyCodeTicket: LinearLayout
    private lateinit var mRlBarCode: RelativeLayout
    private lateinit var mDimViewMyCodeTicket: View
    private lateinit var mDimViewScanBarCode: View
    private lateinit var mImgMCashIcon: AppCompatImageView
    private lateinit var mImgAvatar: CircleImageView
    private lateinit var mRecyclerViewMyTicketList: RecyclerView
    private lateinit var myTicketAdapter: MyTicketAdapter
    private lateinit var mLlBarCode: LinearLayout
    private lateinit var mTvUserName: TextView
    private lateinit var mTvMCashPoint: TextView
    private lateinit var img_qr: ImageView

    /**
     * Built on first access, which happens in getMemberCodeTicket.
     */
    private val mMembersService by lazy { ServiceFactory.makeService(MembersService::class.java, this) }

    override fun layoutId() = R.layout.activity_my_code_ticket


    /**
     * The no-title feature is requested before super.onCreate because window features must be
     * requested before any content view is added; the hide flag is also set before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setWindowBrightness(this, 1.0f)
        mShouldHideActionBar = true
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        setFinishOnTouchOutside(true)

        initView()

        handleScroll()

        getMemberCodeTicket()

    }

    private fun initView() {
        mScrollViewRoot = findViewById(R.id.nsv_my_code_ticket)
        mRlMyCodeTicket = findViewById(R.id.rlv_my_code_ticket)
        mRlBarCode = findViewById(R.id.rlv_barcode_dialog)
        mDimViewMyCodeTicket = findViewById(R.id.dim_view_my_code_ticket)
        mDimViewScanBarCode = findViewById(R.id.dim_view_barcode_dialog)
        mImgMCashIcon = findViewById(R.id.img_m_cash_icon_my_code_ticket)
        mImgAvatar = findViewById(R.id.img_profile_image)
        mLlBarCode = findViewById(R.id.ll_barcode_dialog)
        mTvUserName = findViewById(R.id.tv_user_name_my_code_ticket)
        mTvMCashPoint = findViewById(R.id.tv_m_cash_point_my_code_ticket)
        mRecyclerViewMyTicketList = findViewById(R.id.rclv_my_code_ticket_list)
        img_qr = findViewById(th.co.invp.majorcineplexcambodia.R.id.img_qr)

        // Both sections stay hidden until the ticket request decides which of them to show.
        mRlMyCodeTicket.visibility = View.GONE
        mRlBarCode.visibility = View.GONE

        mRecyclerViewMyTicketList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Positions remembered across scroll events; -1 means none. Each dimming pass stores
            // the edge tickets it touched so the next pass can reset them.
            var prePos = -1
            var nextPos = -1

            // Each event first clears the dimming from the previous pass, so at most two tickets
            // carry a dim background at any time.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                if (prePos != -1) {
                    (recyclerView.findViewHolderForLayoutPosition(prePos) as? MyTicketViewHolder)?.hideDimeBackground()
                }
                if (nextPos != -1) {
                    (recyclerView.findViewHolderForLayoutPosition(nextPos) as? MyTicketViewHolder)?.hideDimeBackground()
                }

                val firstPos = layoutManager.findFirstVisibleItemPosition()
                val firstCompletePos = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastPos = layoutManager.findLastVisibleItemPosition()

                // When any ticket is fully visible, the list is resting on a whole item, so the
                // method stops with the old dims already cleared.
                if (firstCompletePos != RecyclerView.NO_POSITION) {
                    return
                }

                val visibleRect = Rect()
                layoutManager.findViewByPosition(firstPos)?.getLocalVisibleRect(visibleRect)
                // For a first item clipped at its left edge, visibleRect.left is the number of
                // pixels scrolled off screen, not a width; with a 1000 px item scrolled 300 px
                // off, it is 300.
                val itemWidth = visibleRect.left

                // This is the first item's own width; if its view holder is no longer laid out,
                // the pass stops here. In the example, 300 < 1000 / 2, so the first item counts as
                // mostly visible and the last one is dimmed.
                val screenWidth = recyclerView.findViewHolderForLayoutPosition(firstPos)?.itemView?.width ?: return

                // Dim whichever of the first and last visible tickets is mostly scrolled out of view
                if (itemWidth < (screenWidth / 2)) {
                    (recyclerView.findViewHolderForLayoutPosition(firstPos) as? MyTicketViewHolder)?.hideDimeBackground()
                    (recyclerView.findViewHolderForLayoutPosition(lastPos) as? MyTicketViewHolder)?.showDimBackground()
                } else {
                    (recyclerView.findViewHolderForLayoutPosition(firstPos) as? MyTicketViewHolder)?.showDimBackground()
                    (recyclerView.findViewHolderForLayoutPosition(lastPos) as? MyTicketViewHolder)?.hideDimeBackground()
                }

                // Stored so that the next scroll event can reset exactly these two tickets.
                prePos = firstPos
                nextPos = lastPos

            }
        })

        bindData()

    }

    private fun handleScroll() {

        // Runs on every scroll change, so each visibility is only written when it actually
        // differs, avoiding repeated layout work.
        mScrollViewRoot.setOnScrollChangeListener { _, _, _, _, _ ->

            val isMyCodeTicketVisible = isTicketVisible(mRlMyCodeTicket)

            if (!isMyCodeTicketVisible) {
                if (mDimViewMyCodeTicket.visibility != View.VISIBLE) {
                    mDimViewMyCodeTicket.visibility = View.VISIBLE
                }

                if (mDimViewScanBarCode.visibility != View.GONE) {
                    mDimViewScanBarCode.visibility = View.GONE
                }
            } else {
                if (mDimViewMyCodeTicket.visibility != View.GONE) {
                    mDimViewMyCodeTicket.visibility = View.GONE
                }

                if (mDimViewScanBarCode.visibility != View.VISIBLE) {
                    mDimViewScanBarCode.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * True while the root scroll offset is under half the given view's height: for an 800 px view,
     * an offset of 300 gives true and 450 gives false. The view's own position is not used, only
     * its height.
     */
    private fun isTicketVisible(view: View): Boolean {
        val scrollBounds = Rect()
        mScrollViewRoot.getDrawingRect(scrollBounds)
        return scrollBounds.top < view.height / 2
    }

    override fun getThemeId(): Int {
        return R.style.Theme_AppCompat_ActivityDialog
    }

    /**
     * Passes -1.0f to the brightness helper in place of the 1.0f set in onCreate.
     */
    override fun onDestroy() {
        setWindowBrightness(this, -1.0f)
        super.onDestroy()
    }

    /**
     * The success lambda always reveals the root scroll view first. A non-null result whose ticket
     * list is null still takes the ticket branch, because null != 0, and shows an empty list. An
     * empty list, a failed response or the error lambda all fall back to the barcode-only layout.
     */
    private fun getMemberCodeTicket() {
        val mMemberId = mUserManager.mMemberId
        RestHelper.makeRequest(this, mMembersService?.getMyTicket(mMemberId),
                true, {
            mScrollViewRoot.visibility = View.VISIBLE
            if (it.isSuccess(this)) {
                if (it.result != null && it.result?.mValidListTicket?.size != 0) {
                    updateMoviesListAdapter(it.result?.mValidListTicket)

                    MajorApplication.trackScreenView(this, "my_code_ticket")
                } else {
                    showBarCodeViewOnly()

                    MajorApplication.trackScreenView(this, "my_code_member")
                }
            } else {
                showBarCodeViewOnly()
            }

        }, {
            showBarCodeViewOnly()
        })
    }

    /**
     * Parses a yyyy-MM-dd string; on a ParseException it logs the trace and returns the current
     * date and time instead.
     */
    private fun formatStringToDate(stringDate: String?): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var date = Date()
        try {
            date = sdf.parse(stringDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * The RealmList is copied element by element into a plain ArrayList before it is handed to the
     * adapter. Old child views are removed before the new adapter and horizontal layout manager
     * take over.
     */
    private fun updateMoviesListAdapter(mValidListTicket: RealmList<MyTicketModel>?) {
        mRlMyCodeTicket.visibility = View.VISIBLE
        mRlBarCode.visibility = View.VISIBLE
        val copyListTicketModel = ArrayList<MyTicketModel>()
        mValidListTicket?.forEach {
            copyListTicketModel.add(it)
        }
        myTicketAdapter = MyTicketAdapter(false, copyListTicketModel, 2, this, 0)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerViewMyTicketList.layoutManager = layoutManager
        mRecyclerViewMyTicketList.removeAllViews()
        mRecyclerViewMyTicketList.adapter = myTicketAdapter
    }

    /**
     * Both dim overlays are hidden here, because with no ticket section there is nothing for the
     * scroll listener's overlays to contrast against.
     */
    private fun showBarCodeViewOnly() {
        mRlBarCode.visibility = View.VISIBLE
        mRlMyCodeTicket.visibility = View.GONE
        mDimViewMyCodeTicket.visibility = View.GONE
        mDimViewScanBarCode.visibility = View.GONE

        // The cast requires the barcode container's parent to be a LinearLayout; the 40sdp top
        // margin pushes the lone barcode down inside the dialog.
        val params = mRlBarCode.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, this.resources.getDimensionPixelSize(R.dimen._40sdp), 0, 0)
        mRlBarCode.layoutParams = params

        setFinishOnTouchOutside(true)

    }

    private fun bindData() {
        // The full name is used only when both first and last names are non-blank; otherwise the
        // profile's userName is shown, which may itself be null.
        val userName = if (!mUserManager?.mMemberProfile?.profileModel?.firstName.isNullOrBlank()) {
            if (!mUserManager?.mMemberProfile?.profileModel?.lastName.isNullOrBlank()) {
                mUserManager?.mMemberProfile?.profileModel?.firstName + " " + mUserManager?.mMemberProfile?.profileModel?.lastName
            } else {
                mUserManager?.mMemberProfile?.userName
            }
        } else {
            mUserManager?.mMemberProfile?.userName
        }

        mTvUserName.text = userName

        // With no profile, toString on the null value shows the text "null".
        mTvMCashPoint.text = mUserManager.mMemberProfile?.mcashTotal.toString()

        // The QR content comes from the card number when a card object exists, otherwise from the
        // userName; either way it is encoded at 400 by 400 pixels.
        val bitmap: Bitmap? =
                if (mUserManager.mMemberProfile?.mMGenCard != null) {
                    QrCodeUtils.encodeAsBitmap(FormatUtils.getQRcodeString(mUserManager.mMemberProfile?.mMGenCard?.getMCardNumber()),
                            BarcodeFormat.QR_CODE, 400, 400)
                } else {
                    QrCodeUtils.encodeAsBitmap(FormatUtils.getQRcodeString(mUserManager.mMemberProfile?.userName),
                            BarcodeFormat.QR_CODE, 400, 400)
                }

        // If encoding returns null, the QR view keeps whatever image it had from the layout.
        bitmap?.let {
            img_qr.setImageBitmap(it)
        }

        // The same drawable serves as placeholder and error image, so a missing or failing avatar
        // URL still shows a default picture.
        val options = RequestOptions().placeholder(R.drawable.ic_seat_select_non_login).error(R.drawable.ic_seat_select_non_login)
        val imageUrl = mUserManager.mMemberProfile?.profileModel?.avatarUrl
        Glide.with(this).load(imageUrl).apply(options)
                .into(mImgAvatar)

        // The card image falls back to a fixed card drawable when no card or URL is available.
        val options2 = RequestOptions().placeholder(R.drawable.member_card_4).error(R.drawable.member_card_4)
        val mImageUrl = mUserManager.mMemberProfile?.mMGenCard?.getMImageUrl()
        Glide.with(this).load(mImageUrl).apply(options2)
                .into(mImgMCashIcon)

    }

    override fun onClickedItem(item: Any?) {

    }

}
