/*
 * Child tabs must take a movie viewing type and refresh their movie list.
 */
package com.dalnovex.majorcineplex.tabbar

abstract class BaseTabChildFragment : BaseTabFragment() {

    abstract fun updateMoviesViewingType(type: Int)

    abstract fun notifyDataSetMovieList()
}
