/*
 * Reports the amount of the chosen recharge option as a whole Int.
 */
package com.dalnovex.majorcineplex.listener

class RechargeListener {
  interface OnClickRechargeSelected {
    fun onClickRechargeSelected(money: Int)
  }
}
