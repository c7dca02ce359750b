/*
 * Reports a tapped watch-list entry and its position; the entry may be null.
 */
package com.dalnovex.majorcineplex.listener

import com.dalnovex.majorcineplex.model.response.WatchListModel

interface OnWatchListClickListener {
    fun onWatchListItemClicked(position: Int, item: WatchListModel?)
}
