/*
 * Shows the member's tickets on two pages, valid and collections, and keeps a segmented button
 * group and a view pager in step with each other. When the view is created, it wires the views and
 * listeners and then requests the member's tickets. A successful response refills both lists, adds
 * counts to the button labels and only then installs the pager adapter. Each tap on the filter
 * view moves a viewing type through 0, 1 and 2, and the new type is pushed to both page fragments.
 * Tapping a ticket opens its detail fragment.
 */
package com.dalnovex.majorcineplex.features.myticket

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.AppCompatTextView
import android.view.View

import co.ceryle.segmentedbutton.SegmentedButton
import co.ceryle.segmentedbutton.SegmentedButtonGroup

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.myticket.detail.MyTicketDetailFragment
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.response.BaseResponse
import com.dalnovex.majorcineplex.model.response.MyTicketModel
import com.dalnovex.majorcineplex.model.response.MyTicketResponseModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.MembersService
import com.dalnovex.majorcineplex.utils.extensions.setText

import io.reactivex.functions.Consumer

class MyTicketFragment : BaseFragment(), OnClickTicketListener {

    private lateinit var mViewPager: ViewPager
    /**
     * These list objects are cleared and refilled in place by bindTicketListData and then handed
     * to the pager adapter.
     */
    private var myCollectionTicketList = arrayListOf<MyTicketModel>()
    private var myValidTickets = arrayListOf<MyTicketModel>()
    private lateinit var sbTicketGroup: SegmentedButtonGroup
    private lateinit var sbValid: SegmentedButton
    private lateinit var sbCollections: SegmentedButton
    private var mTicketListFragment: TicketListFragment? = null
    private lateinit var tvFilter: AppCompatTextView
    /**
     * Viewing type in the range 0..2, advanced by filter taps; changedFilterTypeIcon maps each
     * value to the filter view's look.
     */
    private var filterType = 0
    private var categoryTicket = 0
    /**
     * Filter taps are ignored while this is false.
     */
    private var enableFilterTypeIcon = true

    /**
     * Null when the host is not a MyTicketActivity, in which case onClickedItem opens nothing.
     */
    private val myTicketActivity: MyTicketActivity? by lazy {
        mActivity as? MyTicketActivity
    }

    private val mMembersService: MembersService? by lazy {
        ServiceFactory.makeService(MembersService::class.java, context)
    }

