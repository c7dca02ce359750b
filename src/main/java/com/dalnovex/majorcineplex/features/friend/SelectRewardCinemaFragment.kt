/*
 * Shows an expandable list of cinemas grouped by brand and works in one of two modes chosen by the
 * factory method that created it. In reward mode it loads the cinemas for one reward, and tapping
 * a cinema opens the pickup-method screen for that reward and cinema. In the other mode a tap
 * passes the cinema to the base class's click handling and then finishes the host activity with
 * RESULT_OK. The action bar is set again on each resume and, in reward mode, on each back-stack
 * change, so it stays correct when the user returns from screens pushed on top.
 */
package com.dalnovex.majorcineplex.features.friend

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.util.Log
import android.view.View

import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseRewardCinemasExpandListFragment
import com.dalnovex.majorcineplex.features.rewardsection.pickupmethod.RewardPickupMethodFragment
import com.dalnovex.majorcineplex.helpers.GPSTracker
import com.dalnovex.majorcineplex.helpers.RequestHelper
import com.dalnovex.majorcineplex.helpers.RestHelper
import com.dalnovex.majorcineplex.listener.SearchListener
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.expandable.CinemaExpandType
import com.dalnovex.majorcineplex.model.request.RewardCinemaRequest
import com.dalnovex.majorcineplex.model.response.RewardModel
import com.dalnovex.majorcineplex.provider.ServiceFactory
import com.dalnovex.majorcineplex.remote.interfaces.CinemasService
import com.dalnovex.majorcineplex.utils.Utils
import com.dalnovex.majorcineplex.view.viewholder.ChildCinemaViewHolder

import io.reactivex.functions.Consumer

class SelectRewardCinemaFragment : BaseRewardCinemasExpandListFragment(), View.OnClickListener, ChildCinemaViewHolder.OnClickCinemaItem {

    /**
     * Built lazily on first use, because it needs the attached activity, which does not exist when
     * the fragment is constructed.
     */
    private val mCinemasService by lazy {
        ServiceFactory.makeService(CinemasService::class.java, activity)
    }

    /**
     * Only the reward factory sets this, so a fragment created with a listener stays false and
     * uses favorite-cinema behaviour throughout.
     */
    private var isFromRewardSection: Boolean = false
    private var rewardItem: RewardModel? = null

    override fun layoutId(): Int = R.layout.fragment_select_favorite

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after the view is created, so the view is non-null here.
        val tvDone: View = view!!.findViewById(R.id.tv_done)
        tvDone.setOnClickListener(this)

        mGPSTracker = GPSTracker(context)

        // The list is set up before the request starts, so the response in getRewardCinemaList has
        // a list to fill.
        initCinemaList()
        getRewardCinemaList()

        // In reward mode the Done button is hidden, and the only way forward is tapping a cinema.
        if (isFromRewardSection)
            tvDone.visibility = View.GONE
    }

    private fun getRewardCinemaList() {

        // Only the newInstance overload that takes a reward sets rewardItem; the listener-only
        // overload leaves it null, and then no reward cinema list is requested.
        val rewardId = rewardItem?.strRewardID ?: return
        // The reward ID is wrapped in a RewardCinemaRequest and sent as a raw request body.
        val request = RequestHelper.getRequestBodyInRaw(RewardCinemaRequest(rewardId))
        val single = mCinemasService?.getRewardCinemasList(request)

        RestHelper.makeRequest(activity, single, true,
                Consumer { it ->
                    setListAdapterByType(it.cinemasListModel, CinemaExpandType.BRAND)
                }
        )
    }

    companion object {
        fun newInstance(listener: SearchListener.OnCloseSearching): SelectRewardCinemaFragment {
            val fragment = SelectRewardCinemaFragment()
            fragment.setListener(listener)

            return fragment
        }

        /**
         * isFromRewardSection defaults to true, so newInstance(reward) gives reward mode, and
         * passing null still gives reward mode but with no cinema request.
         */
        fun newInstance(rewardItem: RewardModel?, isFromRewardSection: Boolean = true): SelectRewardCinemaFragment {
            val fragment = SelectRewardCinemaFragment()
            fragment.isFromRewardSection = isFromRewardSection
            fragment.rewardItem = rewardItem

            return fragment
        }
    }

    override fun onResume() {
        super.onResume()

        // The screen view is tracked only in reward mode.
        if (isFromRewardSection) MajorApplication.trackScreenView(activity as Activity, "reward_select_cinema")

        Log.d(TAG, "onResume")
        modifyActionBar()
    }

    private fun modifyActionBar() {
        showActionBarRight(true)
        showActionBarLeft(true, true)
        mActivity?.adjustActionBarRight(2)

        // The title follows the mode: "select cinema" for rewards, "select favorite cinema"
        // otherwise.
        mActivity?.updateActionBarTitle(if (isFromRewardSection) getString(R.string.select_cinema) else getString(R.string.select_favorite_cinema))

        mActivity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.setImageDrawable(Utils.getDrawable(mActivity, R.drawable.ic_close))
        // In reward mode, close goes back one step to the reward flow; otherwise it finishes the
        // whole activity.
        mActivity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.setOnClickListener {
            if (isFromRewardSection)
                mActivity?.onBackPressed()
            else
                mActivity?.finish()
        }
    }

    override fun onClick(view: View) {

        if (view.id == R.id.tv_done) {
            // AddFriendFragment is pushed, and then the host's search view is closed.
            gotoNextFragment(AddFriendFragment(), true)
            mActivity?.closeSearchView()
        }
    }

    override fun onPopStackChanged() {
        if (isFromRewardSection) {
            // Returning from the pickup-method fragment triggers this, which puts this screen's
            // action bar back.
            modifyActionBar()
        }
    }

    override fun onClickedItem(cinema: CinemaModel) {
        if (isFromRewardSection) {
            // The pickup-method fragment is added on top, so this list stays on the back stack and
            // back returns to it.
            mActivity?.addFragmentWithAnimation(R.id.fl_fragment_container, RewardPickupMethodFragment.newInstance(rewardItem, cinema, 2))
        } else {
            super.onClickedItem(cinema)

            // RESULT_OK tells the caller that a favorite was picked before the activity closes.
            activity!!.setResult(Activity.RESULT_OK)
            activity!!.finish()
        }
    }

    /**
     * idSystem is not used, and a system tap is handled the same way as a plain cinema tap.
     */
    override fun onClickedSystemItem(cinema: CinemaModel, idSystem: String) {

        if (isFromRewardSection) {
            mActivity?.addFragmentWithAnimation(R.id.fl_fragment_container, RewardPickupMethodFragment.newInstance(rewardItem, cinema, 2))
        } else {
            super.onClickedItem(cinema)

            activity!!.setResult(Activity.RESULT_OK)
            activity!!.finish()
        }
    }

}
