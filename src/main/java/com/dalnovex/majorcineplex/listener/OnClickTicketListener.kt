/*
 * Untyped click callback, so the receiver must check and cast the item itself.
 */
package com.dalnovex.majorcineplex.listener

interface OnClickTicketListener {
    fun onClickedItem(item: Any?)
}
