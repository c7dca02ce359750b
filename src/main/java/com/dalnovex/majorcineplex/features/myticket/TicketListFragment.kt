/*
 * Shows one category of the user's tickets, valid or collection, in a RecyclerView that can switch
 * between a vertical list, a two-column grid and a horizontal strip. newInstance stores both lists
 * and the category; onActivityCreated installs a scroll listener and starts in list mode.
 * updateMoviesViewingType swaps the layout manager and rebuilds the adapter, which also shows an
 * empty-state message when the selected list is empty. In horizontal mode the scroll listener dims
 * whichever edge ticket is mostly hidden, and tapping a ticket opens a confirmation fragment.
 */
package com.dalnovex.majorcineplex.features.myticket

import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.MyTicketAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.features.seat.TicketConfirmationFragment
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.response.MyTicketModel
import com.dalnovex.majorcineplex.view.viewholder.MyTicketViewHolder
import kotlinx.android.synthetic.main.fragment_ticket_list.view.*

class TicketListFragment : BaseFragment(), OnClickTicketListener {
    // Layout mode: 0 is a vertical list, 1 a two-column grid, and any other value horizontal; the
    // scroll listener dims tickets only when it is exactly 2.
    private var filterType: Int = 0
    // 0 selects the valid tickets and their empty message; any other value selects the collection
    // list.
    private var categoryTicket: Int = 0
    private var myValidTickets: ArrayList<MyTicketModel> = arrayListOf()
    private var myCollectionTicketList: ArrayList<MyTicketModel> = arrayListOf()
    private lateinit var myTicketAdapter: MyTicketAdapter

    companion object {
        fun newInstance(category: Int, mValidList: ArrayList<MyTicketModel>, mCollectionList: ArrayList<MyTicketModel>): TicketListFragment {
            val fragment = TicketListFragment()
            // The lists are kept as passed in, not copied into the arguments bundle.
            fragment.myValidTickets = mValidList
            fragment.myCollectionTicketList = mCollectionList
            fragment.categoryTicket = category
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_ticket_list

    override fun onClickedItem(item: Any?) {
        if (item is MyTicketModel) {
            // Only MyTicketModel items react; when this fragment has no arguments, an empty Bundle
            // is passed on instead.
            mActivity?.addFragmentWithAnimation(R.id.fl_fragment_container, TicketConfirmationFragment.newInstance(arguments ?: Bundle(), item))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        // The view is needed before the layout manager can be set, so list mode is applied after
        // initView.
        updateMoviesViewingType(0)
    }

    override fun onResume() {
        super.onResume()
        showActionBarLeft(true, false)
        mActivity?.updateActionBarTitle(getString(R.string.my_profile_my_tickets_title))
    }

    private fun initView() {
        view?.recycler_view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // First and last visible positions from the previous scroll event, kept so their
            // dimming can be cleared before the edges are worked out again.
            var prePos = RecyclerView.NO_POSITION
            var nextPos = RecyclerView.NO_POSITION
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only the horizontal layout dims partially visible tickets
                if (filterType == 2) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    // Undimming the old edges first leaves only the current partial ticket dimmed.
                    if (prePos != RecyclerView.NO_POSITION) {
                        val preViewHolder = recyclerView.findViewHolderForLayoutPosition(prePos) as? MyTicketViewHolder
                        preViewHolder?.hideDimeBackground()
                    }
                    if (nextPos != RecyclerView.NO_POSITION) {
                        val nextViewHolder = recyclerView.findViewHolderForLayoutPosition(nextPos) as? MyTicketViewHolder
                        nextViewHolder?.hideDimeBackground()
                    }
                    val firstPosition = manager.findFirstVisibleItemPosition()
                    val firstCompletelyPosition = manager.findFirstCompletelyVisibleItemPosition()
                    val lastPosition = manager.findLastVisibleItemPosition()
                    prePos = firstPosition
                    nextPos = lastPosition
                    // Runs only when no item is fully visible. rect.left is how far the first item
                    // is scrolled off the left edge. With a 300 px item, 100 px hidden is under
                    // 150, so the last item is dimmed. With 200 px hidden, the first item is
                    // dimmed instead.
                    if (firstCompletelyPosition == RecyclerView.NO_POSITION) {
                        val ticketView = manager.findViewByPosition(firstPosition)
                        val rect = Rect()
                        ticketView?.getLocalVisibleRect(rect)
                        val xLeftPosition = rect.left
                        if (recyclerView.findViewHolderForLayoutPosition(firstPosition)?.itemView?.width != null) {
                            if (xLeftPosition < recyclerView.findViewHolderForLayoutPosition(firstPosition)?.itemView?.width!! / 2) {
                                (recyclerView.findViewHolderForLayoutPosition(firstPosition) as? MyTicketViewHolder)?.hideDimeBackground()
                                (recyclerView.findViewHolderForLayoutPosition(lastPosition) as? MyTicketViewHolder)?.showDimBackground()
                            } else {
                                (recyclerView.findViewHolderForLayoutPosition(firstPosition) as? MyTicketViewHolder)?.showDimBackground()
                                (recyclerView.findViewHolderForLayoutPosition(lastPosition) as? MyTicketViewHolder)?.hideDimeBackground()
                            }
                        }
                    }
                }
            }
        })
    }

    fun updateMoviesViewingType(type: Int) {
        filterType = type
        // Padding is reset on every switch so the horizontal mode's start and bottom padding does
        // not carry over into the list or grid.
        view?.recycler_view?.setPadding(0, 0, 0, 0)
        val layoutManager: RecyclerView.LayoutManager = when (type) {
            0 -> LinearLayoutManager(context)
            1 -> GridLayoutManager(context, 2)
            else -> {
                view?.recycler_view?.setPadding(resources.getDimensionPixelOffset(R.dimen._4sdp), 0, 0, resources.getDimensionPixelOffset(R.dimen._10sdp))
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
        }
        // With nested scrolling turned off, a parent scroll container does not take over this
        // list's scrolling.
        view?.recycler_view?.isNestedScrollingEnabled = false
        view?.recycler_view?.layoutManager = layoutManager
        updateMoviesListAdapter()
    }

    private fun updateMoviesListAdapter() {
        // filterType is a constructor argument, so a new adapter is built on every mode switch.
        myTicketAdapter = MyTicketAdapter(true, getTicketListByCategory(), filterType, this, categoryTicket)
        // Clears child views left from the old layout manager before the new adapter is attached.
        view?.recycler_view?.removeAllViews()
        view?.recycler_view?.adapter = myTicketAdapter

        // An empty list shows the message for the current category and hides it otherwise.
        if (getTicketListByCategory().isEmpty()) {
            if (categoryTicket == 0)
                view?.tv_no_result?.setText(R.string.my_ticket_no_valid_ticket)
            else
                view?.tv_no_result?.setText(R.string.my_ticket_no_collection)
            view?.tv_no_result?.visibility = View.VISIBLE
        } else {
            view?.tv_no_result?.visibility = View.GONE
        }
    }

    private fun getTicketListByCategory(): ArrayList<MyTicketModel> {
        return if (categoryTicket == 0) myValidTickets else myCollectionTicketList
    }
}
