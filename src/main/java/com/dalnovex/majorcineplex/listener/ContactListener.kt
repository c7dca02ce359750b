/*
 * Reports a contact row's position and whether that row is now selected.
 */
package com.dalnovex.majorcineplex.listener

class ContactListener {
  interface OnClickContactSelected {
    fun onClickSelected(position: Int, isSelected: Boolean)
  }
}
