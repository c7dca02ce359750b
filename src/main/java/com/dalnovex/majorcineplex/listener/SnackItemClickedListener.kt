/*
 * Separate decrease and increase callbacks for a snack row's quantity controls.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.response.SnackItem

interface SnackItemClickedListener {
    fun onDecrease(snackItem: SnackItem?)
    fun onIncrease(snackItem: SnackItem?)
}
