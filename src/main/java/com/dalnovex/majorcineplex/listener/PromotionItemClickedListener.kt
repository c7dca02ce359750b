/*
 * Reports the index of the chosen ticket promotion and its model, which may be null.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.response.TicketPromotionModel

interface PromotionItemClickedListener {
    fun onItemClick(indexSelected : Int, ticketPromotionModel: TicketPromotionModel?)
}
