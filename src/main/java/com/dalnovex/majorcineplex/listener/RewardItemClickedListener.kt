/*
 * Passes the tapped reward, which may be null, on to the receiver.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.response.RewardModel

interface RewardItemClickedListener {
    fun onItemClick(rewardItem: RewardModel?)
}