    override fun layoutId(): Int = R.layout.fragment_my_ticket

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Must run after initView, because the request callback uses the lateinit views that
        // initView assigns.
        initData()
    }

    private fun initData() {
        getMemberCodeTicket()
    }

    private fun initView() {
        // The view is non-null here because this is only called from onViewCreated.
        sbTicketGroup = view!!.findViewById(R.id.sb_ticket_group)
        sbValid = view!!.findViewById(R.id.sb_valid)
        sbCollections = view!!.findViewById(R.id.sb_collections)
        tvFilter = view!!.findViewById(R.id.tv_filter)
        mViewPager = view!!.findViewById(R.id.view_pager_my_ticket)

        showActionBarLeft(true, false)
        mActivity?.updateActionBarTitle(getString(R.string.my_profile_my_tickets_title))
        sbValid.setText(getString(R.string.my_ticket_valid).toUpperCase())
        sbCollections.setText(getString(R.string.my_ticket_collections).toUpperCase())

        // Together with onPageSelected below, this keeps the buttons and pages in two-way sync.
        sbTicketGroup.setOnClickedButtonListener { position -> mViewPager.currentItem = position }

        tvFilter.setOnClickListener {
            if (enableFilterTypeIcon) {
                // The value wraps after 2, for example 2 becomes 3, which exceeds 2 and resets to
                // 0, giving the cycle 0, 1, 2, 0.
                if (++filterType > 2) {
                    filterType = 0
                }
                changedFilterTypeIcon()
            }
        }

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                sbTicketGroup.position = position
                logTicketScreen()
            }
        })
    }

    private fun changedFilterTypeIcon() {
        // Cleared first so the icon shown in type 1 does not remain when switching to type 0 or 2.
        tvFilter.setCompoundDrawables(null, null, null, null)
        when (filterType) {
            0 -> tvFilter.text = getString(R.string.th_large_hex_code)
            1 -> {
                tvFilter.text = ""
                // setCompoundDrawables uses the drawable's own bounds, so they are set explicitly
                // from these dimensions.
                val drawableWidth = resources.getDimensionPixelOffset(R.dimen._15sdp)
                val drawableHeight = resources.getDimensionPixelOffset(R.dimen._17sdp)

                val drawable = ContextCompat.getDrawable(context!!, R.drawable.ic_ticket_mode)
                drawable?.setBounds(0, 0, drawableWidth, drawableHeight)
                tvFilter.setCompoundDrawables(drawable, null, null, null)
            }
            2 -> tvFilter.text = getString(R.string.th_list_hex_code)
        }

        (mViewPager.adapter as? MyTicketListPagerAdapter)?.getItemView(0)?.updateMoviesViewingType(filterType)
        (mViewPager.adapter as? MyTicketListPagerAdapter)?.getItemView(1)?.updateMoviesViewingType(filterType)
    }

    override fun onClickedItem(item: Any?) {
        // The cast throws if the clicked item is not a MyTicketModel.
        myTicketActivity?.addFragmentWithAnimation(R.id.fl_fragment_container, MyTicketDetailFragment.newInstance(item as MyTicketModel) as BaseFragment)
    }

    /**
     * A count suffix is added only when a list is non-empty, for example 3 valid tickets give the
     * valid label followed by " (3)", while 0 leaves the bare label.
     */
    private fun updateBadgeCount() {
        // Update Valid
        val validSB = StringBuilder()
        validSB.append(getString(R.string.my_ticket_valid).toUpperCase())
        val validNumBadge = myValidTickets.size
        if (validNumBadge > 0) {
            validSB.append(" ($validNumBadge)")

        }
        sbValid.setText(validSB.toString())
        sbValid.textAlignment = View.TEXT_ALIGNMENT_CENTER

        // Update Collection
        val collectionSB = StringBuilder()
        collectionSB.append(getString(R.string.my_ticket_collections).toUpperCase())
        val colNumBadge = myCollectionTicketList.size
        if (colNumBadge > 0) {
            collectionSB.append(" ($colNumBadge)")
        }
        sbCollections.setText(collectionSB.toString())
        sbCollections.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    private fun getMemberCodeTicket() {
        val memberId = mActivity?.mUserManager?.mMemberId
        // memberId!! throws if there is no member id; on success, the order bind, badges, then
        // adapter ensures the new adapter receives the filled lists.
        RestHelper.makeRequest(mActivity, mMembersService?.getMyTicket(memberId!!), true, Consumer {
            if (it.isSuccess(mActivity)) {
                bindTicketListData(it.result)
                updateBadgeCount()
                setUpViewPager()
            }
        })
    }

    /**
     * Any position other than 0 or 1 is logged as the valid screen.
     */
    fun logTicketScreen() {
        when (sbTicketGroup.position) {
            0 -> MajorApplication.trackScreenView(activity!!, "valid_ticket")
            1 -> MajorApplication.trackScreenView(activity!!, "expired_ticket")
            else -> MajorApplication.trackScreenView(activity!!, "valid_ticket")
        }
    }

    override fun onResume() {
        super.onResume()
        logTicketScreen()
        setTitle(getString(R.string.my_profile_my_tickets_title))
    }


    private fun bindTicketListData(myTicketResponse: MyTicketResponseModel?) {
        // Clearing first stops a repeated request from duplicating tickets, and a null response or
        // null list leaves the matching list empty.
        myCollectionTicketList.clear()
        myValidTickets.clear()

        myTicketResponse?.mCollectionListTicket?.let {
            it.forEach { modelCollection ->
                myCollectionTicketList.add(modelCollection)
            }
        }

        myTicketResponse?.mValidListTicket?.let {
            it.forEach { modelValid ->
                myValidTickets.add(modelValid)
            }
        }
    }

    private fun setUpViewPager() {
        // A new adapter is created on every successful response, always built on the same two list
        // objects.
        val viewLPAdapter = MyTicketListPagerAdapter(mActivity!!.supportFragmentManager,
                myValidTickets,
                myCollectionTicketList)
        mViewPager.adapter = viewLPAdapter
    }

}
