/*
 * Declares a single method that reports a filter type as an Int.
 */
package com.dalnovex.majorcineplex.tabbar

interface onChangeFilterType {
    fun getFilterType(): Int
}
