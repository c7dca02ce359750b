/*
 * Single callback with no arguments that asks the receiver to close its search view.
 */
package com.dalnovex.majorcineplex.listener

class SearchListener {
  interface OnCloseSearching {
    fun closeSearchView()
  }
}
