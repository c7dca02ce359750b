/*
 * Handles taps on payment items by reading and writing the payment activity's selection state
 * directly. The add-item tag opens card entry. For any other tap, the booking's missing contact
 * details are filled in and the amount is chosen. The tap then deselects the current item, starts
 * KPlusActivity for a result with request code 545, or selects a new item. Both adapters are
 * refreshed afterwards, and the bottom text and continue button follow whatever is now selected.
 */
package com.dalnovex.majorcineplex.features.movie.payment

import android.view.View
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseActivity
import com.dalnovex.majorcineplex.listener.PaymentItemClickedListener
import com.dalnovex.majorcineplex.model.PaymentBaseItem
import com.dalnovex.majorcineplex.model.PaymentMethodItem
import com.dalnovex.majorcineplex.model.PaymentMethodName
import com.dalnovex.majorcineplex.model.PaymentMethodType
import com.dalnovex.majorcineplex.model.response.PaymentCardModel
import com.dalnovex.majorcineplex.utils.Constant

class PaymentMethodsItemClickedListener(private val activity: PaymentMethodsActivity) :
    PaymentItemClickedListener {

    override fun onItemClick(tag: String?, paymentBaseItem: PaymentBaseItem?, position: Int?) {
        if (tag == "ADD_NEW_ITEM_TAG") {
            activity.addNewCreditCard()
        } else {
            // Starts from the booking's total and stays null when there is no booking.
            var totalAmount = activity.bookingTicketModel?.getTotalAmount()

            // Only empty contact fields are filled, so values already on the booking are kept; the
            // phone is null when there is no member profile.
            if (activity.mIsLoggedIn) {
                activity.bookingTicketModel?.let {
                    if (it.mUserEmail.isNullOrEmpty()) {
                        it.mUserEmail = activity.mUserManager.mEmail
                    }

                    if (it.mUserPhone.isNullOrEmpty()) {
                        val memberProfile = activity.mUserManager.mMemberProfile
                        it.mUserPhone = memberProfile?.phone
                    }
                }
            }

            // For PAY_SEAT_ONLINE_PAYMENT, a compareTotal that differs from the booking total
            // replaces it; for example, a booking of 300 with compareTotal 250 sends 250 to KPlus.
            // This check requires bookingTicketModel to be non-null.
            if (activity.paymentType == "PAY_SEAT_ONLINE_PAYMENT"
                && Constant.compareTotal != activity.bookingTicketModel!!.getTotalAmount()
            ) {
                totalAmount = Constant.compareTotal
            }
            if (activity.mSelectedPaymentItem != null) {
                // Tapping the item that is already selected toggles it off and hides the bottom
                // area.
                if (activity.mSelectedPaymentItem == paymentBaseItem) {
                    activity.mSelectedPaymentItem?.isSelected = false
                    activity.llBottomSelectionArea.visibility = View.GONE
                    activity.mSelectedPaymentItem = null
                } else {
                    // The title must be non-null here because of the !! on the equals result; a
                    // KPlus method starts the outside flow and leaves the earlier selection
                    // unchanged.
                    if (paymentBaseItem is PaymentMethodItem &&
                        paymentBaseItem.title?.equals(PaymentMethodName.BANK_KASIKORN_PLUS.value)!!
                    ) {
                        activity.startActivityForResult(
                            KPlusActivity.getStartIntent(
                                activity as BaseActivity,
                                activity.paymentDescription,
                                activity.bookingTicketModel,
                                activity.userSessionId,
                                activity.bookingTicketModel!!.mUserEmail,
                                activity.bookingTicketModel!!.mUserPhone,
                                totalAmount,
                                activity.image
                            ),
                            545
                        )
                    } else {
                        // reset to not selected
                        activity.mSelectedPaymentItem?.isSelected = false
                        // new selected
                        activity.mSelectedPaymentItem = paymentBaseItem
                        activity.mSelectedPaymentItem!!.isSelected = true
                        activity.llBottomSelectionArea.visibility = View.VISIBLE
                    }
                }
            } else {
                if (paymentBaseItem is PaymentMethodItem) {
                    // With nothing selected yet, an online-banking method with no agent code goes
                    // to KPlus instead of being selected, and any other method item becomes the
                    // selection.
                    if (paymentBaseItem.methodType == PaymentMethodType.ONLINE_BANKING.value
                        && paymentBaseItem.agentCode.isNullOrEmpty()
                    ) {
                        activity.startActivityForResult(
                            KPlusActivity.getStartIntent(
                                activity as BaseActivity,
                                activity.paymentDescription,
                                activity.bookingTicketModel,
                                activity.userSessionId,
                                activity.bookingTicketModel!!.mUserEmail,
                                activity.bookingTicketModel!!.mUserPhone,
                                totalAmount,
                                activity.image
                            ),
                            545
                        )
                    } else {
                        activity.mSelectedPaymentItem = paymentBaseItem
                        activity.mSelectedPaymentItem!!.isSelected = true
                        activity.llBottomSelectionArea.visibility = View.VISIBLE
                    }
                } else if (paymentBaseItem is PaymentCardModel) {
                    activity.mSelectedPaymentItem = paymentBaseItem
                    activity.mSelectedPaymentItem!!.isSelected = true
                    activity.llBottomSelectionArea.visibility = View.VISIBLE
                }
            }

            // Both lists are refreshed because the old and new selected items may sit in different
            // adapters.
            activity.mPaymentCreditDebitAdapter?.notifyDataSetChanged()
            activity.rclvPaymentOtherMethods.adapter?.notifyDataSetChanged()

            // Cards are labelled by card number and method items by title; with nothing selected
            // the label is an empty string.
            val title = when (val selectedItem = activity.mSelectedPaymentItem) {
                is PaymentCardModel -> selectedItem.cardNumber
                is PaymentMethodItem -> selectedItem.title
                else -> ""
            }

            val selectedText = activity.getString(R.string.layout_bottom_selected_text)
            activity.actvSelectedText.text = String.format(selectedText, title)
            // The continue button is enabled after every tap other than the add-item tag,
            // including one that deselects.
            activity.acbtnContinue.isEnabled = true
        }
    }
}
