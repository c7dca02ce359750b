/*
 * Reports a tapped showtime and its position; the showtime may be null.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.ShowtimeModel

interface FastBuyShowTimeItemClicked {
    fun onShowTimeClick(position: Int, showTimeModel: ShowtimeModel?)
}
