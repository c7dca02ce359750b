/*
 * Callback fired when a cinema's favorite state is toggled in a tab.
 */
package com.dalnovex.majorcineplex.tabbar

interface FavoriteListener {
    fun onClickFavorite()
}
