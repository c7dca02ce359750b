/*
 * Lets the user pick a cinema from an expandable list in one of two modes. The listener factory
 * leaves isFromRewardSection false for the registration flow. There, tapping a cinema runs the
 * base handler and finishes the activity with RESULT_OK, and the done button opens
 * AddFriendFragment. The reward factory sets isFromRewardSection (true by default), which hides
 * the done button and turns the close icon into a back action. In that mode, tapping a cinema
 * opens RewardPickupMethodFragment with the chosen cinema. The action bar is rebuilt on every
 * resume and, in reward mode, on every back-stack change.
 */
package com.dalnovex.majorcineplex.features.friend

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseCinemasExpandListFragment
import com.dalnovex.majorcineplex.features.rewardsection.pickupmethod.RewardPickupMethodFragment
import com.dalnovex.majorcineplex.helpers.GPSTracker
import com.dalnovex.majorcineplex.listener.SearchListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandType
import com.dalnovex.majorcineplex.model.response.RewardModel
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.view.viewholder.ChildCinemaViewHolder

class SelectFavoriteCinemaFragment : BaseCinemasExpandListFragment(), View.OnClickListener,
    ChildCinemaViewHolder.OnClickCinemaItem {

    companion object {
        fun newInstance(
            listener: SearchListener.OnCloseSearching
        ): SelectFavoriteCinemaFragment {
            return SelectFavoriteCinemaFragment().apply {
                this.setListener(listener)
            }
        }

        /**
         * Passing false for isFromRewardSection gives registration-mode behaviour even though a
         * reward is stored.
         */
        fun newInstance(
            rewardItem: RewardModel?,
            isFromRewardSection: Boolean = true
        ): SelectFavoriteCinemaFragment {
            return SelectFavoriteCinemaFragment().apply {
                this.rewardItem = rewardItem
                this.isFromRewardSection = isFromRewardSection
            }
        }
    }

    /**
     * Both fields are set only by newInstance on a fresh object; a fragment recreated by the
     * framework through its no-arg constructor starts with null and false.
     */
    private var rewardItem: RewardModel? = null
    private var isFromRewardSection: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val tv_done = requireView().findViewById<View>(R.id.tv_done)
        val rv_nearest_cinema_list = requireView().findViewById<RecyclerView>(th.co.invp.majorcineplexcambodia.R.id.rv_nearest_cinema_list)
        rv_nearest_cinema_list?.isNestedScrollingEnabled = true
        tv_done.setOnClickListener(this)
        // A new GPSTracker is built from the current context each time the activity is created,
        // before the list and its adapter are set up.
        mGPSTracker = GPSTracker(context)
        initCinemaList()
        // The list starts grouped by CinemaExpandType.BRAND.
        setListAdapterByType(CinemaExpandType.BRAND)

        // In reward mode only a cinema tap moves the flow on, because the done button is removed.
        if (isFromRewardSection){
            tv_done.visibility = View.GONE
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_select_favorite
    }

    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(requireActivity(), "first_select_favourite_cinema")
        Log.d(TAG, "onResume")

        // Redone on each resume because AddFriendActivity.addFragment and other fragments
        // overwrite the title while this one is under them.
        modifyActionBar()
    }

    private fun modifyActionBar() {
        showActionBarRight(true)
        showActionBarLeft(true, true)
        mActivity?.adjustActionBarRight(2)

        mActivity?.updateActionBarTitle(
            when (isFromRewardSection){
                true -> getString(R.string.select_cinema)
                else -> getString(R.string.select_favorite_cinema)
            }

        )

        mActivity?.apply {
            findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.apply {
                setImageDrawable(Utils.getDrawable(mActivity, R.drawable.ic_close))
                setOnClickListener {
                    // Reward mode goes back through the host, while registration mode finishes the
                    // activity without setting a result here.
                    when (isFromRewardSection) {
                        true -> mActivity?.onBackPressed()
                        else -> mActivity?.finish()
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_done -> {
                // Uses the no-arg constructor, unlike AddFriendActivity, which calls
                // newInstance(false, true); the search view is closed after the fragment is
                // queued.
                gotoNextFragment(AddFriendFragment(), true)
                mActivity?.closeSearchView()
            }
        }
    }

    /**
     * Example: when RewardPickupMethodFragment is popped, the select-cinema title and close button
     * come back; registration mode relies on onResume instead.
     */
    override fun onPopStackChanged() {
        if (isFromRewardSection) {
            modifyActionBar()
        }
    }

    override fun onClickedItem(cinema: CinemaModel) {
        when (isFromRewardSection) {
            true -> {
                mActivity?.addFragmentWithAnimation(
                    R.id.fl_fragment_container,
                    RewardPickupMethodFragment.newInstance(rewardItem, cinema, 2)
                )
            }
            else -> {
                // The base click handling runs first, then the activity closes with RESULT_OK,
                // which AddFriendActivity's caller receives.
                super.onClickedItem(cinema)
                requireActivity().apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Takes the same two paths as onClickedItem, opening the pickup-method fragment in reward mode
     * and finishing with RESULT_OK otherwise.
     */
    override fun onClickedSystemItem(cinema: CinemaModel, idSystem: String) {
        when (isFromRewardSection) {
            true -> {
                mActivity?.addFragmentWithAnimation(
                    R.id.fl_fragment_container,
                    RewardPickupMethodFragment.newInstance(rewardItem, cinema, 2)
                )
            }
            else -> {
                super.onClickedItem(cinema)
                requireActivity().apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
