/*
 * Shows the detail of a catalogue reward, a user's own reward, or a promotion in a full-screen
 * activity with no action bar. Callers build the intent with one of three getStartIntent
 * overloads. Each overload stores the item as JSON under one extra, plus a boolean flag. onCreate
 * reads the flag and parses the same JSON lazily into each of the three model types. It then adds
 * the detail fragment chosen by the flag and by whether a reward id came through.
 */
package com.dalnovex.majorcineplex.features.rewardsection

import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.base.BaseFullScreenActivity
import com.dalnovex.majorcineplex.features.myreward.detail.MyRewardDetailFragment
import com.dalnovex.majorcineplex.features.myticket.promotion.PromotionDetailFragment
import com.dalnovex.majorcineplex.model.response.MyRewardModel
import com.dalnovex.majorcineplex.model.response.PromotionResponseModel
import com.dalnovex.majorcineplex.model.response.RewardModel

class RewardActivity: BaseFullScreenActivity() {

    /**
     * Gson fills only fields whose names appear in the JSON. So strRewardID stays null unless the
     * stored item had a field with that serialized name, and onCreate uses this to pick the reward
     * detail.
     */
    private val rewardModel by lazy {
        if (intent.hasExtra("REWARD_ITEM_KEY"))
        {
            Gson().fromJson(intent.getStringExtra("REWARD_ITEM_KEY"), RewardModel::class.java)
        }
        else
        {
            null
        }
    }

    private val promotionResponseModel by lazy {
        if (intent.hasExtra("REWARD_ITEM_KEY"))
        {
            Gson().fromJson(intent.getStringExtra("REWARD_ITEM_KEY"), PromotionResponseModel::class.java)
        }
        else
        {
            null
        }
    }

    private val myRewardModel by lazy {
        if (intent.hasExtra("REWARD_ITEM_KEY"))
        {
            Gson().fromJson(intent.getStringExtra("REWARD_ITEM_KEY"), MyRewardModel::class.java)
        }
        else
        {
            null
        }
    }

    /**
     * Null when the extra is missing, and onCreate treats null the same as false. Every overload
     * here sets the extra.
     */
    private val isMyRewardDetail by lazy {
        if (intent.hasExtra(IS_MY_REWARD_DETAIL_KEY))
        {
            intent.getBooleanExtra(IS_MY_REWARD_DETAIL_KEY, false)
        }
        else
        {
            null
        }
    }

    companion object {
        const val IS_MY_REWARD_DETAIL_KEY = "is_my_reward_detail_key"

        fun getStartIntent(mActivity: BaseActivity?, rewardItem: RewardModel?, isMyRewardDetail: Boolean = false) :  Intent? {
            mActivity?.let {
                // No intent is returned when the caller is null or no longer running, so callers
                // must handle a null result.
                if (!it.mIsActivityRunning) {
                    return null
                }
                val i = Intent(mActivity, RewardActivity::class.java)
                i.putExtra("REWARD_ITEM_KEY", Gson().toJson(rewardItem))
                i.putExtra(IS_MY_REWARD_DETAIL_KEY, isMyRewardDetail)
                return i
            }
            return null
        }
        fun getStartIntent(mActivity: BaseActivity?, rewardItem: PromotionResponseModel?, isMyRewardDetail: Boolean = false) :  Intent? {
            mActivity?.let {
                if (!it.mIsActivityRunning) {
                    return null
                }
                val i = Intent(mActivity, RewardActivity::class.java)
                i.putExtra("REWARD_ITEM_KEY", Gson().toJson(rewardItem))
                i.putExtra(IS_MY_REWARD_DETAIL_KEY, isMyRewardDetail)
                return i
            }
            return null
        }
        /**
         * Unlike the other two overloads, this one defaults the flag to true, which sends the item
         * to MyRewardDetailFragment.
         */
        fun getStartIntent(mActivity: BaseActivity?, rewardItem: MyRewardModel?, isMyRewardDetail: Boolean = true) :  Intent? {
            mActivity?.let {
                if (!it.mIsActivityRunning) {
                    return null
                }
                val i = Intent(mActivity, RewardActivity::class.java)
                i.putExtra("REWARD_ITEM_KEY", Gson().toJson(rewardItem))
                i.putExtra(IS_MY_REWARD_DETAIL_KEY, isMyRewardDetail)
                return i
            }
            return null
        }
    }

    override fun getThemeId(): Int {
        return Integer.valueOf(-1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already in place while the base onCreate runs.
        mShouldHideActionBar = true
        super.onCreate(savedInstanceState)
        // A reward of mine, a catalogue reward (it has a reward id) or else a promotion.
        addFragment(when {
            // The branches are checked in order. Example: the MyRewardModel overload with its
            // default flag shows MyRewardDetailFragment even if the JSON also carries a reward id.
            // A RewardModel with strRewardID set and the flag false shows RewardDetailFragment.
            isMyRewardDetail == true -> MyRewardDetailFragment.newInstance(myRewardModel)
            rewardModel?.strRewardID != null -> RewardDetailFragment.newInstance(true, rewardModel)
            else -> PromotionDetailFragment.newInstance(promotionResponseModel)
        })
    }
}
