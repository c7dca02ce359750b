/*
 * Hands the tapped reward model, which may be null, to the receiver.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.response.MyRewardModel

interface MyRewardItemClickedListener {
    fun onItemClick(rewardItem: MyRewardModel?)
}
