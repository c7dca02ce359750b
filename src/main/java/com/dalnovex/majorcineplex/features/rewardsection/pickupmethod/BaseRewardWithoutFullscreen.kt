/*
 * Opens a host activity for the reward flow and places one fragment in it, chosen by an integer
 * screen type carried in the launch intent. Callers build the intent with a getStartIntent
 * overload: the reward overload adds the RewardModel as JSON, and the sort overload carries only
 * the sort type. In onCreate the lazy fields read those extras back, and the matching fragment is
 * added.
 */
package com.dalnovex.majorcineplex.features.rewardsection.pickupmethod

import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.features.myreward.transfer.TransferRewardFragment
import com.dalnovex.majorcineplex.features.rewardsection.SortAndFilterFragment
import com.dalnovex.majorcineplex.model.response.RewardModel

import java.io.Serializable

open class BaseRewardWithoutFullscreen : BaseActivity() {

    companion object {
        const val REWARD_SORT_TYPE_KEY = "reward_sort_type_key"
        const val REWARD_SCREEN_TYPE_KEY = "reward_screen_type_key"
        private const val REWARD_ITEM_KEY = "REWARD_ITEM_KEY"

        const val SHOW_PICK_UP_METHOD_SCREEN = 1
        const val TRANSFER_REWARD_SCREEN = 2
        const val SORT_AND_FILTER_SCREEN = 3

        /**
         * Returns null when the activity is null or no longer running, so callers must check the
         * result before starting it. It passes sort type -1 to the other overload and then adds
         * the reward as a JSON string.
         */
        fun getStartIntent(activity: BaseActivity?, model: RewardModel?, screenType: Int = SHOW_PICK_UP_METHOD_SCREEN): Intent? {
            var intent: Intent? = null
            if (activity != null && activity.mIsActivityRunning) {
                intent = getStartIntent(-1, activity, screenType)
                intent?.putExtra(REWARD_ITEM_KEY, Gson().toJson(model))
            }
            return intent
        }

        fun getStartIntent(sortType: Int?, activity: BaseActivity?, screenType: Int = SHOW_PICK_UP_METHOD_SCREEN): Intent? {
            var intent: Intent? = null
            if (activity != null && activity.mIsActivityRunning) {
                intent = Intent(activity, BaseRewardWithoutFullscreen::class.java)
                intent.putExtra(REWARD_SCREEN_TYPE_KEY, screenType)
                intent.putExtra(REWARD_SORT_TYPE_KEY, sortType as Serializable?)
            }
            return intent
        }
    }

    /**
     * Decoded from JSON on first access, which happens in onCreate. It is null when the intent has
     * no reward extra, as with the sort overload.
     */
    private val rewardItem: RewardModel? by lazy {
        if (intent.hasExtra(REWARD_ITEM_KEY)) Gson().fromJson(intent.getStringExtra(REWARD_ITEM_KEY), RewardModel::class.java) else null
    }

    private val sortType: Int by lazy {
        if (intent.hasExtra(REWARD_SORT_TYPE_KEY)) intent.getIntExtra(REWARD_SORT_TYPE_KEY, -1) else -1
    }

    /**
     * Null when the extra is missing, which sends onCreate to the else branch.
     */
    private val screenType: Int? by lazy {
        if (intent.hasExtra(REWARD_SCREEN_TYPE_KEY)) intent.getIntExtra(REWARD_SCREEN_TYPE_KEY, SHOW_PICK_UP_METHOD_SCREEN) else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or unknown screen type falls back to the sort and filter screen. For example,
        // a null screenType with no sort extra gives SortAndFilterFragment with -1.
        val fragment = when (screenType) {
            SHOW_PICK_UP_METHOD_SCREEN -> RewardPickupMethodFragment.newInstance(rewardItem)
            TRANSFER_REWARD_SCREEN -> TransferRewardFragment.newInstance(rewardItem)
            SORT_AND_FILTER_SCREEN -> SortAndFilterFragment.newInstance(sortType)
            else -> SortAndFilterFragment.newInstance(sortType)
        }

        addFragment(fragment)
    }
}
