/*
 * Hands the tapped promotion response model, which may be null, to the receiver.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.response.PromotionResponseModel

interface PromotionNewItemClickedListener {
    fun onItemClick(rewardItem: PromotionResponseModel?)
}
