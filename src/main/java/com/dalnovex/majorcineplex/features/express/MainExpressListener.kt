/*
 * Callbacks the express booking screens send to their host, covering navigation, showtime
 * selection, hall scheme creation, seat count and cost changes, payment and closing.
 */
package com.dalnovex.majorcineplex.features.express

import com.dalnovex.majorcineplex.model.response.ShowtimeExpressModel

import hall.HallScheme

interface MainExpressListener {
    fun gotoAddCard()
    fun gotoCardList()
    fun gotoMovieDetail()
    fun onHallSchemeCreated(hallScheme: HallScheme)
    fun onClickedShowtimeSlot(showtimeSessionId: String, showtimeModel: ShowtimeExpressModel, position: Int)
    fun onCallpayment()
    fun onClickablePayment(isclick: Boolean)
    fun onChangeCost()
    fun onAddIncreaseSeat(add: Boolean)
    fun onClose()
}
